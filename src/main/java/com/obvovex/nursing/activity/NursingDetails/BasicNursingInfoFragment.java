/*
 * Shows one day's care items for a nursing detail and records each newly finished session in
 * memory. initData hands the host NursingDetailsActivity a reference to this fragment, and the
 * host then passes data in through nurseDate, which also keeps it in
 * App.getInstance().nursingDetail. Row taps in NurseDetailAdapter start the record screen from
 * this fragment. The result comes back in onActivityResult, which appends a RecordTime to the
 * chosen item, updates its counts and status, and refreshes the list. nurseDate must have built
 * the adapter before a result arrives.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmeto.base.BaseFragment;
import com.obvovex.nursing.App;
import com.obvovex.nursing.R;
import com.obvovex.nursing.view.SharedUtils;
import com.lz.commonlibrary.utils.ListUtils;
import com.lz.commonlibrary.widget.NoScrollListView;
import com.belvalin.insurance.datalibrary.bean.NursingContent;
import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;
import com.belvalin.insurance.datalibrary.bean.RecordTime;

import java.util.ArrayList;

/**
 * 基本护理
 */
public class BasicNursingInfoFragment extends BaseFragment {
    @BindView(R.id.line)
    AppCompatTextView line;
    @BindView(R.id.basic_nurse)
    AppCompatTextView basicNurse;
    @BindView(R.id.basic_nursing_list)
    NoScrollListView basicNursingList;
    @BindView(R.id.basic_nursing_line)
    View basicNursingLine;
    @BindView(R.id.basic_nurse_ll)
    LinearLayout basicNurseLl;
    /**
     * serveTime, recordTime and executeDate hold the values from the most recent record result.
     */
    public int serveTime;
    public RecordTime recordTime;
    public String executeDate;
    private  String mServerDay;
    /**
     * mPosition indexes mNursing.detailList and comes from the "position" extra that the adapter
     * sent out.
     */
    private int mFlag,mPosition;
    private NursingDetailModel mNursing;
    /**
     * Passed to the adapter, where it decides what tapping a row's add icon does.
     */
    private int mSign;
    private NurseDetailAdapter mNurseDetailAdapter;

    @Override
    public void initData() {
        super.initData();
        // Registers with the host only when the host is NursingDetailsActivity; any other host
        // never receives this reference.
        if(getActivity() instanceof NursingDetailsActivity) {
            ((NursingDetailsActivity)getActivity()).mBasicNursingInfoFragment = this;
        }
    }

    public void nurseDate(NursingDetailModel nursing, int sign) {
        this.mSign = sign;
        this.mNursing = nursing;
        // Shared copy that onActivityResult reads back later.
        App.getInstance().nursingDetail = this.mNursing;
        // Header colour and title follow the stored UserClass value: "1" and "2" each pick a
        // colour and string, and any other value leaves the layout defaults.
        if (SharedUtils.getString(getActivity(),"UserClass","").equals("1")) {
            line.setBackgroundResource(R.color.color_main);
            basicNurse.setText(R.string.str_basic_nurse);
            basicNurse.setTextColor(getActivity().getResources().getColor(R.color.color_main));
        } else if(SharedUtils.getString(getActivity(),"UserClass","").equals("2")) {
            line.setBackgroundResource(R.color.color_app_blue);
            basicNurse.setText(R.string.str_extern_nurse);
            basicNurse.setTextColor(getActivity().getResources().getColor(R.color.color_app_blue));
        }
        // A null model changes nothing. An empty detailList hides the list, its header block and
        // the divider together.
        if (mNursing != null) {
            if (!ListUtils.isEmpty(mNursing.detailList)) {
                // A new adapter is built on each call with this fragment as owner, so record
                // screens started from rows report back here.
                mNurseDetailAdapter = new NurseDetailAdapter(this);
                basicNursingList.setVisibility(View.VISIBLE);
                basicNurseLl.setVisibility(View.VISIBLE);
                basicNursingLine.setVisibility(View.VISIBLE);
                basicNursingList.setAdapter(mNurseDetailAdapter);
                // The flag is fixed at 1 here; the adapter forwards it to the record screen as
                // "flag".
                mNurseDetailAdapter.setBasicData(mNursing.detailList, mNursing.serviceDate, mSign, 1);
            } else {
                basicNursingList.setVisibility(View.GONE);
                basicNurseLl.setVisibility(View.GONE);
                basicNursingLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RECORD_TIME_EQUEST is the request code the adapter uses to open the record screen
        // through this fragment.
        if (requestCode == NursingDetailsActivity.RECORD_TIME_EQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The result intent must be non-null whenever the result is RESULT_OK.
                executeDate = data.getStringExtra("record_executedate");
                serveTime = data.getIntExtra("record_servetime", 0);
                mServerDay = data.getStringExtra("serveday");
                mFlag= data.getIntExtra("flag",0);
                mPosition= data.getIntExtra("position",0);
                recordTime = new RecordTime();
                recordTime.setExecuteDate(executeDate);
                recordTime.setServeTime(serveTime);
                recordTime.setCreateTime(mServerDay);
                // Reads the model from App rather than the field, so the result applies to
                // whatever nursingDetail App holds right now.
                mNursing=App.getInstance().nursingDetail;
                // With no "position" extra the index defaults to 0, so the first item would get
                // the record.
                NursingContent nursingContent = mNursing.detailList.get(mPosition);
                if (nursingContent.executed == null) {
                    nursingContent.executed = new ArrayList<>();
                }
                // Example: frequency 3 with two records gives setCompletedTimes(3). The frequency
                // check compares against 2 and fails. The append makes the size 3, completedTimes
                // becomes 3, the second check matches and sets serviceStatus to 1.
                mNursing.detailList.get(mPosition).setCompletedTimes(nursingContent.executed.size() + 1);
                if (mNursing.detailList.get(mPosition).getFrequency() == nursingContent.executed.size() ) {
                    mNursing.detailList.get(mPosition).setServiceStatus(1);
                }
                mNursing.detailList.get(mPosition).setServiceDuration(nursingContent.serviceDuration );
                nursingContent.executed.add(recordTime);
                nursingContent.completedTimes = nursingContent.executed.size();
                if (nursingContent.frequency == nursingContent.completedTimes) {
                    nursingContent.serviceStatus = 1;
                }
                // The adapter is non-null only when nurseDate saw a non-empty detailList.
                mNurseDetailAdapter.notifyDataSetChanged();
             }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_nurse_info, container, false);
        // Binds the annotated fields to this fragment's own inflated root.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs once the views exist, so the host can call nurseDate on bound views.
        initData();
    }

    /**
     * BaseFragment's state hooks are implemented as no-ops here.
     */
    @Override
    public void showMSVLoading() {
    }

    @Override
    public void showMSVEmpty() {

    }

    @Override
    public void showMSVNetErr() {

    }

    @Override
    public void showMSVUnknowErr() {

    }

    @Override
    public void showMSVContent() {

    }


}
