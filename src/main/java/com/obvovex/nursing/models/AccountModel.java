/*
 * Builds account requests from the shared base parameters in GlobalCache and sends them through
 * ApiManager's API. Login and profile refresh also store a successful user as a side effect of the
 * Observable they return. saveUser is the shared gate for both: it writes only when errorCode is 0
 * and a response is present. Because saving happens in doOnNext, nothing is stored until a caller
 * subscribes. The getters read back what those saves wrote, so getUserId returns the id from the
 * last successful login or refresh.
 */
package com.obvovex.nursing.models;

import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.bean.User;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResultBaseBean;
import com.belvalin.insurance.datalibrary.result.ResultObject;
import com.obvovex.nursing.cache.GlobalCache;

import rx.Observable;
import rx.functions.Action1;

/**
 * 账号：登录、用户信息。登录和刷新成功时把用户（及其 id）存到 GlobalCache
 */
public class AccountModel {
    private static AccountModel instance;

    /**
     * Lazily created singleton, synchronized so that two first callers cannot each build an
     * instance.
     */
    public static synchronized AccountModel getInstance() {
        if (instance == null) {
            instance = new AccountModel();
        }
        return instance;
    }

    public Observable<ResultObject<User>> login(final String account, String pwd) {
        return ApiManager.getInstance().getmApi()
                .appLogin(ReqCreateParams.appLogin(account, pwd, GlobalCache.getInstance().getReqBaseParams()))
                .doOnNext(new Action1<ResultObject<User>>() {
                    @Override
                    public void call(ResultObject<User> res) {
                        // The account is remembered only when a user was stored, so a failed login
                        // keeps the previously saved account.
                        if (saveUser(res)) {
                            GlobalCache.getInstance().saveLoginAccount(account);
                        }
                    }
                });
    }

    public Observable<ResultObject<User>> refreshUserInfo() {
        return ApiManager.getInstance().getmApi()
                .myInfo(ReqCreateParams.myInfo(GlobalCache.getInstance().getReqBaseParams()))
                .doOnNext(new Action1<ResultObject<User>>() {
                    @Override
                    public void call(ResultObject<User> res) {
                        saveUser(res);
                    }
                });
    }

    public Observable<ResultBaseBean> myInfoUpdate(String avatar, String workPhone, String address) {
        return ApiManager.getInstance().getmApi()
                .myInfoUpdate(ReqCreateParams.myInfoUpdataParams(avatar, workPhone, address,
                        GlobalCache.getInstance().getReqBaseParams()));
    }

    /**
     * Stores the user of a successful answer; false when there is none.
     */
    private boolean saveUser(ResultObject<User> res) {
        // A null result, a non-zero errorCode or a missing user all leave the cache untouched,
        // which lets login skip saving the account.
        if (res == null || res.errorCode != 0 || res.response == null) {
            return false;
        }
        GlobalCache.getInstance().saveUser(res.response);
        GlobalCache.getInstance().save("user_id", res.response.userId);
        return true;
    }

    public User getUserInfo() {
        return GlobalCache.getInstance().gerUserInfo();
    }

    public String getUserId() {
        return GlobalCache.getInstance().getString("user_id");
    }

    public String getLoginAccount() {
        return GlobalCache.getInstance().getLoginAccount();
    }
}
