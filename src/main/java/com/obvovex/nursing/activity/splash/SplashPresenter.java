/*
 * Runs a version check each time the splash screen resumes, then either offers an update or moves
 * on to the login or main screen. checkVersion sends the request. On success it passes the result
 * to processVersion, and on failure or a data error it passes null. processVersion compares the
 * server's verCode with the installed version code. When the server's code is higher, a
 * non-cancelable dialog opens whose buttons open the download link, exit, or continue. Otherwise
 * goNextActivity picks the next screen from the stored user id.
 */
package com.obvovex.nursing.activity.splash;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalmeto.base.BasePresenter;
import com.dalmeto.base.util.MaterialDialogsHelper;
import com.obvovex.nursing.activity.login.LoginActivity;
import com.obvovex.nursing.activity.main.MainActivity;
import com.obvovex.nursing.cache.GlobalCache;
import com.obvovex.nursing.http.ApiCallback;
import com.obvovex.nursing.models.AccountModel;
import com.lz.commonlibrary.utils.CommonUtil;
import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResVerionCheck;

public class SplashPresenter extends BasePresenter<SplashActivity> {

    /**
     * Kept so destoryRes can dismiss the dialog if it is still showing when the presenter is torn
     * down.
     */
    MaterialDialog versionUpdateDialog;

    private void goNextActivity() {
        // A null or empty user id means nobody is logged in, so the login screen opens. Any other
        // value goes to the main screen.
        if(TextUtils.isEmpty(AccountModel.getInstance().getUserId())){
            startActivity(LoginActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        getView().exitFunction();
    }

    @Override
    public void destoryRes() {
        super.destoryRes();
        if (versionUpdateDialog != null && versionUpdateDialog.isShowing()) {
            versionUpdateDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so each return to this screen sends a new
        // request.
        checkVersion();
    }

    void processVersion(final ResVerionCheck result) {
        // The response can arrive after the view is detached. Returning here avoids starting
        // activities for a screen that no longer exists.
        if (getView() == null) {
            return;
        }
        // For example, installed code 12 and server verCode 13 show the dialog. An installed code
        // of 13 or higher, or a null result, skips straight to the next screen.
        if (result != null && CommonUtil.getAppVersionCode(getView().getApplicationContext()) < result.verCode) {
            showVersionUpdate(result, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    if (DialogAction.POSITIVE == which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(result.link));
                        startActivity(intent);
                        getView().exitFunction();
                    } else {
                        // updateForce equal to 1 makes the negative button exit instead of
                        // continuing. Null or any other value lets the user skip the update. The
                        // null check comes first so unboxing cannot throw.
                        if (result.updateForce != null && result.updateForce == 1) {
                            getView().exitFunction();
                        } else {
                            goNextActivity();
                        }
                    }
                }
            });
        } else {
            goNextActivity();
        }
    }

    void showVersionUpdate(ResVerionCheck result, final MaterialDialog.SingleButtonCallback callback) {
        if (getView() != null && !getView().isFinishing()) {
            StringBuilder builder = new StringBuilder();
            builder.append("最新版本：").append(result.ver).append("\n\n").append(result.updateNote);

            if (getView() != null && !getView().isFinishing()) {
                // A resume while the dialog is up asks again; the dialog it replaces is dismissed.
                if (versionUpdateDialog != null) {
                    versionUpdateDialog.dismiss();
                }
                versionUpdateDialog = MaterialDialogsHelper.showDialog(getView(), "版本更新",
                        builder.toString(), "立即升级",
                        result.updateForce != null && result.updateForce == 1 ? "退出" : "暂不升级",
                        callback);
                // Not cancelable, so the user must press a button, and the callback always decides
                // the next step.
                versionUpdateDialog.setCancelable(false);
            }
        }
    }

    public void checkVersion() {
        addSubscription(ApiManager.getInstance().getmApi().versionCheck(ReqCreateParams.requestBaseParams(GlobalCache.getInstance().getReqBaseParams())),
                new ApiCallback<ResVerionCheck>() {
                    @Override
                    public void onSuccess(ResVerionCheck result) {
                        processVersion(result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request counts as "no update", so the flow still continues to
                        // the next screen.
                        processVersion(null);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onDataErr(String dataErr) {
                        processVersion(null);
                    }

                    @Override
                    public void onExitLogin() {
                    }
                }
        );
    }

}
