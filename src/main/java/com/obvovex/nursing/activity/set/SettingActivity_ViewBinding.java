/*
 * Connects SettingActivity's view fields to views found by id under a root view, and sends clicks
 * on six of those views to the activity's single onClick method. The constructor looks up each
 * required view and casts it to the field's type. It then stores the view on the target. Views
 * that receive a listener are also kept in the click* fields, so unbind can later detach exactly
 * those listeners. unbind clears every target field and stored view, and it may run only once per
 * binding.
 */
package com.obvovex.nursing.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each click* field holds the exact view that got a listener. unbind can then remove that
   * listener after the target's own fields have already been nulled.
   */
  private View clickBtnTiteBack;

  private View clickExitAccountBtn;

  private View clickFeedbackRl;

  private View clickAboutUsRl;

  private View clickMessageNotificationRl;

  private View clickContactUsRl;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The lookup and the cast are separate steps because this one view both fills a field and
    // receives a listener. The description string names both, and it appears in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_tite_back, "field 'btnTiteBack' and method 'onClick'");
    target.btnTiteBack = Utils.castView(view, R.id.btn_tite_back, "field 'btnTiteBack'", Button.class);
    clickBtnTiteBack = view;
    // All six listeners forward to the same target.onClick, which must tell the sources apart by
    // view id. The debouncing base class keeps a rapid repeat tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_account_btn, "field 'exitAccountBtn' and method 'onClick'");
    target.exitAccountBtn = Utils.castView(view, R.id.exit_account_btn, "field 'exitAccountBtn'", AppCompatTextView.class);
    clickExitAccountBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views are bound as fields only and get no listener. Only the two buttons and the
    // four *_rl rows forward clicks.
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", AppCompatTextView.class);
    target.messageNotification = Utils.findRequiredViewAsType(source, R.id.message_notification, "field 'messageNotification'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_rl, "field 'feedbackRl' and method 'onClick'");
    target.feedbackRl = Utils.castView(view, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    clickFeedbackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTiteRight = Utils.findRequiredViewAsType(source, R.id.tv_tite_right, "field 'tvTiteRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_us_rl, "field 'aboutUsRl' and method 'onClick'");
    target.aboutUsRl = Utils.castView(view, R.id.about_us_rl, "field 'aboutUsRl'", RelativeLayout.class);
    clickAboutUsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.message_notification_rl, "field 'messageNotificationRl' and method 'onClick'");
    target.messageNotificationRl = Utils.castView(view, R.id.message_notification_rl, "field 'messageNotificationRl'", RelativeLayout.class);
    clickMessageNotificationRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", AppCompatTextView.class);
    // The toolbar is bound here but never gets a listener from this class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.contact_us_rl, "field 'contactUsRl' and method 'onClick'");
    target.contactUsRl = Utils.castView(view, R.id.contact_us_rl, "field 'contactUsRl'", RelativeLayout.class);
    clickContactUsRl = view;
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
    SettingActivity target = this.target;
    // A second call throws instead of doing nothing. this.target is cleared before the fields, so
    // the binding counts as cleared from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTiteBack = null;
    target.exitAccountBtn = null;
    target.feedback = null;
    target.messageNotification = null;
    target.feedbackRl = null;
    target.tvTiteRight = null;
    target.aboutUsRl = null;
    target.contactUs = null;
    target.messageNotificationRl = null;
    target.aboutUs = null;
    target.toolbar = null;
    target.contactUsRl = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable after unbind.
    clickBtnTiteBack.setOnClickListener(null);
    clickBtnTiteBack = null;
    clickExitAccountBtn.setOnClickListener(null);
    clickExitAccountBtn = null;
    clickFeedbackRl.setOnClickListener(null);
    clickFeedbackRl = null;
    clickAboutUsRl.setOnClickListener(null);
    clickAboutUsRl = null;
    clickMessageNotificationRl.setOnClickListener(null);
    clickMessageNotificationRl = null;
    clickContactUsRl.setOnClickListener(null);
    clickContactUsRl = null;
  }
}
