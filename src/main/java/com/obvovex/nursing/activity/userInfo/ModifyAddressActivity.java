/*
 * Lets the user edit a single address string and hands it back to the calling screen. The current
 * value arrives in the MODIFY_ADDRESS extra and is placed in the edit field. Tapping the right
 * title text returns the edited text under the same key with RESULT_OK. The back button leaves
 * through exit without setting a result here. Empty input is refused with a toast.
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

public class ModifyAddressActivity extends BaseActivty {
    /**
     * The same key carries both the incoming address and the returned one, so callers read the
     * result with this constant.
     */
    public static final String MODIFY_ADDRESS = "modify_address";
    private String mModifyAddress;

    @BindView(R.id.tv_tite_right)
    TextView tvTiteRight;
    @BindView(R.id.address_et)
    ClearEditTextView addressEt;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_address);
        // Binding must come before initIntentData and initView, because both use the bound views.
        ButterKnife.bind(this);
        initIntentData();
        initView();
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        mModifyAddress = getIntent().getStringExtra(MODIFY_ADDRESS);
        if (StringUtils.isValidate(mModifyAddress)) {
            addressEt.setText(mModifyAddress);
        }
        // Puts the cursor after any prefilled text. With no extra, the field keeps its layout text
        // and the cursor still goes to its end.
        addressEt.setSelection(addressEt.getText().length());
    }

    @Override
    public void initView() {
        super.initView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        tvTitle.setText(R.string.str_modify_address);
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
                // Empty input stops here with a toast and no result is set, so this path never
                // returns an empty address.
                if (TextUtils.isEmpty(BasicUiUtils.getTextViewStr(addressEt))) {
                    showToast(R.string.str_input_true_address);
                    return;
                }
                backToUserInfo();
                break;
        }
    }

    private void backToUserInfo() {
        Intent intent = new Intent();
        intent.putExtra(MODIFY_ADDRESS, BasicUiUtils.getTextViewStr(addressEt));
        // RESULT_OK plus the extra is what the caller reads. Calling finish right after delivers
        // it.
        setResult(RESULT_OK, intent);
        finish();
    }
}
