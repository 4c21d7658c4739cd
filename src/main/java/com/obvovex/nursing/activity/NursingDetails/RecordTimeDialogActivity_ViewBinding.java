/*
 * Connects RecordTimeDialogActivity's view fields to views found by id in a layout, and sends taps
 * on its close and complete-record buttons to the activity's single onClick method. The
 * constructor does all lookups and listener wiring in one pass, and unbind later reverses it. The
 * two held button views are kept only so their listeners can be removed at that point.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;
import com.lz.commonlibrary.widget.DrawableTextView;

public class RecordTimeDialogActivity_ViewBinding implements Unbinder {
  private RecordTimeDialogActivity target;

  private View closeBtnView;
  private View completeRecordBtnView;

  @UiThread
  public RecordTimeDialogActivity_ViewBinding(RecordTimeDialogActivity target) {
    // The window's decor view is the search root, so the activity must already have set its
    // content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordTimeDialogActivity_ViewBinding(final RecordTimeDialogActivity target, View source) {
    this.target = target;

    View view;
    target.serviceTimeUnit = Utils.findRequiredViewAsType(source, R.id.service_time_unit, "field 'serviceTimeUnit'", AppCompatTextView.class);
    target.serviceTimeEt = Utils.findRequiredViewAsType(source, R.id.service_time_et, "field 'serviceTimeEt'", EditText.class);
    // The required lookup throws with this description if the id is absent, so a layout missing
    // any of these views fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", AppCompatImageView.class);
    closeBtnView = view;
    // Both buttons send taps to the same onClick, which has to tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_record_btn, "field 'completeRecordBtn' and method 'onClick'");
    target.completeRecordBtn = Utils.castView(view, R.id.complete_record_btn, "field 'completeRecordBtn'", DrawableTextView.class);
    completeRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.serviceTimeInfo = Utils.findRequiredViewAsType(source, R.id.service_time_info, "field 'serviceTimeInfo'", AppCompatTextView.class);
    target.recordTimeTitle = Utils.findRequiredViewAsType(source, R.id.record_time_title, "field 'recordTimeTitle'", AppCompatTextView.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordTimeDialogActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTimeUnit = null;
    target.serviceTimeEt = null;
    target.closeBtn = null;
    target.completeRecordBtn = null;
    target.serviceTimeInfo = null;
    target.recordTimeTitle = null;
    target.headRl = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    completeRecordBtnView.setOnClickListener(null);
    completeRecordBtnView = null;
  }
}
