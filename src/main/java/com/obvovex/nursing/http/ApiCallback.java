package com.obvovex.nursing.http;

import com.belvalin.insurance.datalibrary.result.ResultBaseBean;
import com.dalmeto.base.util.LogUtils;

import rx.Subscriber;

/**
 * Routes a backend answer by errorCode: 0 to onSuccess, 401 (login expired) to onExitLogin, any
 * other code to onDataErr(errorMsg). A thrown error goes to onFailure with a Chinese message.
 * onFinish runs last in every case. Declares no other members, since the anonymous subclasses
 * call methods of their enclosing classes unqualified.
 */
public abstract class ApiCallback<M extends ResultBaseBean> extends Subscriber<M> {

    public abstract void onSuccess(M model);

    public abstract void onDataErr(String msg);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    public abstract void onExitLogin();

    @Override
    public void onNext(M model) {
        if (model.errorCode == 0) {
            onSuccess(model);
        } else if (model.errorCode == 401) {
            onExitLogin();
        } else {
            onDataErr(model.errorMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("request failed", e);
        onFailure("网络连接失败，请稍后重试");
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
