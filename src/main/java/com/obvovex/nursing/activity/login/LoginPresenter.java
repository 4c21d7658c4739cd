/*
 * Sends the login request through AccountModel and reacts to its lifecycle. A progress dialog is
 * shown on start and dismissed on finish, and failures are shown as toasts. On success the user's
 * class is stored, MainActivity opens and the login screen closes.
 */
package com.obvovex.nursing.activity.login;

import com.dalmeto.base.BasePresenter;
import com.obvovex.nursing.App;
import com.obvovex.nursing.activity.main.MainActivity;
import com.obvovex.nursing.http.ApiCallback;
import com.obvovex.nursing.models.AccountModel;
import com.obvovex.nursing.view.SharedUtils;
import com.belvalin.insurance.datalibrary.bean.User;
import com.belvalin.insurance.datalibrary.result.ResultObject;

public class LoginPresenter extends BasePresenter<LoginActivity> {
    public void login(String account,String pwd){
        addSubscription(AccountModel.getInstance().login(account, pwd), new ApiCallback<ResultObject<User>>() {
            @Override
            public void onFinish() {
                getView().getExpansion().dismissProgressDialog();
            }

            @Override
            public void onSuccess(ResultObject<User> userResultObject) {
                // The class is saved under the "UserClass" key in shared preferences before
                // MainActivity starts.
                SharedUtils.putString(App.getInstance().getApplicationContext(), "UserClass",
                        userResultObject.response.getUserClass());
                startActivity(MainActivity.class);
                getView().exitFunction();
            }

            @Override
            public void onFailure(String msg) {
                getView().showToast(msg);
            }

            @Override
            public void onDataErr(String msg) {
                getView().showToast(msg);
            }

            @Override
            public void onExitLogin() {

            }
            @Override
            public void onStart() {
                super.onStart();
                getView().getExpansion().showProgressDialog("登入中...");
            }

        });

    }
}
