/*
 * Connects the views of the user info screen to the fields of a UserInfoActivity and routes clicks
 * back to it, following ButterKnife's Unbinder contract. The two-argument constructor looks up
 * each view by resource id under a root view, casts it to the field's declared type and stores it
 * on the activity. Five of those views also get a debounced click listener that forwards to the
 * activity's single onClick method. The instance keeps the activity and those five clickable views
 * so that unbind can later null every field, detach the listeners and refuse a second call.
 * Binding needs a view tree that already holds every id used here, and unbind must be called at
 * most once.
 */
package com.obvovex.nursing.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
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
import com.lz.commonlibrary.widget.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and a repeated unbind is detected
   * by that null.
   */
  private UserInfoActivity target;

  /**
   * The five views that received click listeners, kept only so unbind can remove those listeners;
   * the other bound views need no such cleanup.
   */
  private View userHeadRlView;
  private View btnTiteBackView;
  private View tvTiteRightView;
  private View phoneNumRlView;
  private View addressRlView;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so every
   * id below must exist in the content already set on the window.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the subtree of source. The quoted description is what the error message
   * names when a view is missing or has another type, so a layout change that drops or retypes any
   * of these ids fails here rather than later.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.userBirthRl = Utils.findRequiredViewAsType(source, R.id.user_birth_rl, "field 'userBirthRl'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", AppCompatTextView.class);
    target.mechanismTvTag = Utils.findRequiredViewAsType(source, R.id.mechanism_tv_tag, "field 'mechanismTvTag'", AppCompatTextView.class);
    target.userSexTv = Utils.findRequiredViewAsType(source, R.id.user_sex_tv, "field 'userSexTv'", AppCompatTextView.class);
    // Clickable views take three steps: find the view untyped, cast it for the field, and keep the
    // same View in a member field so that unbind can remove the listener attached next.
    view = Utils.findRequiredView(source, R.id.user_head_rl, "field 'userHeadRl' and method 'onClick'");
    target.userHeadRl = Utils.castView(view, R.id.user_head_rl, "field 'userHeadRl'", RelativeLayout.class);
    userHeadRlView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding them through
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick and pass the clicked view, so that
        // method has to branch on the view or its id to tell which row or button was tapped.
        target.onClick(p0);
      }
    });
    target.IDNumTvTag = Utils.findRequiredViewAsType(source, R.id.ID_num_tv_tag, "field 'IDNumTvTag'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.assessGradeTvTag = Utils.findRequiredViewAsType(source, R.id.assess_grade_tv_tag, "field 'assessGradeTvTag'", AppCompatTextView.class);
    target.mechanismTv = Utils.findRequiredViewAsType(source, R.id.mechanism_tv, "field 'mechanismTv'", AppCompatTextView.class);
    target.returnArrowImg = Utils.findRequiredViewAsType(source, R.id.return_arrow_img, "field 'returnArrowImg'", AppCompatImageView.class);
    target.phoneNumArrowImg = Utils.findRequiredViewAsType(source, R.id.phone_num_arrow_img, "field 'phoneNumArrowImg'", AppCompatImageView.class);
    target.addressArrowImg = Utils.findRequiredViewAsType(source, R.id.address_arrow_img, "field 'addressArrowImg'", AppCompatImageView.class);
    target.assessGradeTv = Utils.findRequiredViewAsType(source, R.id.assess_grade_tv, "field 'assessGradeTv'", AppCompatTextView.class);
    // The back button, the right-hand title text, the phone row and the address row below repeat
    // the same find, cast, keep and listen steps as the head row.
    view = Utils.findRequiredView(source, R.id.btn_tite_back, "field 'btnTiteBack' and method 'onClick'");
    target.btnTiteBack = Utils.castView(view, R.id.btn_tite_back, "field 'btnTiteBack'", Button.class);
    btnTiteBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mechanismRl = Utils.findRequiredViewAsType(source, R.id.mechanism_rl, "field 'mechanismRl'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.userBirthTvTag = Utils.findRequiredViewAsType(source, R.id.user_birth_tv_tag, "field 'userBirthTvTag'", AppCompatTextView.class);
    target.mailBoxTvTag = Utils.findRequiredViewAsType(source, R.id.mail_box_tv_tag, "field 'mailBoxTvTag'", AppCompatTextView.class);
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phoneNumTv'", AppCompatTextView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tite_right, "field 'tvTiteRight' and method 'onClick'");
    target.tvTiteRight = Utils.castView(view, R.id.tv_tite_right, "field 'tvTiteRight'", TextView.class);
    tvTiteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_num_rl, "field 'phoneNumRl' and method 'onClick'");
    target.phoneNumRl = Utils.castView(view, R.id.phone_num_rl, "field 'phoneNumRl'", RelativeLayout.class);
    phoneNumRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobRl = Utils.findRequiredViewAsType(source, R.id.job_rl, "field 'jobRl'", RelativeLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mailBoxRl = Utils.findRequiredViewAsType(source, R.id.mail_box_rl, "field 'mailBoxRl'", RelativeLayout.class);
    target.userNameRl = Utils.findRequiredViewAsType(source, R.id.user_name_rl, "field 'userNameRl'", RelativeLayout.class);
    target.userSexRl = Utils.findRequiredViewAsType(source, R.id.user_sex_rl, "field 'userSexRl'", RelativeLayout.class);
    target.jobTvTag = Utils.findRequiredViewAsType(source, R.id.job_tv_tag, "field 'jobTvTag'", AppCompatTextView.class);
    target.addressTvTag = Utils.findRequiredViewAsType(source, R.id.address_tv_tag, "field 'addressTvTag'", AppCompatTextView.class);
    target.mailBoxTv = Utils.findRequiredViewAsType(source, R.id.mail_box_tv, "field 'mailBoxTv'", AppCompatTextView.class);
    target.IDNumTv = Utils.findRequiredViewAsType(source, R.id.ID_num_tv, "field 'IDNumTv'", AppCompatTextView.class);
    target.assessGradeRl = Utils.findRequiredViewAsType(source, R.id.assess_grade_rl, "field 'assessGradeRl'", RelativeLayout.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", AppCompatTextView.class);
    target.phoneNumTvTag = Utils.findRequiredViewAsType(source, R.id.phone_num_tv_tag, "field 'phoneNumTvTag'", AppCompatTextView.class);
    target.IDNumRl = Utils.findRequiredViewAsType(source, R.id.ID_num_rl, "field 'IDNumRl'", RelativeLayout.class);
    target.userNameTvTag = Utils.findRequiredViewAsType(source, R.id.user_name_tv_tag, "field 'userNameTvTag'", AppCompatTextView.class);
    target.userBirthTv = Utils.findRequiredViewAsType(source, R.id.user_birth_tv, "field 'userBirthTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any repeated call even if this
    // one fails partway.
    this.target = null;

    // Nulls every view field assigned in the constructor so the activity no longer holds its views
    // after unbinding; reading one of them afterwards yields null.
    target.userBirthRl = null;
    target.addressTv = null;
    target.mechanismTvTag = null;
    target.userSexTv = null;
    target.userHeadRl = null;
    target.IDNumTvTag = null;
    target.toolbar = null;
    target.assessGradeTvTag = null;
    target.mechanismTv = null;
    target.returnArrowImg = null;
    target.phoneNumArrowImg = null;
    target.addressArrowImg = null;
    target.assessGradeTv = null;
    target.btnTiteBack = null;
    target.mechanismRl = null;
    target.tvTitle = null;
    target.userBirthTvTag = null;
    target.mailBoxTvTag = null;
    target.phoneNumTv = null;
    target.userHeadImg = null;
    target.tvTiteRight = null;
    target.phoneNumRl = null;
    target.jobRl = null;
    target.userNameTv = null;
    target.addressRl = null;
    target.mailBoxRl = null;
    target.userNameRl = null;
    target.userSexRl = null;
    target.jobTvTag = null;
    target.addressTvTag = null;
    target.mailBoxTv = null;
    target.IDNumTv = null;
    target.assessGradeRl = null;
    target.jobTv = null;
    target.phoneNumTvTag = null;
    target.IDNumRl = null;
    target.userNameTvTag = null;
    target.userBirthTv = null;

    // Each anonymous listener captures target, so removing the listeners drops each view's
    // reference to the activity; the member fields are then nulled as well.
    userHeadRlView.setOnClickListener(null);
    userHeadRlView = null;
    btnTiteBackView.setOnClickListener(null);
    btnTiteBackView = null;
    tvTiteRightView.setOnClickListener(null);
    tvTiteRightView = null;
    phoneNumRlView.setOnClickListener(null);
    phoneNumRlView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
  }
}
