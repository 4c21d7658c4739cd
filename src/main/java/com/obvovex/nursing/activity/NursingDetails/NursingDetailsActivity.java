/*
 * Shows the details of one nursing plan for a single service day and keeps a location service
 * running while the screen is open. onCreate binds the views, reads the plan id and first service
 * time from the launching intent, sets up the title and both fragments, asks for location and
 * related permissions, then requests the plan detail from the server. A good reply is handed to
 * both fragments. The location service starts only after the permissions are granted and is
 * stopped in onDestroy.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.Manifest.permission;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmeto.base.BaseActivty;
import com.obvovex.nursing.R;
import com.obvovex.nursing.cache.GlobalCache;
import com.obvovex.nursing.http.ApiCallback;
import com.obvovex.nursing.interfaces.IPermission;
import com.obvovex.nursing.service.MyLocationService;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResultObject;

import rx.Subscriber;

public class NursingDetailsActivity extends BaseActivty implements IPermission {
    @BindView(R.id.btn_tite_back)
    Button btnTiteBack;
    @BindView(R.id.tv_tite_right)
    TextView tvTiteRight;

    RxPermissions rxPermissions;

    public BasicNursingInfoFragment mBasicNursingInfoFragment;
    public NurseDetailsPersonalInfoFragment mNurseDetailsPersonalInfoFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Detail model from the last good response; null until a reply with errorCode 0 and a non-null
     * body arrives.
     */
    public NursingDetailModel mNursing;

    /**
     * mPlanId and mFirstServerTime come from intent extras; mServerData is derived from
     * mFirstServerTime in initIntentData and serves both as the title and as the day sent with the
     * detail request.
     */
    public String mPlanId;
    public String mServerData;
    public String mFirstServerTime;
    public static final String PLAN_ID = "plan_id";
    public static final String FIRST_SERVER_TIME = "first_server_time";
    public static final int RECORD_TIME_EQUEST = 0x03F0;

    @Override
    public void initIntentData() {
        super.initIntentData();
        if (getIntent() != null) {
            mPlanId = getIntent().getStringExtra(PLAN_ID);
            mFirstServerTime = getIntent().getStringExtra(FIRST_SERVER_TIME);
            // The first 10 characters (the day) are kept, e.g. "2024-03-09 09:00:00" becomes
            // "2024-03-09"; a missing or shorter value leaves mServerData null, so the title is
            // empty and the request carries a null day.
            if (!TextUtils.isEmpty(mFirstServerTime) && mFirstServerTime.length() >= 10) {
                mServerData = mFirstServerTime.substring(0, 10);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursing_details);
        // Views must be bound before initView touches them, and the intent data must be read
        // before initView and the request, since both use mServerData.
        ButterKnife.bind(this);
        initIntentData();
        initView();
        checLocationPermission();
        nursingDetail(mServerData, mPlanId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not the permissions were granted and the service was
        // started.
        stopLocationService();
    }

    public void checLocationPermission() {
      // RxPermissions emits one Boolean here, true only when every listed permission is granted;
      // refusing any one shows the toast and the location service is not started.
      getPermission().request(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION,
                permission.WRITE_EXTERNAL_STORAGE, permission.READ_PHONE_STATE,
                permission.ACCESS_WIFI_STATE, permission.ACCESS_NETWORK_STATE)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess) {
                            startLocationService();
                        } else {
                            showToast("请打开定位相关的权限");
                        }
                    }
                });
    }

    @Override
    public RxPermissions getPermission() {
        // Created on first use and then reused, so every caller shares one RxPermissions tied to
        // this activity.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(NursingDetailsActivity.this);
            return rxPermissions;
        } else {
            return rxPermissions;
        }
    }

    @Override
    public void initView() {
        super.initView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        tvTitle.setText(mServerData);
        tvTiteRight.setVisibility(View.GONE);
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_add);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is sized
        // to its minimum width and height first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvTiteRight.setCompoundDrawables(null, null, nav_up, null);

        setFragmentData();
    }

    public void setFragmentData() {
        mBasicNursingInfoFragment.initViews();
        mNurseDetailsPersonalInfoFragment.initViews();

        // Moves focus onto the toolbar after the fragments set up their views, so no view inside
        // them starts out focused.
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        toolbar.requestFocus();
    }

    public void nursingDetail(String serveDay, String planId) {
        String json = ReqCreateParams.nursingDetailParams(serveDay, planId, GlobalCache.getInstance().getReqBaseParams());
        addSubscription(ApiManager.getInstance().getmApi().nursingDetail(json), new ApiCallback<ResultObject<NursingDetailModel>>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onDataErr(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(ResultObject<NursingDetailModel> respModel) {
                hideLoadingDialog();
                // Only a zero errorCode with a non-null body updates the fragments; any other
                // reply just closes the loading dialog.
                if (respModel.errorCode == 0 && respModel.getResponse() != null) {
                    mNursing = respModel.getResponse();
                    // The personal-info fragment gets the model before the first service time from
                    // the intent is written onto it; the basic fragment gets it afterwards, along
                    // with its sign value.
                    mNurseDetailsPersonalInfoFragment.nurseDate(mNursing);

                    mNursing.setFirstServiceTime(mFirstServerTime);
                    mBasicNursingInfoFragment.nurseDate(mNursing, mNursing.sign);
                }
            }

            @Override
            public void onExitLogin() {

            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    @OnClick({R.id.btn_tite_back, R.id.tv_tite_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tite_back:
                exit();
                break;
            case R.id.tv_tite_right:
                break;
        }
    }

    void startLocationService() {
        startService(new Intent(this, MyLocationService.class));
    }

    void stopLocationService() {
        stopService(new Intent(this, MyLocationService.class));
    }
}
