/*
 * Binds NursingOrderListFragment's annotated fields to views found in the inflated layout and
 * wires the title-bar image to onClick. unbind reverses every assignment and detaches the
 * listener. A missing view or a wrong widget type makes the Utils lookups throw, naming the field.
 */
package com.obvovex.nursing.activity.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obvovex.nursing.R;
import com.meetme.android.multistateview.MultiStateView;

/**
 * 订单 fragment 的视图绑定
 */

public class NursingOrderListFragment_ViewBinding implements Unbinder {
  private NursingOrderListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the fragment's
   * field has been nulled.
   */
  private View titleRightView;

  @UiThread
  public NursingOrderListFragment_ViewBinding(final NursingOrderListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", AppCompatImageView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap starts one calendar request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.easyrlv = Utils.findRequiredViewAsType(source, R.id.easyrlv, "field 'easyrlv'", EasyRecyclerView.class);
    target.msvLayout = Utils.findRequiredViewAsType(source, R.id.msv_layout, "field 'msvLayout'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NursingOrderListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleRight = null;
    target.tvTitle = null;
    target.line = null;
    target.easyrlv = null;
    target.msvLayout = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
