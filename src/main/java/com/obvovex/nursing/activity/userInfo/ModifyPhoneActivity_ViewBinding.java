/*
 * Binds ModifyPhoneActivity's title, right title text and phone field from a root view. It
 * forwards clicks on the right title text and on the back button to the activity's onClick, which
 * tells them apart by view id. unbind nulls the fields, removes both listeners, and must not be
 * called twice.
 */
package com.obvovex.nursing.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;
import com.lz.commonlibrary.widget.ClearEditTextView;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View clickTvTiteRight;

  private View clickBtnTiteBack;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Found once and then cast, because the same view both fills tvTiteRight and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_tite_right, "field 'tvTiteRight' and method 'onClick'");
    target.tvTiteRight = Utils.castView(view, R.id.tv_tite_right, "field 'tvTiteRight'", TextView.class);
    clickTvTiteRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", ClearEditTextView.class);
    // Only a listener is attached here. The activity has no field for the back button, so
    // clickBtnTiteBack is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.btn_tite_back, "method 'onClick'");
    clickBtnTiteBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Calling unbind again after the target has been cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTiteRight = null;
    target.phoneNumEt = null;

    // Each listener holds target. Clearing the listeners lets the activity be released even if the
    // views outlive it.
    clickTvTiteRight.setOnClickListener(null);
    clickTvTiteRight = null;
    clickBtnTiteBack.setOnClickListener(null);
    clickBtnTiteBack = null;
  }
}
