/*
 * Connects LoginActivity's annotated fields to views found in the activity's decor view, and
 * routes clicks on the commit button and the forgot-password text to onViewClicked. The
 * constructor looks up each id and fails at bind time if a required view is missing or has the
 * wrong type. It keeps the two clickable views so that unbind can later detach their listeners and
 * null every field.
 */
package com.obvovex.nursing.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;
import com.lz.commonlibrary.widget.ClearEditTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the forgot-password text view so that unbind can clear its listener.
   */
  private View view2131624139;

  /**
   * Holds the commit button for the same reason.
   */
  private View view2131624138;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding from an activity searches its whole window, so ids anywhere in the content view
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "field 'forgotPasswordTv' and method 'onViewClicked'");
    target.forgotPasswordTv = Utils.castView(view, R.id.forgot_password_tv, "field 'forgotPasswordTv'", AppCompatTextView.class);
    view2131624139 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginLog = Utils.findRequiredViewAsType(source, R.id.login_log, "field 'loginLog'", AppCompatImageView.class);
    target.loginPwdInputEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_input_et, "field 'loginPwdInputEt'", ClearEditTextView.class);
    target.loginPwdInputImg = Utils.findRequiredViewAsType(source, R.id.login_pwd_input_img, "field 'loginPwdInputImg'", AppCompatImageView.class);
    target.userPwdRl = Utils.findRequiredViewAsType(source, R.id.user_pwd_rl, "field 'userPwdRl'", RelativeLayout.class);
    target.userNameRl = Utils.findRequiredViewAsType(source, R.id.user_name_rl, "field 'userNameRl'", RelativeLayout.class);
    target.loginNumInputEt = Utils.findRequiredViewAsType(source, R.id.login_num_input_et, "field 'loginNumInputEt'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.login_commit_btn, "field 'loginCommitBtn' and method 'onViewClicked'");
    target.loginCommitBtn = Utils.castView(view, R.id.login_commit_btn, "field 'loginCommitBtn'", AppCompatButton.class);
    view2131624138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginNumInputImg = Utils.findRequiredViewAsType(source, R.id.login_num_input_img, "field 'loginNumInputImg'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once; a second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPasswordTv = null;
    target.loginLog = null;
    target.loginPwdInputEt = null;
    target.loginPwdInputImg = null;
    target.userPwdRl = null;
    target.userNameRl = null;
    target.loginNumInputEt = null;
    target.loginCommitBtn = null;
    target.loginNumInputImg = null;

    // The listeners are removed so these views stop referencing this binding and, through it, the
    // activity.
    view2131624139.setOnClickListener(null);
    view2131624139 = null;
    view2131624138.setOnClickListener(null);
    view2131624138 = null;
  }
}
