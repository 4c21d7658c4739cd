/*
 * Checks which ApiCallback methods one answer reaches by recording each call as a word in a
 * StringBuilder, so a single string shows the callback, its message and that onFinish ran last.
 */
package com.obvovex.nursing.http;

import static org.junit.Assert.assertEquals;

import com.belvalin.insurance.datalibrary.result.ResultBaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    /** errorCode 0 -> onSuccess, 401 -> onExitLogin, other -> onDataErr(errorMsg), thrown -> onFailure; onFinish after each. */
    @Test
    public void routesByErrorCode() {
        assertEquals("success finish", route(Observable.just(result(0, null))));
        assertEquals("exitLogin finish", route(Observable.just(result(401, "登录已失效，请重新登录"))));
        assertEquals("dataErr:账号或密码错误 finish", route(Observable.just(result(1001, "账号或密码错误"))));
        // The IOException's own text "refused" is not passed on; onFailure gets a fixed network
        // message instead.
        assertEquals("failure:网络连接失败，请稍后重试 finish",
                route(Observable.<ResultBaseBean>error(new IOException("refused"))));
    }

    private static ResultBaseBean result(int code, String msg) {
        ResultBaseBean r = new ResultBaseBean();
        r.errorCode = code;
        r.errorMsg = msg;
        return r;
    }

    /**
     * Observable.just and Observable.error emit on the subscribing thread, so every callback has
     * run by the time subscribe returns and the string is complete.
     */
    private static String route(Observable<ResultBaseBean> answer) {
        final StringBuilder calls = new StringBuilder();
        answer.subscribe(new ApiCallback<ResultBaseBean>() {
            @Override
            public void onSuccess(ResultBaseBean model) {
                calls.append("success ");
            }

            @Override
            public void onDataErr(String msg) {
                calls.append("dataErr:").append(msg).append(' ');
            }

            @Override
            public void onFailure(String msg) {
                calls.append("failure:").append(msg).append(' ');
            }

            @Override
            public void onFinish() {
                calls.append("finish");
            }

            @Override
            public void onExitLogin() {
                calls.append("exitLogin ");
            }
        });
        return calls.toString();
    }
}
