/*
 * Shows a name-entry screen and sends the typed name, together with the user name stored in the
 * session, for registration. On success it saves the returned name in the session and replaces the
 * back stack with the home screen. Both a ripple-button completion and the keyboard's done action
 * lead to registerName. Results arrive through the view model's LiveData, which is observed with
 * this controller as lifecycle owner. The view field is set on inflate and cleared on destroy, so
 * a success that arrives while no view exists is ignored.
 */
package app.solnefen.android.registerusername;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.solnefen.android.Application;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.home.HomeController;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.ivianuu.contributer.conductor.ConductorInjection;

import javax.inject.Inject;

public class RegisterNameController extends ButterKnifeController {

    @Inject
    RegisterNameViewModel viewModel;

    private View view;

    @BindView(R.id.register_name_rv)
    RippleView registerUserNameRV;

    @BindView(R.id.register_user_name_et)
    EditText registerUserNameET;

    /**
     * Only SUCCESS with a live view changes anything: errors are just printed, and any other
     * status, including loading, leaves the screen as it is.
     */
    private void processResponse(Response<RegisterNameResponse> response) {
        switch (response.status) {
            case SUCCESS: {
                if (view != null) {
                    try { renderDataState(response.data); } catch (Exception e) { e.printStackTrace(); }
                }
                break;
            }
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void renderDataState(RegisterNameResponse response) {
        Application.getInstance().getSession().saveName(response.getName());
        // setRoot replaces the whole back stack, so pressing back does not return to this screen.
        getRouter().setRoot(RouterTransaction.with(new HomeController())
                .pushChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return view = inflater.inflate(R.layout.registername, container, false);
    }

    @Override
    protected void onViewBound(View view) {
        // Injection must happen before observing, because viewModel stays null until
        // ConductorInjection fills it.
        ConductorInjection.inject(this);
        viewModel.response().observe(this, response -> processResponse(response));
        registerUserNameRV.setOnRippleCompleteListener(rippleView -> registerName(rippleView));
        registerUserNameET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                registerName(v);
            }
            // Returning false leaves the action unconsumed, so the keyboard still applies its
            // default handling for done.
            return false;
        });
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        this.view = null;
    }

    private void registerName(View view) {
        String userName = registerUserNameET.getText().toString();
        if(!userName.isEmpty()) viewModel.registerUserName(
                new RegisterNameRequest(userName,
                Application.getInstance().getSession().getUserName())
        );
    }
}
