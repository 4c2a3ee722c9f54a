/*
 * Binds the four certificate views from the inflated layout into the controller's fields, after
 * the base class has bound its own. unbind clears these four fields first and then lets the base
 * class clear its fields.
 */
package app.solnefen.android.certificate;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

public class CertificateController_ViewBinding extends ButterKnifeController_ViewBinding {
    private CertificateController target;

    public CertificateController_ViewBinding(CertificateController target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails if an id is missing or its view has another type, so the
        // layout must hold all four views.
        target.certificateName = Utils.findRequiredViewAsType(source, R.id.certificate_name, "field 'certificateName'", AppCompatTextView.class);
        target.certificateNumber = Utils.findRequiredViewAsType(source, R.id.certificate_number, "field 'certificateNumber'", AppCompatTextView.class);
        target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.certificate_reject, "field 'rejectLayout'", FrameLayout.class);
        target.rejectText = Utils.findRequiredViewAsType(source, R.id.certificate_reject_text, "field 'rejectText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CertificateController target = this.target;
        // The first unbind nulls target, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.certificateName = null;
        target.certificateNumber = null;
        target.rejectLayout = null;
        target.rejectText = null;

        super.unbind();
    }
}
