/*
 * Binds the introduction layout's views into the controller's fields, and unbind clears them
 * again. The constructor runs the base binding first, then looks up five views by id. Each lookup
 * fails with the quoted field name if the view is missing or has the wrong type. unbind may run
 * once per binding.
 */
package app.solnefen.android.introduction;

import android.view.View;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController_ViewBinding;

import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import me.relex.circleindicator.CircleIndicator;

public class IntroductionController_ViewBinding extends ButterKnifeController_ViewBinding {
  private IntroductionController target;

  public IntroductionController_ViewBinding(IntroductionController target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup checks both presence and class, so a layout change that drops or retypes a view
    // fails here at bind time rather than later at use.
    target.introductionVP = Utils.findRequiredViewAsType(source, R.id.introduction_vp, "field 'introductionVP'", ViewPager.class);
    target.introductionCI = Utils.findRequiredViewAsType(source, R.id.introduction_ci, "field 'introductionCI'", CircleIndicator.class);
    target.loginRv = Utils.findRequiredViewAsType(source, R.id.introduction_login_rv, "field 'loginRv'", RippleView.class);
    target.exoVideoView = Utils.findRequiredViewAsType(source, R.id.introduction_background_video_vv_exo, "field 'exoVideoView'", SimpleExoPlayerView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.introduction_background_video_vv, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    IntroductionController target = this.target;
    // A second unbind finds target already null and throws, so each binding supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields is what lets the check above detect a repeated
    // unbind.
    this.target = null;

    target.introductionVP = null;
    target.introductionCI = null;
    target.loginRv = null;
    target.exoVideoView = null;
    target.videoView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
