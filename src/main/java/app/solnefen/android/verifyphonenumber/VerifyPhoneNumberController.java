/*
 * Drives the SMS verification step: a code typed or received by SMS is submitted by the view model
 * together with client credentials from UserSession. A successful reply stores the tokens and asks
 * for the profile, whose reply makes HomeController the new root. onViewBound must run first: it
 * observes three view model streams, starts a resend countdown and registers the screen with
 * MainActivity as SMS receiver, and onDestroyView stops the timer and unregisters. The phone
 * number is kept in the args bundle so the Bundle constructor can rebuild the screen.
 */
package app.solnefen.android.verifyphonenumber;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.http.model.UserSession;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.home.HomeController;
import app.solnefen.android.profile.Profile;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberRequest;
import app.solnefen.android.utils.FileOperations;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberRequest;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberResponse;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.ivianuu.contributer.conductor.ConductorInjection;

import es.dmoral.toasty.Toasty;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import javax.inject.Inject;

public class VerifyPhoneNumberController extends ButterKnifeController implements MainActivity.SmsReceive{
    @BindView(R.id.verify_code_rv)
    RippleView verifyPhoneNumberRV;

    @BindView(R.id.verify_code_et)
    EditText verifyPhoneNumberET;

    @BindView(R.id.retry_verify_code_rv)
    RippleView retryPhoneNumberACB;

    @BindView(R.id.retry_verify_code_tv)
    TextView verifyCodeTV;

    /**
     * The running countdown; a new one is made on each resend and the current one is cancelled
     * when the view is destroyed.
     */
    private CountDownTimer timer;
    /**
     * Seconds shown in the label; reset from getCounterTime and decremented once per tick.
     */
    private int counter;

    private String phoneNumber;

    /**
     * Responses are rendered only after inflateView has set this.
     */
    private View view;

    @Inject
    VerifyPhoneNumberViewModel viewModel;


        /**
         * Leaves phoneNumber null; only the other two constructors set it.
         */
        public VerifyPhoneNumberController() {

    }


    /**
     * The number goes into both the field and the args, so it survives the controller being
     * rebuilt from its bundle.
     */
    public VerifyPhoneNumberController(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        getArgs().putString("phoneNumber", phoneNumber);
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * number that the constructor above keeps in the args.
     */
    public VerifyPhoneNumberController(Bundle args) {
        this(args.getString("phoneNumber"));
    }


    /**
     * Errors are shown as a toast; a success goes to the token-saving renderDataState overload
     * only while the view exists, and any exception there is printed and dropped.
     */
    private void processResponse(Response<VerifyPhoneNumberResponse> response) {
        switch (response.status) {
            case ERROR:
                response.error.printStackTrace();
                Toasty.error(Application.getInstance(), response.error.getMessage()).show();
                break;

            case SUCCESS:
                if(view!=null) {
                    try {
                        renderDataState(response.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Handles the profile reply the same way, sending a success to the Profile overload of
     * renderDataState.
     */
    private void profileResponse(Response<Profile> response) {
        switch (response.status) {
            case ERROR:
                response.error.printStackTrace();

                Toasty.error(Application.getInstance(), response.error.getMessage()).show();
                break;

            case SUCCESS:
                if(view!=null) {
                    try {
                        renderDataState(response.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * Saves the session in order (username, logged-in flag, access token, refresh token), then
     * tracks an AdTrace event and requests the profile, whose reply comes back through
     * profileResponse.
     */
    private void renderDataState(VerifyPhoneNumberResponse response) {
        Application.getInstance().getSession().saveUsername(phoneNumber);
        Application.getInstance().getSession().logIn();
        Application.getInstance().getSession().saveToken(response.getAccessToken());
        Application.getInstance().getSession().saveRefreshToken(response.getRefreshToken());

        AdTrace.trackEvent(new AdTraceEvent("YOUR_ADTRACE_EVENT_TOKEN"));
        viewModel.loadProfile(phoneNumber);

    }


    /**
     * If the greeting is exactly "Welcome back null !", the phone number is stored as the name,
     * and a total spent time other than "00:00:00" also writes an oldUser marker file; otherwise
     * the profile name is stored. In both cases setRoot replaces the back stack with
     * HomeController, using a horizontal transition.
     */
    private void renderDataState(Profile response) {
        if (response.getGreeting().equals("Welcome back null !")) {
            Application.getInstance().getSession().saveName(phoneNumber);
            if(!response.getTotalSpentTime().equalsIgnoreCase("00:00:00")){
                // Stores the JSON string "oldUser" in the cache file named oldUser through
                // FileOperations.write.
                FileOperations.write(MainActivity.getInstance(),"oldUser","oldUser");

            }


            getRouter().setRoot(RouterTransaction.with(new HomeController()).pushChangeHandler(new HorizontalChangeHandler()));

        } else {
            Application.getInstance().getSession().saveName(response.getName());
            getRouter().setRoot(RouterTransaction.with(new HomeController()).pushChangeHandler(new HorizontalChangeHandler()));
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.verifyphonenumber, container, false);
        return view;
    }

    // Iranian numbers wait 59 seconds before a resend, all others 900
    private int getCounterTime() {
        // For example, a number starting with 0098 matches a prefix and gets 59, while one
        // starting with +1 keeps 900.
        int time= 900;
        if(phoneNumber.startsWith("+98") || phoneNumber.startsWith("09") || phoneNumber.startsWith("0098")){
            time= 59;
        }
        return time;
    }

    @Override
    protected void onViewBound(View view) {
        // Injection has to come first, because the observers below use viewModel.
        ConductorInjection.inject(this);
        MainActivity.getInstance().getSmsPermission();
        viewModel.response().observe(this, this::processResponse);
        // The resend reply is observed with an empty handler, so its result is never shown.
        viewModel.retryResponse().observe(this, response -> {});
        viewModel.profileResponse().observe(this, this::profileResponse);
         // The resend button starts disabled and is enabled again only in the timer's onFinish.
         retryPhoneNumberACB.setEnabled(false);
        counter = getCounterTime();
        runCounter();
        // Each resend posts a new request, disables the button again and restarts the countdown at
        // the full wait.
        retryPhoneNumberACB.setOnClickListener(v -> {
            viewModel.retrySendSms(new RegisterPhoneNumberRequest(phoneNumber, null));
            retryPhoneNumberACB.setEnabled(false);
            counter = getCounterTime();
            runCounter();
        });

        verifyPhoneNumberRV.setOnRippleCompleteListener(rippleView -> {
            if (!verifyPhoneNumberET.getText().toString().isEmpty()) {
                UserSession session=Application.getInstance().getSession();
                viewModel.verifyPhoneNumber(new VerifyPhoneNumberRequest(session.getGrantType(),session.getScope(),session.getClientId(),session.getClientSecret(),phoneNumber,verifyPhoneNumberET.getText().toString()));
            } else {
                Toasty.error(MainActivity.getInstance(), "Please enter verification code!").show();
            }
        });

        // The Done key submits the same way as the button; returning false lets the default editor
        // action handling continue.
        verifyPhoneNumberET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!verifyPhoneNumberET.getText().toString().isEmpty()) {
                    UserSession session=Application.getInstance().getSession();
                    viewModel.verifyPhoneNumber(new VerifyPhoneNumberRequest(session.getGrantType(),session.getScope(),session.getClientId(),session.getClientSecret(),phoneNumber,verifyPhoneNumberET.getText().toString()));
                } else {
                    Toasty.error(MainActivity.getInstance(), "Please enter verification code!").show();
                }
            }
            return false;
        });

        // Registers this screen so MainActivity passes incoming SMS text to receive.
        MainActivity.getInstance().setSmsReceive(this);
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        if (timer != null)
            timer.cancel();
        // SMS arriving after this view is gone is only kept for the next verification screen.
        MainActivity.getInstance().setSmsReceive(null);
    }

    private void runCounter() {
        // Both arguments are in milliseconds, so a 59-second wait gives 59000 ms with a tick every
        // 1000 ms; each tick shows counter before decrementing it, so the first tick shows the
        // full count.
        timer = new CountDownTimer(getCounterTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (verifyCodeTV != null)
                    verifyCodeTV.setText(String.format("%d Seconds", counter));

                counter--;
            }


            @Override
            public void onFinish() {
                // At the end the label reads "0" and the resend button becomes clickable.
                verifyCodeTV.setText("0");
                if (retryPhoneNumberACB != null)
                    retryPhoneNumberACB.setEnabled(true);
            }


        };
        timer.start();
    }

    // Takes the code from the first line of a two-line SMS and submits it
    @Override
    public void receive(String inputMessage) {
        // Messages with any other number of lines are ignored; the Persian prefix is stripped from
        // the first line, and the trimmed rest is shown in the field and submitted without waiting
        // for the user.
        String[] messages=inputMessage.split("\n");
        if(messages!=null && messages.length ==2) {
            String code = messages[0].replace("کد تایید عضویت", "").trim();
            verifyPhoneNumberET.setText(code);
            UserSession session=Application.getInstance().getSession();
           viewModel.verifyPhoneNumber(new VerifyPhoneNumberRequest(session.getGrantType(),session.getScope(),session.getClientId(),session.getClientSecret(),phoneNumber,code));
        }
    }
}
