/*
 * Binds NursingOrderListHolder's annotated fields to the matching views inside one row's item
 * view. The holder's ButterKnife.bind call creates it. Each lookup is required and type-checked,
 * so a missing or wrongly typed view throws with the field name. No click listeners are set here.
 * unbind just clears the target and nulls every field.
 */
package com.obvovex.nursing.activity.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;
import com.lz.commonlibrary.widget.CircleImageView;

/**
 * 订单 Holder 的视图绑定
 */

public class NursingOrderListHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is nulled on unbind, which makes a second
   * unbind detectable.
   */
  private NursingOrderListHolder target;

  @UiThread
  public NursingOrderListHolder_ViewBinding(NursingOrderListHolder target, View source) {
    this.target = target;

    // The assignments run in no particular order. Each field depends only on its own id in source,
    // so reordering them changes nothing.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", AppCompatTextView.class);
    target.headAndSex = Utils.findRequiredViewAsType(source, R.id.head_and_sex, "field 'headAndSex'", RelativeLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", AppCompatTextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", CircleImageView.class);
    target.tvDateHeader = Utils.findRequiredViewAsType(source, R.id.tv_date_header, "field 'tvDateHeader'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
    target.userNurseSign = Utils.findRequiredViewAsType(source, R.id.user_nurse_sign, "field 'userNurseSign'", AppCompatImageView.class);
    target.timeHourTv = Utils.findRequiredViewAsType(source, R.id.time_hour_tv, "field 'timeHourTv'", AppCompatTextView.class);
    target.nursingStatus = Utils.findRequiredViewAsType(source, R.id.nursing_status, "field 'nursingStatus'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NursingOrderListHolder target = this.target;
    // A repeated unbind fails fast with IllegalStateException and does not silently null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the holder no longer references the row's views.
    target.userHead = null;
    target.userAddress = null;
    target.headAndSex = null;
    target.userPhone = null;
    target.userSex = null;
    target.tvDateHeader = null;
    target.timeTv = null;
    target.userName = null;
    target.userNurseSign = null;
    target.timeHourTv = null;
    target.nursingStatus = null;
  }
}
