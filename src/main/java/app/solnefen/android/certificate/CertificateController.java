/*
 * Shows the certificate for one course. The course is kept as JSON in the controller's args, and
 * the injected view model loads the certificate once the view is bound. Each Response the view
 * model posts either fills in the name and number or shows the reject banner. onViewBound must
 * inject before it observes and loads, since viewModel is null until injection sets it.
 */
package app.solnefen.android.certificate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.viewmodel.Response;
import app.solnefen.android.home.model.Course;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ivianuu.contributer.conductor.ConductorInjection;

import javax.inject.Inject;

public class CertificateController extends ButterKnifeController {
    @BindView(R.id.certificate_name)
    AppCompatTextView certificateName;
    @BindView(R.id.certificate_number)
    AppCompatTextView certificateNumber;
    @BindView(R.id.certificate_reject)
    FrameLayout rejectLayout;
    @BindView(R.id.certificate_reject_text)
    AppCompatTextView rejectText;
    /**
     * Holds the inflated layout; processResponse renders a success only while this is non-null.
     */
    private View view;
    /**
     * Supplies the id that onViewBound loads; only the Course and Bundle constructors set it.
     */
    private Course course;
    @Inject
    CertificateViewModel viewModel;

    public CertificateController(Course course) {
        this.course = course;
        // Stored under "course" as JSON so that the Bundle constructor can rebuild the same
        // course.
        getArgs().putString("course", new Gson().toJson(course));
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * course that the constructor above keeps in the args.
     */
    public CertificateController(Bundle args) {
        this(new Gson().fromJson(args.getString("course"), Course.class));
    }

    public CertificateController() {
    }

    @Override
    protected View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.certificate, viewGroup, false);
        return view;
    }

    @Override
    protected void onViewBound(View view) {
        // Must run first: viewModel stays null until this sets it.
        ConductorInjection.inject(this);
        // Observes with this controller as the lifecycle owner; each posted Response goes to
        // processResponse.
        viewModel.response().observe(this, response -> processResponse(response));
        // Loads the certificate for the course given at construction.
        viewModel.loadCertificate(course.getId());
    }

    private void processResponse(Response<Certificate> response) {
        // SUCCESS renders the data. LOADING and ERROR share a branch that shows the banner only
        // when an error is attached, so a plain loading response leaves the screen unchanged.
        switch (response.status) {
            case SUCCESS:
                if (view != null) {
                    try {
                        // Exceptions from rendering, such as unboxing a null certificate number,
                        // show the "no certificate" banner, as an error does.
                        renderDataState(response.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rejectLayout.setVisibility(View.VISIBLE);
                        rejectText.setText(R.string.no_certificate_exist);
                    }
                }
                break;
            case LOADING:
            case ERROR:
                if (response.error != null) {
                    response.error.printStackTrace();
                    rejectLayout.setVisibility(View.VISIBLE);
                    rejectText.setText(R.string.no_certificate_exist);
                }
                break;
        }
    }

    /**
     * Fills in the name and number and hides the banner, then shows the banner again unless passed
     * is exactly true. Both false and null get the "not passed" text; for example, passed false
     * with number 42 shows "Your number is 42, So you are not passed".
     */
    private void renderDataState(Certificate certificate) {
        certificateName.setText(certificate.getUserName());
        certificateNumber.setText(String.valueOf(certificate.getCertificateNumber()));
        rejectLayout.setVisibility(View.GONE);
        if (certificate.getPassed() != null) {
            if (!certificate.getPassed()) {
                rejectLayout.setVisibility(View.VISIBLE);
                rejectText.setText(String.format("Your number is %d, So you are not passed", certificate.getCertificateNumber()));
            }
        } else {
            rejectLayout.setVisibility(View.VISIBLE);
            rejectText.setText(String.format("Your number is %d, So you are not passed", certificate.getCertificateNumber()));
        }
    }
}
