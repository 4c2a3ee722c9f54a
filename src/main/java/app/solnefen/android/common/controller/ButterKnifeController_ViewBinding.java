/*
 * ButterKnife binding for ButterKnifeController: the constructor fills toolbar and shareAction
 * from the inflated view, and unbind clears them when the view is destroyed.
 */
package app.solnefen.android.common.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import app.solnefen.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class ButterKnifeController_ViewBinding implements Unbinder {
  private ButterKnifeController target;

  @UiThread
  public ButterKnifeController_ViewBinding(ButterKnifeController target, View source) {
    this.target = target;

    // The optional lookup leaves a field null when the layout has no view with that id, which is
    // why both fields are @Nullable.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shareAction = Utils.findOptionalViewAsType(source, R.id.share_action, "field 'shareAction'", RippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButterKnifeController target = this.target;
    // A second unbind throws; ButterKnifeController nulls its unbinder after the first call to
    // avoid that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.shareAction = null;
  }
}
