/*
 * Shows one nursing service record's patient, agent and attendance state and lets the nurse sign
 * in and out of that service. The host NursingDetailsActivity gets a reference to this fragment in
 * initData and hands the record to nurseDate, which fills the views and picks a layout from the
 * record's sign value. Taps arrive in onClick: the address row opens MapActivity, the phone row
 * asks before dialling, and the attendance button calls attendance. attendance posts the device
 * position and, on success, moves the views and the shared record to the next state and passes the
 * record to the activity's mBasicNursingInfoFragment.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.dalmeto.base.BaseFragment;
import com.dalmeto.base.util.MaterialDialogsHelper;
import com.dalmeto.base.util.StartActivityUtil;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.map.MapActivity;
import com.obvovex.nursing.cache.GlobalCache;
import com.obvovex.nursing.http.ApiCallback;
import com.obvovex.nursing.models.GpsModel;
import com.lz.commonlibrary.utils.TimeTools;
import com.lz.commonlibrary.widget.CircleImageView;
import com.lz.commonlibrary.widget.DrawableTextView;
import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;
import com.belvalin.insurance.datalibrary.bean.ServeAttendModel;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResultObject;

import java.util.Date;

public class NurseDetailsPersonalInfoFragment extends BaseFragment {

    @BindView(R.id.agent_head_iv)
    AppCompatImageView agentHeadIv;
    @BindView(R.id.agent_name)
    AppCompatTextView agentName;
    @BindView(R.id.user_name)
    AppCompatTextView userName;
    @BindView(R.id.user_sex)
    AppCompatTextView userSex;
    @BindView(R.id.user_nurse_sign)
    AppCompatImageView userNurseSign;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.agent_teltephone_iv)
    AppCompatImageView agentTeltephoneIv;
    @BindView(R.id.agent_teltephone)
    AppCompatTextView agentTeltephone;
    @BindView(R.id.agent_address)
    AppCompatTextView agentAddress;
    @BindView(R.id.service_attendance_tv)
    DrawableTextView serviceAttendanceTv;
    @BindView(R.id.return_img)
    ImageView returnImg;
    @BindView(R.id.sign_in_time)
    DrawableTextView signInTime;
    @BindView(R.id.sign_out_time)
    DrawableTextView signOutTime;
    @BindView(R.id.dotted_line)
    View dottedLine;
    @BindView(R.id.service_attendance_btn)
    LinearLayout serviceAttendanceBtn;
    @BindView(R.id.nursing_complete)
    TextView nursingComplete;
    @BindView(R.id.return_service_time_info)
    LinearLayout returnServiceTimeInfo;
    @BindView(R.id.agent_address_iv)
    AppCompatImageView agentAddressIv;
    @BindView(R.id.return_service_info)
    AppCompatTextView returnServiceInfo;
    @BindView(R.id.agent_teltephone_rl)
    RelativeLayout agentTeltephoneRl;
    @BindView(R.id.agent_address_rl)
    RelativeLayout agentAddressRl;
    @BindView(R.id.agent_rl)
    RelativeLayout agentRl;
    /**
     * Set in onViewCreated. nurseDate, the dialogs and the network callbacks use it as their
     * context, so they need the view to have been created first.
     */
    private NursingDetailsActivity activity;
    /**
     * Null until nurseDate runs, and onClick ignores taps while it is null. attendance changes
     * sign, completeFlag and servAttend on this same object, which is also handed to the
     * basic-info fragment.
     */
    public NursingDetailModel mNursing;

    @Override
    public void initData() {
        super.initData();
        // Registers this fragment on the host so the activity can reach nurseDate. Under any other
        // host the instanceof check leaves that field unset.
        if (getActivity() instanceof NursingDetailsActivity) {
            ((NursingDetailsActivity) getActivity()).mNurseDetailsPersonalInfoFragment = this;
        }
    }

    /**
     * Fills the views from the record. A null record only replaces mNursing and leaves the views
     * as they were. The agent, address and phone rows are only ever hidden here and never made
     * visible again, so a row hidden by one call stays hidden after a later call with fuller data.
     */
    public void nurseDate(NursingDetailModel mNursing) {
        this.mNursing = mNursing;
        if (this.mNursing != null) {
            this.userName.setText(mNursing.userName == null ? "" : mNursing.userName);
            // Any value other than "M", null included, is treated as female.
            if ("M".equals(mNursing.userSex)) {
                // Example: userAge 30 gives the man string followed by " · 30 岁".
                this.userSex.setText(getString(R.string.str_man).concat(" · ".concat(mNursing.userAge + " 岁")));
                Glide.with(activity)
                        .load(R.drawable.man)
                        .error(R.drawable.man)
                        .crossFade()
                        .centerCrop()
                        .into(this.userHead);
            } else {
                this.userSex.setText(getString(R.string.str_woman).concat(" · ".concat(mNursing.userAge + " 岁")));
                // Only the loaded image differs between the branches; the error fallback is the
                // man drawable in both.
                Glide.with(activity)
                        .load(R.drawable.woman)
                        .error(R.drawable.man)
                        .crossFade()
                        .centerCrop()
                        .into(this.userHead);
            }

            // Each of these three rows is hidden when its field is null or empty; otherwise its
            // text is set.
            if (TextUtils.isEmpty(mNursing.agentName)) {
                this.agentRl.setVisibility(View.GONE);
            } else {
                this.agentName.setText(mNursing.agentName);
            }
            if (TextUtils.isEmpty(mNursing.address)) {
                this.agentAddressRl.setVisibility(View.GONE);
            } else {
                this.agentAddress.setText(mNursing.address);
            }
            if (TextUtils.isEmpty(mNursing.agentPhone)) {
                this.agentTeltephoneRl.setVisibility(View.GONE);
            } else {
                this.agentTeltephone.setText(mNursing.agentPhone);
            }


            // Only distributeOrgClass 5 gets the home-nurse badge; every other value gets the
            // organization badge.
            if (mNursing.distributeOrgClass == 5) {
                this.userNurseSign.setBackgroundResource(R.drawable.icon_home_nurse);
            } else {
                this.userNurseSign.setBackgroundResource(R.drawable.icon_organization_nursinng);
            }

            // sign picks the layout. 0 shows the green sign-in button and hides the time block. 1
            // shows the orange sign-out button, the sign-in time and a placeholder for sign-out. 2
            // hides the button and shows the completed label with both times. Any other value
            // leaves these views unchanged.
            if (mNursing.sign == 0) {
                // 签到按钮
                this.serviceAttendanceBtn.setBackgroundResource(R.drawable.button_green_gradient);
                this.serviceAttendanceTv.setText(R.string.str_service_sign_in);
                // 返回服务信息
                this.returnServiceInfo.setText(R.string.str_sign_in_info);

                //  服务签到签退时间
                this.returnServiceTimeInfo.setVisibility(View.GONE);
                this.dottedLine.setVisibility(View.GONE);


            } else if (mNursing.sign == 1) {
                // 签到按钮
                this.serviceAttendanceBtn.setBackgroundResource(R.drawable.button_orange_gradient);
                this.serviceAttendanceTv.setText(R.string.str_service_sign_out);
                // 返回服务信息
                this.returnServiceInfo.setVisibility(View.VISIBLE);
                this.returnServiceInfo.setText(R.string.str_sign_out_info);

                //  服务签到签退时间
                this.returnServiceTimeInfo.setVisibility(View.VISIBLE);
                this.dottedLine.setVisibility(View.VISIBLE);

                // getFormatDateMinute is called twice, once for the null test and once for the
                // text. This branch reads servAttend.inDate, so servAttend must be set whenever
                // sign is 1.
                this.signInTime.setText(TimeTools.getFormatDateMinute(mNursing.servAttend.inDate) == null ? "" : TimeTools.getFormatDateMinute(mNursing.servAttend.inDate));
                this.signOutTime.setText(R.string.str_no_return);
            } else if (mNursing.sign == 2) {

                // 签到按钮 ，返回服务信息
                this.serviceAttendanceBtn.setVisibility(View.GONE);
                this.returnServiceInfo.setVisibility(View.GONE);
                this.nursingComplete.setVisibility(View.VISIBLE);

                //  服务签到签退时间
                this.returnServiceTimeInfo.setVisibility(View.VISIBLE);
                this.dottedLine.setVisibility(View.VISIBLE);

                // Both times come from servAttend, so it must be set whenever sign is 2.
                this.signOutTime.setText(TimeTools.getFormatDateMinute(mNursing.servAttend.outDate) == null ? "" : TimeTools.getFormatDateMinute(mNursing.servAttend.outDate));
                this.signInTime.setText(TimeTools.getFormatDateMinute(mNursing.servAttend.inDate) == null ? "" : TimeTools.getFormatDateMinute(mNursing.servAttend.inDate));
            }
        }
    }

    /**
     * Rows hidden by nurseDate cannot be clicked, so the phone case relies on agentPhone being
     * non-empty whenever its row is visible. Taps before the record arrives do nothing.
     */
    @OnClick({R.id.agent_address_rl, R.id.agent_teltephone_rl, R.id.service_attendance_btn})
    public void onClick(View view) {
        if (mNursing == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.agent_address_rl:


                // An empty address opens nothing.
                if (mNursing != null && !TextUtils.isEmpty(mNursing.address)) {
                    Bundle bundle = new Bundle();
                    // The address and the fixed type code travel to MapActivity as bundle extras.
                    bundle.putString("address", mNursing.address);
                    bundle.putInt("type", 60001);
                    startActy(MapActivity.class, bundle);
                }
                break;
            case R.id.agent_teltephone_rl:
                // Held in a final local so the dialog callback dials the number that was shown
                // when the row was tapped.
                final String phone = mNursing.agentPhone;
                MaterialDialogsHelper.showDialog(activity, phone, new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The dialog closes on any button, and only the positive one dials.
                        if (DialogAction.POSITIVE == which) {
                            StartActivityUtil.showPhone(activity, phone);
                        }
                    }
                });
                break;
            case R.id.service_attendance_btn:// 服务签到签退
                // Attendance is allowed only on the service day. serviceDate must equal the string
                // from getCurDayDate exactly, so both must use the same format. sign 0 posts a
                // sign-in (type 1), sign 1 posts a sign-out (type 2), and sign 2 does nothing.
                if (mNursing.serviceDate.equals(TimeTools.getCurDayDate())) {
                    // 服务签到
                    if (mNursing.sign == 0) {
                        attendance(1);
                        // 服务签退
                    } else if (mNursing.sign == 1) {
                        attendance(2);
                    }
                } else {
                    showToast(activity.getString(R.string.str_no_attend));
                }
                break;
        }
    }

    /**
     * type is 1 for sign-in and 2 for sign-out. Nothing is sent without a location, and
     * Double.MIN_VALUE in either coordinate counts as no fix. On errorCode 0 the completion screen
     * opens with type as its "sign" extra, and this fragment's views and record advance. A
     * non-zero errorCode changes nothing here.
     */
    void attendance(final int type) {

        BDLocation location = GpsModel.getInstance().getLocation();
        if (location != null &&
                location.getLatitude()!= Double.MIN_VALUE &&
                location.getLongitude()!= Double.MIN_VALUE){
            // 获取签到参数（1-服务签到，2-服务签退）
            String params = ReqCreateParams.attendanceParams(mNursing.planId, type, mNursing.serviceDate,
                    location.getLatitude(),
                    location.getLongitude(),
                    GlobalCache.getInstance().getReqBaseParams());
            // The request is tied to the fragment's subscriptions. onStart shows the loading
            // dialog and onFinish hides it.
            addSubscription(ApiManager.getInstance().getmApi().singn(params), new ApiCallback<ResultObject<String>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(ResultObject<String> model) {
                    if (model.errorCode == 0) {
                        Intent intent = new Intent(activity, NursingDetailsCompleteActivity.class);
                        intent.putExtra("sign", type);
                        startActivity(intent);

                        returnServiceTimeInfo.setVisibility(View.VISIBLE);
                        dottedLine.setVisibility(View.VISIBLE);

                        if (type == 1) {
                            // The shown sign-in time is the device clock at the moment of success.
                            signInTime.setText(TimeTools.getSystemDate2() == null ? "" : TimeTools.getSystemDate2());

                            serviceAttendanceBtn.setBackgroundResource(R.drawable.button_orange_gradient);
                            serviceAttendanceTv.setText(R.string.str_service_sign_out);

                            // 返回服务信息
                            returnServiceInfo.setVisibility(View.VISIBLE);
                            returnServiceInfo.setText(R.string.str_sign_out_info);

                            //  服务签到签退时间
                            returnServiceTimeInfo.setVisibility(View.VISIBLE);
                            dottedLine.setVisibility(View.VISIBLE);

                            // The shared record is updated to the new state so the next tap posts
                            // a sign-out and the basic-info fragment sees the same data. Example:
                            // sign goes from 0 to 1, completeFlag becomes 0 and inDate becomes
                            // now.
                            mNursing.setSign(1);
                            mNursing.setCompleteFlag(0);
                            // servAttend may be absent before the first sign-in. It is created
                            // here so inDate can be stored now and read again at sign-out.
                            if (mNursing.servAttend == null) {
                                mNursing.servAttend = new ServeAttendModel();
                            }
                            mNursing.servAttend.inDate = new Date();

                            // The activity's mBasicNursingInfoFragment must be set by the time the
                            // response arrives. The step number goes along with the record.
                            activity.mBasicNursingInfoFragment.nurseDate(mNursing, 1);

                        } else if (type == 2) {

                            // sign 2 and completeFlag 1 are written before the basic-info fragment
                            // is refreshed, so it receives the finished state.
                            mNursing.setSign(2);
                            mNursing.setCompleteFlag(1);
                            activity.mBasicNursingInfoFragment.nurseDate(mNursing, 2);

                            signOutTime.setText(TimeTools.getSystemDate2() == null ? "" : TimeTools.getSystemDate2());

                            // 签到按钮 ，返回服务信息
                            serviceAttendanceBtn.setVisibility(View.GONE);
                            returnServiceInfo.setVisibility(View.GONE);
                            nursingComplete.setVisibility(View.VISIBLE);

                            //  服务签到签退时间
                            returnServiceTimeInfo.setVisibility(View.VISIBLE);
                            dottedLine.setVisibility(View.VISIBLE);

                            // The sign-in time is taken from the record, which sign-in or the
                            // server's answer has set.
                            signInTime.setText(TimeTools.getFormatDateMinute(mNursing.servAttend.inDate) == null ? "" : TimeTools.getFormatDateMinute(mNursing.servAttend.inDate));
                        }
                    }
                }

                @Override
                public void onDataErr(String errMsg) {
                    // Both error paths only show the message. The views and the record keep their
                    // state, so the button can be tapped again.
                    showToast(errMsg);
                }

                @Override
                public void onFailure(String errMsg) {
                    showToast(errMsg);
                }

                @Override
                public void onFinish() {
                    hideLoadingDialog();
                }

                @Override
                public void onExitLogin() {
                }
            });

        }else {
            showToast("暂未获取到位置！");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it. ButterKnife.bind fills the @BindView fields
        // and hooks up onClick, and it must run before any of them is used.
        View rootView = inflater.inflate(R.layout.fragment_personal_info, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is NursingDetailsActivity. initData runs after the views are
        // bound and activity is set.
        activity = (NursingDetailsActivity) getActivity();
        initData();
    }

    /**
     * The state-view callbacks declared by BaseFragment do nothing in this fragment.
     */
    @Override
    public void showMSVLoading() {

    }

    @Override
    public void showMSVEmpty() {

    }

    @Override
    public void showMSVContent() {

    }

    @Override
    public void showMSVNetErr() {

    }

    @Override
    public void showMSVUnknowErr() {

    }
}
