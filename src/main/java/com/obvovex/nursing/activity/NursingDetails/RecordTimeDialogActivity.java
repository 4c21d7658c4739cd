/*
 * Dialog-style screen for entering how many minutes one plan item was served on a given day.
 * Intent extras supply the item, the day, its completed count, and a flag and position that are
 * passed back. The entry is checked against a 60-minute cap and against the item's frequency
 * before loadData sends it. After a successful save the screen returns RESULT_OK with the day, the
 * day plus current time, the minutes, the flag and the position, then closes.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmeto.base.BaseActivty;
import com.obvovex.nursing.R;
import com.obvovex.nursing.cache.GlobalCache;
import com.obvovex.nursing.http.ApiCallback;
import com.lz.commonlibrary.utils.TimeTools;
import com.lz.commonlibrary.widget.DrawableTextView;
import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.bean.NursingContent;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResultBaseBean;

public class RecordTimeDialogActivity extends BaseActivty {

    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.close_btn)
    AppCompatImageView closeBtn;
    @BindView(R.id.service_time_et)
    EditText serviceTimeEt;
    @BindView(R.id.complete_record_btn)
    DrawableTextView completeRecordBtn;
    @BindView(R.id.service_time_unit)
    AppCompatTextView serviceTimeUnit;
    @BindView(R.id.record_time_title)
    AppCompatTextView recordTimeTitle;
    @BindView(R.id.service_time_info)
    AppCompatTextView serviceTimeInfo;

    public static final String RECORD_SERVETIME = "record_servetime";  //纪录服务时长
    public static final String COMPLETEDNUM = "completednum";
    public static final String FLAG = "flag";
    public static final String POSITION = "position"; // 标记当前项

    /**
     * Item passed as a Parcelable under "care_list_model"; initData and the submit path
     * dereference it, so the launching intent must supply it.
     */
    private NursingContent mCare;

    /**
     * mFlag and mPosition are used here only to be copied back into the result intent.
     */
    private int mFlag;
    private int mPosition;
    private String mServeDay;
    private int mServeTime;
    private int mCompletedNum; //服务完成次数
    public static final String RECORD_EXECUTEDATE = "record_executedate";
    public static final String SERVEDAY = "serveday";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the window closes the screen without saving.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_record_time);
        ButterKnife.bind(this);
        initIntentData();
        // initIntentData must run first because initData reads mCare.
        initData();
        initListener();
    }

    @Override
    public void initData() {
        super.initData();
        recordTimeTitle.setText(TextUtils.isEmpty(mCare.servicePlanItemName) ? "" : mCare.servicePlanItemName);
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        if (getIntent() != null) {
            mCare = getIntent().getParcelableExtra("care_list_model");
            mFlag = getIntent().getIntExtra(FLAG, 0);
            mPosition = getIntent().getIntExtra(POSITION, 0);
            mServeDay = getIntent().getStringExtra(SERVEDAY);
            mCompletedNum = getIntent().getIntExtra(COMPLETEDNUM, 0);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        serviceTimeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit first sets the text to 60sp; onTextChanged then drops it to 20sp only
                // when the field has become empty. Deleting the last digit therefore ends at 20sp,
                // while typing "4" into an empty field stays at 60sp.
                serviceTimeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    serviceTimeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.close_btn, R.id.complete_record_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.complete_record_btn:
                // Empty or blank input only shows a toast; otherwise the trimmed text is parsed as
                // whole minutes.
                if (!TextUtils.isEmpty(serviceTimeEt.getText().toString().trim())) {
                    mServeTime = Integer.parseInt(serviceTimeEt.getText().toString().trim());
                    // 60 itself is accepted; 61 or more, e.g. 75, shows the limit message and
                    // sends nothing.
                    if (mServeTime > 60) {
                        showToast(R.string.str_service_time_info);
                        return;
                    }
                    // Only an exact match stops the request: with frequency 3 and 3 completions
                    // the screen closes and shows the maximum-times message, while 2 completions
                    // lets loadData run.
                    if (mCare.frequency == mCompletedNum) {
                        finishActivity();
                        showToast(getString(R.string.str_most_completedTimes));
                        return;
                    } else {
                        loadData();
                    }
                } else {
                    showToast("请输入服务时长");
                }
                break;
        }
    }

    void loadData() {
        // Sends the item's planDetailId, the day from the intent and the parsed minutes, together
        // with the shared base request parameters from GlobalCache.
        String json = ReqCreateParams.completeServiceParams(mCare.planDetailId, mServeDay, mServeTime, GlobalCache.getInstance().getReqBaseParams());
        addSubscription(ApiManager.getInstance().getmApi().completeService(json), new ApiCallback<ResultBaseBean>() {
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
            public void onSuccess(ResultBaseBean respModel) {
                hideLoadingDialog();
                showToast(getString(R.string.save_success));
                Intent intent = new Intent();
                // The returned day has the current system time added after a space, so a day D and
                // time T come back as "D T".
                intent.putExtra(SERVEDAY, mServeDay + " " + TimeTools.getSystemTime());
                intent.putExtra(RECORD_EXECUTEDATE, mServeDay);
                intent.putExtra(RECORD_SERVETIME, mServeTime);
                // Flag and position go back unchanged from the launching intent, next to the saved
                // minutes.
                intent.putExtra(FLAG, mFlag);
                intent.putExtra(POSITION, mPosition);
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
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
}
