/*
 * Connects MyFragment's annotated fields to views under a given root and routes taps on four rows
 * to the fragment's onClick, then undoes all of it in unbind. The constructor looks up each view
 * by id and casts it to the field's type, failing at once with a message naming the field if the
 * view is absent or of the wrong type. The four clickable views are also held here so unbind can
 * remove their listeners. unbind may run once; a second call throws.
 */
package com.obvovex.nursing.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.obvovex.nursing.R;
import com.lz.commonlibrary.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; nulled by unbind and used there to detect a second call.
   */
  private MyFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View settingRlView;
  private View myEvaluateRlView;
  private View serviceTelephoneRlView;
  private View userInfoRlView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps because the uncast view is also needed to attach the
    // listener; the description string names both the field and the method in any failure message.
    view = Utils.findRequiredView(source, R.id.setting_rl, "field 'settingRl' and method 'onClick'");
    target.settingRl = Utils.castView(view, R.id.setting_rl, "field 'settingRl'", RelativeLayout.class);
    settingRlView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until it re-enables itself on a
    // posted main-thread task, so a double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.my_evaluate_rl, "field 'myEvaluateRl' and method 'onClick'");
    target.myEvaluateRl = Utils.castView(view, R.id.my_evaluate_rl, "field 'myEvaluateRl'", RelativeLayout.class);
    myEvaluateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
    target.ratingbarPraisestarNum = Utils.findRequiredViewAsType(source, R.id.ratingbar_praisestar_num, "field 'ratingbarPraisestarNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.service_telephone_rl, "field 'serviceTelephoneRl' and method 'onClick'");
    target.serviceTelephoneRl = Utils.castView(view, R.id.service_telephone_rl, "field 'serviceTelephoneRl'", RelativeLayout.class);
    serviceTelephoneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_rl, "field 'userInfoRl' and method 'onClick'");
    target.userInfoRl = Utils.castView(view, R.id.user_info_rl, "field 'userInfoRl'", RelativeLayout.class);
    userInfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myEvaluate = Utils.findRequiredViewAsType(source, R.id.my_evaluate, "field 'myEvaluate'", AppCompatTextView.class);
    target.serviceTelephone = Utils.findRequiredViewAsType(source, R.id.service_telephone, "field 'serviceTelephone'", AppCompatTextView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", AppCompatTextView.class);
    target.mineHeadRl = Utils.findRequiredViewAsType(source, R.id.mine_head_rl, "field 'mineHeadRl'", RelativeLayout.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", AppCompatTextView.class);
    target.ratingbarPraisestar = Utils.findRequiredViewAsType(source, R.id.ratingbar_praisestar, "field 'ratingbarPraisestar'", RatingBar.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after this.target is reset.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting target first makes any later unbind call hit the guard and throw.
    this.target = null;

    target.settingRl = null;
    target.set = null;
    target.myEvaluateRl = null;
    target.mineHead = null;
    target.ratingbarPraisestarNum = null;
    target.serviceTelephoneRl = null;
    target.line = null;
    target.userInfoRl = null;
    target.myEvaluate = null;
    target.serviceTelephone = null;
    target.mineName = null;
    target.mineHeadRl = null;
    target.userInfo = null;
    target.ratingbarPraisestar = null;
    target.ivLevel = null;

    // Each listener captures the fragment, so it is removed to stop the views from keeping the
    // fragment reachable.
    settingRlView.setOnClickListener(null);
    settingRlView = null;
    myEvaluateRlView.setOnClickListener(null);
    myEvaluateRlView = null;
    serviceTelephoneRlView.setOnClickListener(null);
    serviceTelephoneRlView = null;
    userInfoRlView.setOnClickListener(null);
    userInfoRlView = null;
  }
}
