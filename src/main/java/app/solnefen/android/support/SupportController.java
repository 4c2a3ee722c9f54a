/*
 * Runs the support screen. Two touchable texts open the dialer or SMS app for a fixed number, a
 * ripple button sends the typed text as an AppMessage ticket, and a player view plays a support
 * video. onViewBound injects the view models, observes SupportViewModel's response LiveData and
 * wires the listeners. Ticket results come back through that LiveData to processResponse. The
 * PlayerManager lives with the view: it is created in onViewBound and released and cleared in
 * onDestroyView.
 */
package app.solnefen.android.support;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.util.PlayerManager;
import app.solnefen.android.common.util.SimpleMedia;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.common.view.PlayerVisualizerViewTimeBar;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.progressholder.ProgressHolderViewModel;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ivianuu.contributer.conductor.ConductorInjection;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

public class SupportController extends ButterKnifeController implements PlayerManager.QueuePositionListener {


    @Inject
    ProgressHolderViewModel progressHolderViewModel;
    @Inject
    SupportViewModel viewModel;

    @BindView(R.id.supportTel)
    TextView supportTel;
    @BindView(R.id.supportSMS)
    TextView supportSMS;

    @BindView(R.id.send_ticket_rv)
    RippleView sendTicketRv;
    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.support_vv)
    PlayerView supportVV;

    /**
     * Set on each bind in onViewBound and null after onDestroyView; both destroy hooks check for
     * null before releasing.
     */
    private PlayerManager playerManager;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.support, container, false);
    }

    @Override
    protected void onViewBound(View view) {
        // Must run first: the injected view models are null until here, and the next line already
        // reads viewModel.
        ConductorInjection.inject(this);

        // The observer is registered with this controller as lifecycle owner, so each Response
        // that sendTicket posts is handed to processResponse.
        viewModel.response().observe(this, response -> processResponse(response));

        // Acts only on ACTION_DOWN and returns true for every event, so the touch is consumed and
        // the dial intent starts once per press.
        supportTel.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:+15550100000")));
            }
            return true;
        });

        // Same pattern as the dial listener, but it opens an sms: URI for the same number.
        supportSMS.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "+15550100000", null)));
            }
            return true;
        });

        sendTicketRv.setOnRippleCompleteListener(rippleView -> {
            // Requires more than two characters after trimming: "ab " trims to "ab" (length 2) and
            // only shows the info toast, while " abc" is sent as "abc".
            if (editText.getText().toString().trim().length() > 2) {
                FeedbackPost feedbackPost = new FeedbackPost();
                feedbackPost.setType(FeedbackPostType.AppMessage);
                feedbackPost.setMessage(editText.getText().toString().trim());
                // The phone number field is filled from the session's user name.
                feedbackPost.setPhoneNumber(Application.getInstance().getSession().getUserName());
                // The result arrives asynchronously through the response LiveData observed above,
                // not as a return value.
                viewModel.sendTicket(feedbackPost);
            } else {
                Toasty.info(MainActivity.getInstance(), "یک پیام بیشتر از ۲ کاراکتر وارد کنید.").show();
            }
        });

        // A new manager is made on every bind, which is why onDestroyView releases it.
        playerManager = PlayerManager.createPlayerManager(this, supportVV, MainActivity.getInstance());
        if (Util.isNotNullAndNotEmpty("https://media.example/public/support.mp4")) {
            playerManager.addItem(new SimpleMedia("https://media.example/public/support.mp4", null, null, "", "video/mp4"));
            // The progress bar inside the player view is looked up by exo_progress and used as a
            // PlayerVisualizerViewTimeBar; the layout must put that type there, or the assignment
            // fails with a ClassCastException.
            final PlayerVisualizerViewTimeBar progress = supportVV.findViewById(R.id.exo_progress);
            progress.updateVisualizer("https://media.example/public/support.mp4".getBytes());
        }

    }

    /**
     * Renders the ticket request state: an error toast when an error is attached, and on success
     * it clears the input, confirms with a toast and moves focus to the phone text.
     */
    private void processResponse(Response<FeedbackPostResponse> response) {
        switch (response.status) {
            case LOADING:
            // LOADING shares this branch, so it shows a toast only if its Response carries an
            // error.
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                    Toasty.error(MainActivity.getInstance(), MainActivity.getInstance().getString(R.string.server_connection_error)).show();
                }
                break;
            case SUCCESS:
                editText.setText("");
                Toasty.info(MainActivity.getInstance(), "تیکت ارسال شد.").show();
                supportTel.requestFocus();
                break;
        }
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // The player is created in onViewBound for each view, so it is released with that view.
        if (playerManager != null)
            playerManager.release();
        playerManager = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Normally onDestroyView has released the player already, leaving the field null.
        if (playerManager != null)
            playerManager.release();
    }

    /**
     * Required by PlayerManager.QueuePositionListener; queue changes need no handling on this
     * screen.
     */
    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {
    }
}
