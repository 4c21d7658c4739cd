/*
 * Binds ModifyAddressActivity's three view fields from a root view. It also forwards clicks on the
 * right title text and on the back button to the activity's onClick, which branches on the view
 * id. unbind clears the fields, detaches both listeners, and may run only once.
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

public class ModifyAddressActivity_ViewBinding implements Unbinder {
  private ModifyAddressActivity target;

  private View clickTvTiteRight;

  private View clickBtnTiteBack;

  @UiThread
  public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target) {
    // The root is the window's decor view, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAddressActivity_ViewBinding(final ModifyAddressActivity target, View source) {
    this.target = target;

    View view;
    // This view fills a field and also gets a listener, so it is found once and then cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_tite_right, "field 'tvTiteRight' and method 'onClick'");
    target.tvTiteRight = Utils.castView(view, R.id.tv_tite_right, "field 'tvTiteRight'", TextView.class);
    clickTvTiteRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", ClearEditTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button gets a listener but has no field on the activity, so this class keeps the
    // only reference to it.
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
    ModifyAddressActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiteRight = null;
    target.addressEt = null;
    target.tvTitle = null;

    // The listeners capture target. Detaching them stops the views from holding the activity after
    // unbind.
    clickTvTiteRight.setOnClickListener(null);
    clickTvTiteRight = null;
    clickBtnTiteBack.setOnClickListener(null);
    clickBtnTiteBack = null;
  }
}
