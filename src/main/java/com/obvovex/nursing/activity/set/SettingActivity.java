/*
 * Settings screen. Back closes it. Exit account clears the stored user, opens the login screen
 * and posts EventFinshActivity so every other open screen closes. Feedback asks for a text in an
 * input dialog and sends it with the user's phone as contact. About shows the app name and
 * version. The message and contact rows have no action.
 */
package com.obvovex.nursing.activity.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalmeto.base.BaseActivty;
import com.dalmeto.base.events.EventFinshActivity;
import com.dalmeto.base.util.MaterialDialogsHelper;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.login.LoginActivity;
import com.obvovex.nursing.cache.GlobalCache;
import com.obvovex.nursing.http.ApiCallback;
import com.obvovex.nursing.models.AccountModel;
import com.lz.commonlibrary.utils.CommonUtil;
import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.bean.User;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResultBaseBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Network calls, toasts, the loading dialog, startActy and exit are inherited from BaseActivty;
 * this class only wires clicks to them.
 */
public class SettingActivity extends BaseActivty {
    /**
     * These fields are filled by ButterKnife.bind in onCreate from the activity_setting layout.
     * Only tvTitle is read in this class; the others are bound but not referenced here.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_tite_back)
    Button btnTiteBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tite_right)
    TextView tvTiteRight;
    @BindView(R.id.message_notification)
    AppCompatTextView messageNotification;
    @BindView(R.id.message_notification_rl)
    RelativeLayout messageNotificationRl;
    @BindView(R.id.feedback)
    AppCompatTextView feedback;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.contact_us)
    AppCompatTextView contactUs;
    @BindView(R.id.contact_us_rl)
    RelativeLayout contactUsRl;
    @BindView(R.id.about_us)
    AppCompatTextView aboutUs;
    @BindView(R.id.about_us_rl)
    RelativeLayout aboutUsRl;
    @BindView(R.id.exit_account_btn)
    AppCompatTextView exitAccountBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout. initView must follow both, since it writes tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the action bar's up arrow and title, leaving the layout's own back button and
        // tvTitle as the visible header.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        tvTitle.setText("设置");
    }

    @OnClick({R.id.btn_tite_back, R.id.exit_account_btn, R.id.feedback_rl, R.id.about_us_rl,
            R.id.message_notification_rl, R.id.contact_us_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tite_back:
                exit();
                break;
            case R.id.exit_account_btn:
                GlobalCache.getInstance().clearUserInfo();
                startActy(LoginActivity.class);
                // The login screen is not created yet, so it does not receive the event and stays.
                EventBus.getDefault().post(new EventFinshActivity("LoginActivity"));
                break;
            case R.id.feedback_rl:
                // allowEmptyInput false in the input call keeps 提交 unusable while the field is
                // empty, and onInput runs when 提交 is pressed.
                new MaterialDialog.Builder(this)
                        .title("意见反馈")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                        .input("请输入您的意见或建议", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // The text is trimmed before sending, so leading and trailing
                                // spaces and line breaks never reach the request.
                                userAdvice(input.toString().trim());
                            }
                        })
                        .positiveText("提交")
                        .negativeText("取消")
                        .show();
                break;
            case R.id.about_us_rl:
                // CommonUtil.getAppVersion yields an empty string if the version cannot be read,
                // which leaves the line as just 版本：.
                MaterialDialogsHelper.showConfirmDialog(this,
                        getString(R.string.app_name) + "\n版本：" + CommonUtil.getAppVersion(this));
                break;
        }
    }

    /**
     * 意见反馈，联系方式为用户的手机号
     */
    void userAdvice(String content) {
        User user = AccountModel.getInstance().getUserInfo();
        // The contact falls back to the login account when there is no cached user or the user has
        // no work phone; for example, a user whose workPhone is null sends the login account
        // instead.
        String contact = user != null && user.workPhone != null ? user.workPhone : AccountModel.getInstance().getLoginAccount();
        // The request params combine the feedback text, the contact and the shared base params
        // from GlobalCache, and addSubscription runs the call and delivers these callbacks.
        addSubscription(ApiManager.getInstance().getmApi().userAdvice(ReqCreateParams.userAdviceParams(content, contact,
                GlobalCache.getInstance().getReqBaseParams())), new ApiCallback<ResultBaseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultBaseBean model) {
                // On success only a thank-you toast is shown, and the screen stays open.
                showToast("提交成功，感谢您的反馈");
            }

            @Override
            public void onDataErr(String msg) {
                // Server-side data errors and request failures both show the message the callback
                // passes in.
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onExitLogin() {
                // An expired login only shows a toast here; this screen does not log out or open
                // the login screen itself.
                showToast("登录已失效，请重新登录");
            }

            @Override
            public void onFinish() {
                // Hides the dialog opened in onStart.
                hideLoadingDialog();
            }
        });
    }
}
