/*
 * Fills AddRecordDialogActivity's view fields by looking each id up under a root view, and routes
 * clicks on the status button to the activity's onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind clears every field
 * and detaches the click listener. It may run only once: a second call finds no target and throws
 * IllegalStateException.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;
import com.obvovex.nursing.view.MaxListView;

public class AddRecordDialogActivity_ViewBinding implements Unbinder {
  private AddRecordDialogActivity target;

  /**
   * Keeps the status button so unbind can remove the listener attached to it.
   */
  private View view2131624102;

  @UiThread
  public AddRecordDialogActivity_ViewBinding(AddRecordDialogActivity target) {
    // The decor view covers the whole window, so every id set by setContentView can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecordDialogActivity_ViewBinding(final AddRecordDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when an id is missing or has the wrong type, and
    // the description string names the field in that error.
    target.recordStatusRl = Utils.findRequiredViewAsType(source, R.id.record_status_rl, "field 'recordStatusRl'", RelativeLayout.class);
    target.recordStatus = Utils.findRequiredViewAsType(source, R.id.record_status, "field 'recordStatus'", AppCompatImageView.class);
    target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", MaxListView.class);
    target.recordDetail = Utils.findRequiredViewAsType(source, R.id.record_detail, "field 'recordDetail'", AppCompatTextView.class);
    // The status button is fetched once as a plain view so the same reference serves both the
    // field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.status_btn, "field 'statusBtn' and method 'onClick'");
    target.statusBtn = Utils.castView(view, R.id.status_btn, "field 'statusBtn'", AppCompatTextView.class);
    view2131624102 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recordTitle = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'recordTitle'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.isCompleteTv = Utils.findRequiredViewAsType(source, R.id.is_complete_tv, "field 'isCompleteTv'", AppCompatTextView.class);
    target.recordTitleRl = Utils.findRequiredViewAsType(source, R.id.record_title_rl, "field 'recordTitleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecordDialogActivity target = this.target;
    // A second unbind ends up here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the guard above.
    this.target = null;

    target.recordStatusRl = null;
    target.recordStatus = null;
    target.recordList = null;
    target.recordDetail = null;
    target.statusBtn = null;
    target.recordTitle = null;
    target.content = null;
    target.isCompleteTv = null;
    target.recordTitleRl = null;

    // Removing the listener drops its reference to the activity along with the field references.
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
  }
}
