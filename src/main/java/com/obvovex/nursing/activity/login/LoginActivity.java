/*
 * Login screen that prefills the last account from AccountModel, checks that the account and
 * password are non-empty, and passes them to LoginPresenter, which runs the request. A login
 * starts either from the commit button or from the send/enter action on the password field, and
 * both paths go through login(). The forgot-password link only shows a toast. onCreate must bind
 * the views before initView and initListener, because both use the bound fields.
 */
package com.obvovex.nursing.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmeto.base.BaseActivty;
import com.jude.beam.bijection.RequiresPresenter;
import com.obvovex.nursing.R;
import com.obvovex.nursing.models.AccountModel;
import com.lz.commonlibrary.utils.BasicUiUtils;
import com.lz.commonlibrary.widget.ClearEditTextView;

@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivty<LoginPresenter> {
    @BindView(R.id.forgot_password_tv)
    AppCompatTextView forgotPasswordTv;
    @BindView(R.id.login_log)
    AppCompatImageView loginLog;
    @BindView(R.id.login_pwd_input_et)
    ClearEditTextView loginPwdInputEt;
    @BindView(R.id.login_pwd_input_img)
    AppCompatImageView loginPwdInputImg;
    @BindView(R.id.user_pwd_rl)
    RelativeLayout userPwdRl;
    @BindView(R.id.user_name_rl)
    RelativeLayout userNameRl;
    @BindView(R.id.login_num_input_et)
    ClearEditTextView loginNumInputEt;
    @BindView(R.id.login_commit_btn)
    AppCompatButton loginCommitBtn;
    @BindView(R.id.login_num_input_img)
    AppCompatImageView loginNumInputImg;

    @Override
    public void initListener() {
        super.initListener();
        // Pressing send on the soft keyboard, or a hardware enter key (on its key down only), in
        // the password field submits the form, so the user need not tap the button. Returning
        // false leaves the event unconsumed, so default handling still runs.
        loginPwdInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    login();
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        String loginAccount = AccountModel.getInstance().getLoginAccount();
        // The field is filled only when a saved account exists. The cursor goes to the end so
        // typing appends: a saved 11-digit number puts the cursor at index 11.
        if (!TextUtils.isEmpty(loginAccount)) {
            loginNumInputEt.setText(loginAccount);
            loginNumInputEt.setSelection(loginAccount.length());
        }
    }

    void login() {
        // The account is checked before the password, so when both are empty only the phone-number
        // prompt appears. The presenter is called only once both values are non-empty.
        String account = BasicUiUtils.getTextViewStr(loginNumInputEt);
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号！");
            return;
        }
        String pwd = BasicUiUtils.getTextViewStr(loginPwdInputEt);
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码！");
            return;
        }
        getPresenter().login(account, pwd);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView and initListener, because both read the bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    @OnClick({R.id.login_commit_btn, R.id.forgot_password_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_commit_btn:
                login();
                break;
            case R.id.forgot_password_tv:
                showToast(R.string.forget_password_toast);
                break;
        }
    }
}
