/*
 * Fills BasicNursingInfoFragment's five view fields from the fragment's inflated root by id and
 * clears them again in unbind. The fragment's onCreateView supplies that root. A second unbind
 * throws IllegalStateException because the target has already been cleared.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;
import com.lz.commonlibrary.widget.NoScrollListView;

public class BasicNursingInfoFragment_ViewBinding implements Unbinder {
  private BasicNursingInfoFragment target;

  @UiThread
  public BasicNursingInfoFragment_ViewBinding(BasicNursingInfoFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here at bind time, and the error names the field.
    target.basicNurse = Utils.findRequiredViewAsType(source, R.id.basic_nurse, "field 'basicNurse'", AppCompatTextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", AppCompatTextView.class);
    target.basicNursingList = Utils.findRequiredViewAsType(source, R.id.basic_nursing_list, "field 'basicNursingList'", NoScrollListView.class);
    // basicNursingLine is declared as a plain View, so it is looked up without a type cast.
    target.basicNursingLine = Utils.findRequiredView(source, R.id.basic_nursing_line, "field 'basicNursingLine'");
    target.basicNurseLl = Utils.findRequiredViewAsType(source, R.id.basic_nurse_ll, "field 'basicNurseLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicNursingInfoFragment target = this.target;
    // A repeated unbind reaches this guard because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicNurse = null;
    target.line = null;
    target.basicNursingList = null;
    target.basicNursingLine = null;
    target.basicNurseLl = null;
  }
}
