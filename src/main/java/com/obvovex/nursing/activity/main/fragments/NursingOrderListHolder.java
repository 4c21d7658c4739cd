/*
 * Binds one NursingDetailModel to a row of the order list: name, service time, status, address,
 * phone, gender images and the nursing-type badge. How the time is formatted depends on the
 * App-wide mType that NursingOrderListFragment sets. The two-argument setData also shows a weekday
 * header when it is given a date.
 */
package com.obvovex.nursing.activity.main.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obvovex.nursing.App;
import com.obvovex.nursing.R;
import com.lz.commonlibrary.utils.TimeTools;
import com.lz.commonlibrary.widget.CircleImageView;
import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;

/**
 * 首页护理订单
 */

public class NursingOrderListHolder extends BaseViewHolder<NursingDetailModel> {

    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.time_tv)
    AppCompatTextView timeTv;
    @BindView(R.id.nursing_status)
    AppCompatTextView nursingStatus;
    @BindView(R.id.user_address)
    AppCompatTextView userAddress;
    @BindView(R.id.head_and_sex)
    RelativeLayout headAndSex;
    @BindView(R.id.user_phone)
    AppCompatTextView userPhone;
    @BindView(R.id.user_sex)
    CircleImageView userSex;
    @BindView(R.id.time_hour_tv)
    AppCompatTextView timeHourTv;
    @BindView(R.id.tv_date_header)
    AppCompatTextView tvDateHeader;
    @BindView(R.id.user_nurse_sign)
    AppCompatImageView userNurseSign;
    @BindView(R.id.user_name)
    AppCompatTextView userName;

    public NursingOrderListHolder(ViewGroup parent) {
        super(parent, R.layout.item_nursing_order);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(NursingDetailModel value) {
        super.setData(value);
        // Every text field falls back to an empty string on null, so a recycled row never keeps
        // the previous row's text.
        userName.setText(value.userName == null ? "" : value.userName);
        // In today's mode, "今天 " is put before the hour and minute. Other modes show the full date
        // and minute.
        if (App.getInstance().mType == NursingOrderListFragment.TodayNursing) {
            timeTv.setText(value.firstServiceTime == null ? "" : "今天 " + TimeTools.getHourMinute(TimeTools.getDate(value.firstServiceTime)));
        } else {
            timeTv.setText(value.firstServiceTime == null ? "" : TimeTools.getFormatDateMinute(TimeTools.getDate(value.firstServiceTime)));
        }
        // A completeFlag of 0 shows the in-progress string in orange. Any other value shows the
        // finished string in the assist color.
        nursingStatus.setText(value.getCompleteFlag() == 0 ? R.string.str_nursing : R.string.finished);
        nursingStatus.setTextColor(value.completeFlag == 0 ?
                getContext().getResources().getColor(R.color.color_orange) :
                getContext().getResources().getColor(R.color.color_text_assist));
        userAddress.setText(value.address == null ? "" : value.address);
        userPhone.setText(value.agentPhone == null ? "" : value.agentPhone);
        // An empty or null sex clears the two backgrounds, so a recycled row keeps none of the
        // previous row's images.
        if (!TextUtils.isEmpty(value.userSex)) {
            // Only an exact "M" selects the male images. Any other non-empty value selects the
            // female ones.
            if (value.userSex.equals("M")) {
                userSex.setBackgroundResource(R.drawable.icon_man);
                userHead.setBackgroundResource(R.drawable.man);
            } else {
                userSex.setBackgroundResource(R.drawable.icon_female);
                userHead.setBackgroundResource(R.drawable.woman);
            }
        } else {
            userSex.setBackgroundResource(0);
            userHead.setBackgroundResource(0);
        }
        // Exactly 5 picks icon_family_nursing, and every other value picks
        // icon_organization_nursinng.
        userNurseSign.setImageResource(
                value.distributeOrgClass == 5 ?
                        R.drawable.icon_family_nursing :
                        R.drawable.icon_organization_nursinng);
    }

    /**
     * Binds the row first, then shows TimeTools.getWeek(date) as a header. An empty or null date
     * hides the header and takes up no space.
     */
    public void setData(NursingDetailModel value, String date) {
        setData(value);
        if (!TextUtils.isEmpty(date)) {
            tvDateHeader.setVisibility(View.VISIBLE);
            tvDateHeader.setText(TimeTools.getWeek(date));
        } else {
            tvDateHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Set through setType. setData formats the time from App.getInstance().mType, not from this
     * field.
     */
    int mType;

    public void setType(int type) {
        this.mType = type;
    }

}
