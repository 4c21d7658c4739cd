/*
 * Confirmation screen shown after a sign action, which picks its image, message and time line from
 * an int extra. The extra is read in initIntentData before initView uses it. The time shown is the
 * system date at the moment the screen is built.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmeto.base.BaseActivty;
import com.obvovex.nursing.R;
import com.lz.commonlibrary.utils.TimeTools;

public class NursingDetailsCompleteActivity extends BaseActivty {

    @BindView(R.id.btn_tite_back)
    Button btnTiteBack;
    @BindView(R.id.tv_tite_right)
    TextView tvTiteRight;
    @BindView(R.id.return_btn)
    TextView returnBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sign_img)
    AppCompatImageView signImg;
    @BindView(R.id.sign_tv)
    AppCompatTextView signTv;
    @BindView(R.id.complete_sign_time)
    AppCompatTextView completeSignTime;

    public static final String SIGN = "sign";//标记签到还是签出
    /**
     * Defaults to 0 when the extra is absent, which selects the else branch in initView.
     */
    private int mSign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        ButterKnife.bind(this);
        initIntentData();
        initView();
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        if (getIntent() != null) {
            mSign = getIntent().getIntExtra(SIGN, 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        tvTitle.setText(R.string.str_nursing_details);
        // The value 1 shows complete_sign_out with str_complete_sign and the str_sign_in_time
        // format; every other value, such as 0 or 2, shows complete_sign_in with
        // str_complete_sign_out and the str_sign_out_time format.
        if (mSign == 1) {
            signImg.setBackgroundResource(R.drawable.complete_sign_out);
            signTv.setText(R.string.str_complete_sign);
            // The format string gets the current system date from TimeTools as its only argument.
            completeSignTime.setText(String.format(getString(R.string.str_sign_in_time), TimeTools.getSystemDate()));
        } else {
            signImg.setBackgroundResource(R.drawable.complete_sign_in);
            signTv.setText(R.string.str_complete_sign_out);
            completeSignTime.setText(String.format(getString(R.string.str_sign_out_time), TimeTools.getSystemDate()));
        }
    }

    @OnClick({R.id.btn_tite_back, R.id.return_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button and the return button leave through different base-class methods:
            // exit() and finishActivity().
            case R.id.btn_tite_back:
                exit();
                break;
            case R.id.return_btn:
                finishActivity();
                break;
        }
    }
}
