/*
 * Lets the user edit a phone number and returns it to the caller. The current number arrives in
 * the MODIFY_PHONE_NUM extra and prefills the edit field. Tapping the right title text sends the
 * edited text back under the same key with RESULT_OK and finishes. The back button calls exit
 * without setting a result here. An empty field is rejected with a toast and the screen stays
 * open.
 */
package com.obvovex.nursing.activity.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmeto.base.BaseActivty;
import com.obvovex.nursing.R;
import com.lz.commonlibrary.utils.BasicUiUtils;
import com.lz.commonlibrary.widget.ClearEditTextView;
import com.belvalin.insurance.datalibrary.StringUtils;

public class ModifyPhoneActivity extends BaseActivty {
    /**
     * One key serves both directions: the caller passes the old number with it and reads the new
     * one from the result Intent with it.
     */
    public static final String MODIFY_PHONE_NUM = "modify_phone_num";
    private String mPhoneNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tite_right)
    TextView tvTiteRight;
    @BindView(R.id.phone_num_et)
    ClearEditTextView phoneNumEt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // The views must be bound before initIntentData and initView touch phoneNumEt and the
        // title views.
        ButterKnife.bind(this);
        initIntentData();
        initView();
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        mPhoneNum = getIntent().getStringExtra(MODIFY_PHONE_NUM);
        if (StringUtils.isValidate(mPhoneNum)) {
            phoneNumEt.setText(mPhoneNum);
        }
        // Moves the cursor to the end of the text, whether it was prefilled from the extra or left
        // as laid out.
        phoneNumEt.setSelection(phoneNumEt.getText().length());
    }

    @Override
    public void initView() {
        super.initView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        tvTitle.setText(R.string.str_modify_phone);
        tvTiteRight.setVisibility(View.VISIBLE);
        tvTiteRight.setText(R.string.complete);

    }

    @OnClick({R.id.btn_tite_back, R.id.tv_tite_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tite_back:
                exit();
                break;
            case R.id.tv_tite_right:
                // Returning early leaves no result set, so the caller never gets an empty number
                // from this screen.
                if (TextUtils.isEmpty(BasicUiUtils.getTextViewStr(phoneNumEt))) {
                    showToast(R.string.str_input_true_phone);
                    return;
                }
                backToUserInfo();
                break;
        }
    }

    private void backToUserInfo() {
        Intent intent = new Intent();
        intent.putExtra(MODIFY_PHONE_NUM, BasicUiUtils.getTextViewStr(phoneNumEt));
        setResult(RESULT_OK, intent);
        // setResult runs before finish so the caller receives RESULT_OK with the new number.
        finish();
    }
}
