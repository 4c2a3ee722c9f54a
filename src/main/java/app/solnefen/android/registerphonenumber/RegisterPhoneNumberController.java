/*
 * Shows the phone number entry screen, normalizes the number read from a CountryCodePicker and
 * sends it to RegisterPhoneNumberViewModel for registration. onViewBound injects the view model,
 * observes its response and wires the sign-in ripple to registerPhoneNumber. A successful response
 * carrying a phone number pushes VerifyPhoneNumberController for that number. Errors are only
 * printed.
 */
package app.solnefen.android.registerphonenumber;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberRequest;
import app.solnefen.android.registerphonenumber.model.RegisterPhoneNumberResponse;
import app.solnefen.android.utils.ControllerPushManager;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberController;
import app.solnefen.android.verifyphonenumber.model.VerifyPhoneNumberResponse;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.ivianuu.contributer.conductor.ConductorInjection;
import com.rilixtech.CountryCodePicker;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import javax.inject.Inject;

import timber.log.Timber;

public class RegisterPhoneNumberController extends ButterKnifeController {

    private VerifyPhoneNumberResponse authResponse;

    @BindView(R.id.phone_number_edt)
    AppCompatEditText edtPhoneNumber;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @Inject
    RegisterPhoneNumberViewModel viewModel;

    private View view;

    @BindView(R.id.signin_rv)
    RippleView signInRV;

    /**
     * Acts on SUCCESS only while the view exists, since onDestroyView sets view to null; other
     * statuses, such as loading, are ignored.
     */
    private void processResponse(Response<RegisterPhoneNumberResponse> response) {
        switch (response.status) {
            case SUCCESS:
                if (view != null) {
                    try {
                        // Missing data or a missing phone number means no navigation.
                        if (response.data != null && response.data.getPhoneNumber() != null) {
                            renderDataState(response.data);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;

            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    private void renderDataState(RegisterPhoneNumberResponse response) {
        ControllerPushManager.push(getRouter(), new VerifyPhoneNumberController(response.getPhoneNumber()));
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {

        // If inflation throws, the activity is recreated when one is attached, and null is
        // returned.
        try {
            return view = inflater.inflate(R.layout.registerphonenumber, container, false);
        } catch (Throwable t) {
            Activity activity = getActivity();
            if (activity != null)
                activity.recreate();
        }
        return null;
    }

    @Override
    protected void onViewBound(View view) {

        // Injection must come before the observe call, because viewModel is null until it runs.
        ConductorInjection.inject(this);

        viewModel.response().observe(this, this::processResponse);
        signInRV.setOnRippleCompleteListener(rippleView -> registerPhoneNumber(rippleView));

        // Links the edit text to the picker so that ccp.getNumber in registerPhoneNumber reads the
        // typed number.
        ccp.registerPhoneNumberTextView(edtPhoneNumber);

        AdTrace.trackEvent(new AdTraceEvent("2ev6kt"));
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        this.view = null;
    }

    /**
     * Accepts any number not starting with +98. For +98, it accepts +989 followed by nine digits
     * (13 characters) or +9809 followed by nine digits (14 characters). Other +98 forms, and a
     * null number, are dropped without feedback.
     */
    private void registerPhoneNumber(View view) {
        String number = ccp.getNumber();
        Timber.d("phone number is %s", number);
        String normalizedNumber = number;
        if (number != null) {
            Timber.d("%s", (number.length() == 14 && number.startsWith("+9809")));

            if (!number.startsWith("+98") || ((number.length() == 13 && number.startsWith("+989")) || (number.length() == 14 && number.startsWith("+9809")))) {

                // Example: +9809NNNNNNNNN drops the extra 0 and becomes +989NNNNNNNNN.
                if (number.startsWith("+980"))
                    normalizedNumber = "+98" + number.substring(4);

                // The +98 prefix is replaced by a leading 0, so +989NNNNNNNNN is sent as
                // 09NNNNNNNNN; numbers with other country codes are sent as read.
                if (normalizedNumber.startsWith("+98"))
                    normalizedNumber = "0" + normalizedNumber.substring(3);

                Timber.d("final number is %s", normalizedNumber);

                // The second argument of the request is passed as null.
                viewModel.registerPhoneNumber(new RegisterPhoneNumberRequest(normalizedNumber, null));

            }
        }

    }
}
