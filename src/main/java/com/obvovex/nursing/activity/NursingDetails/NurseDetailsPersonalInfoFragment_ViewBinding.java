/*
 * Connects the fragment's @BindView fields and its onClick handler to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id through
 * ButterKnife's Utils, which throws when a required view is missing or has the wrong type. For the
 * three clickable views it installs a DebouncingOnClickListener that forwards to target.onClick.
 * Those three views are also kept in fields so unbind can remove their listeners after it nulls
 * every field on the target.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;
import com.lz.commonlibrary.widget.CircleImageView;
import com.lz.commonlibrary.widget.DrawableTextView;

public class NurseDetailsPersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already undone.
   */
  private NurseDetailsPersonalInfoFragment target;

  /**
   * Kept only so unbind can detach the listeners. The target's own fields are nulled before that
   * step, so these separate references are needed.
   */
  private View viewServiceAttendanceBtn;
  private View viewAgentTeltephoneRl;
  private View viewAgentAddressRl;

  @UiThread
  public NurseDetailsPersonalInfoFragment_ViewBinding(final NurseDetailsPersonalInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup stands alone, so their order does not matter. findRequiredViewAsType throws if
    // the id is absent or the view is not of the given class, and the description string names the
    // field in that error.
    target.agentAddress = Utils.findRequiredViewAsType(source, R.id.agent_address, "field 'agentAddress'", AppCompatTextView.class);
    target.userNurseSign = Utils.findRequiredViewAsType(source, R.id.user_nurse_sign, "field 'userNurseSign'", AppCompatImageView.class);
    target.agentTeltephoneIv = Utils.findRequiredViewAsType(source, R.id.agent_teltephone_iv, "field 'agentTeltephoneIv'", AppCompatImageView.class);
    // Clickable views are fetched untyped first so one View can be cast into the field, saved for
    // unbind and given a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.service_attendance_btn, "field 'serviceAttendanceBtn' and method 'onClick'");
    target.serviceAttendanceBtn = Utils.castView(view, R.id.service_attendance_btn, "field 'serviceAttendanceBtn'", LinearLayout.class);
    viewServiceAttendanceBtn = view;
    // The debouncing listener drops clicks that arrive before the main thread has run the reset it
    // posts, so a quick double tap on the attendance button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.signInTime = Utils.findRequiredViewAsType(source, R.id.sign_in_time, "field 'signInTime'", DrawableTextView.class);
    view = Utils.findRequiredView(source, R.id.agent_teltephone_rl, "field 'agentTeltephoneRl' and method 'onClick'");
    target.agentTeltephoneRl = Utils.castView(view, R.id.agent_teltephone_rl, "field 'agentTeltephoneRl'", RelativeLayout.class);
    viewAgentTeltephoneRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.signOutTime = Utils.findRequiredViewAsType(source, R.id.sign_out_time, "field 'signOutTime'", DrawableTextView.class);
    target.serviceAttendanceTv = Utils.findRequiredViewAsType(source, R.id.service_attendance_tv, "field 'serviceAttendanceTv'", DrawableTextView.class);
    target.agentTeltephone = Utils.findRequiredViewAsType(source, R.id.agent_teltephone, "field 'agentTeltephone'", AppCompatTextView.class);
    target.agentHeadIv = Utils.findRequiredViewAsType(source, R.id.agent_head_iv, "field 'agentHeadIv'", AppCompatImageView.class);
    target.returnImg = Utils.findRequiredViewAsType(source, R.id.return_img, "field 'returnImg'", ImageView.class);
    // dottedLine is a plain View, so the untyped lookup needs no cast.
    target.dottedLine = Utils.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
    target.nursingComplete = Utils.findRequiredViewAsType(source, R.id.nursing_complete, "field 'nursingComplete'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
    target.returnServiceTimeInfo = Utils.findRequiredViewAsType(source, R.id.return_service_time_info, "field 'returnServiceTimeInfo'", LinearLayout.class);
    target.agentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentName'", AppCompatTextView.class);
    target.agentAddressIv = Utils.findRequiredViewAsType(source, R.id.agent_address_iv, "field 'agentAddressIv'", AppCompatImageView.class);
    target.agentRl = Utils.findRequiredViewAsType(source, R.id.agent_rl, "field 'agentRl'", RelativeLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.returnServiceInfo = Utils.findRequiredViewAsType(source, R.id.return_service_info, "field 'returnServiceInfo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.agent_address_rl, "field 'agentAddressRl' and method 'onClick'");
    target.agentAddressRl = Utils.castView(view, R.id.agent_address_rl, "field 'agentAddressRl'", RelativeLayout.class);
    viewAgentAddressRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseDetailsPersonalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentAddress = null;
    target.userNurseSign = null;
    target.agentTeltephoneIv = null;
    target.serviceAttendanceBtn = null;
    target.signInTime = null;
    target.agentTeltephoneRl = null;
    target.signOutTime = null;
    target.serviceAttendanceTv = null;
    target.agentTeltephone = null;
    target.agentHeadIv = null;
    target.returnImg = null;
    target.dottedLine = null;
    target.nursingComplete = null;
    target.userName = null;
    target.returnServiceTimeInfo = null;
    target.agentName = null;
    target.agentAddressIv = null;
    target.agentRl = null;
    target.userHead = null;
    target.returnServiceInfo = null;
    target.agentAddressRl = null;
    target.userSex = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // by this point.
    viewServiceAttendanceBtn.setOnClickListener(null);
    viewServiceAttendanceBtn = null;
    viewAgentTeltephoneRl.setOnClickListener(null);
    viewAgentTeltephoneRl = null;
    viewAgentAddressRl.setOnClickListener(null);
    viewAgentAddressRl = null;
  }
}
