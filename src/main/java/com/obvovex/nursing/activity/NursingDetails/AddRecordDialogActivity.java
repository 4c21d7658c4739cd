/*
 * Shows a full-width, bottom-anchored dialog-style screen listing every record already saved for
 * one care item, with its name and a planned-versus-done summary. The item arrives as a Parcelable
 * extra under CARE_LIST_MODEL. onCreate sizes the window, binds views, reads the extra and then
 * fills the views. That order matters because initView uses both the bound views and mCare.
 * Touching outside the window or tapping the status button closes it.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmeto.base.BaseActivty;
import com.obvovex.nursing.R;
import com.obvovex.nursing.view.MaxListView;
import com.belvalin.insurance.datalibrary.bean.NursingContent;

public class AddRecordDialogActivity extends BaseActivty{

    @BindView(R.id.record_status_rl)
    RelativeLayout recordStatusRl;
    @BindView(R.id.record_status)
    AppCompatImageView recordStatus;
    @BindView(R.id.record_list)
    MaxListView recordList;
    @BindView(R.id.record_detail)
    AppCompatTextView recordDetail;
    @BindView(R.id.record_title)
    AppCompatTextView recordTitle;
    @BindView(R.id.status_btn)
    AppCompatTextView statusBtn;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.is_complete_tv)
    AppCompatTextView isCompleteTv;
    @BindView(R.id.record_title_rl)
    RelativeLayout recordTitleRl;
    private NursingContent mCare;
    /**
     * Extra key for the care item; NurseDetailAdapter uses the same literal "care_list_model" when
     * it opens this screen.
     */
    public static final String CARE_LIST_MODEL = "care_list_model";
    private AddRecordAdapter mAddRecordAdapter;

    @Override
    public void initIntentData() {
        super.initIntentData();
        if(getIntent() != null) {
            // mCare stays null when the extra is absent, and initView dereferences it, so every
            // caller must supply the item.
            mCare = getIntent().getParcelableExtra(CARE_LIST_MODEL);
        }
    }

    @Override
    public void initView() {
        super.initView();
        recordList.setListViewHeight(500);
        // The adapter is created and attached once; a repeated initView only pushes new data into
        // it.
        if(mAddRecordAdapter == null) {
            mAddRecordAdapter = new AddRecordAdapter(this);
            recordList.setAdapter(mAddRecordAdapter);
        }
        mAddRecordAdapter.setRecordTimeData(mCare.executed);
        recordTitle.setText(TextUtils.isEmpty(mCare.servicePlanItemName) ? "" : mCare.servicePlanItemName);
        statusBtn.setText(R.string.str_close);
        // Example: frequency 4 with three executed records shows 共4次，已完成3次. executed must be
        // non-null here, and NurseDetailAdapter opens this screen only when it is non-empty.
        recordDetail.setText("共" + mCare.frequency + "次，" + "已完成" + mCare.executed.size() + "次");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes a touch outside the window finish the activity, which matches its dialog-style
        // use.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_add_record);
        ButterKnife.bind(this);
        // Rewrites the window attributes to full width, content height and bottom gravity, so the
        // screen sits as a sheet at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // Intent data must be read before initView, which reads mCare.
        initIntentData();
        initView();
    }


    @OnClick(R.id.status_btn)
    public void onClick(View view) {
        // Only status_btn is bound to this handler, so its one case closes the screen.
        switch (view.getId()) {
            case R.id.status_btn:
                finishActivity();
                break;
        }
    }


}
