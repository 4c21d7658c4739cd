/*
 * Lists one day's care items. Each row shows a status icon, the item name, its start time, and its
 * planned count, done count and duration, and each row has two tap targets. The add icon can open
 * RecordTimeDialogActivity for a result through the owning fragment, so the result lands in that
 * fragment's onActivityResult. The info area opens AddRecordDialogActivity with the item's saved
 * records. setBasicData supplies the list, service date, sign and flag, and the last three are
 * forwarded as extras. getView passes positions and items to the shared listener through view
 * tags.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalmeto.base.util.MaterialDialogsHelper;
import com.obvovex.nursing.R;
import com.lz.commonlibrary.utils.ListUtils;
import com.lz.commonlibrary.utils.TimeTools;
import com.belvalin.insurance.datalibrary.bean.NursingContent;

import java.util.List;

public class NurseDetailAdapter extends BaseAdapter {
    /**
     * Held as a Fragment instead of a Context so startActivityForResult delivers results to that
     * fragment.
     */
    private Fragment context;
    private LayoutInflater inflater;
    private List<NursingContent> mNursingContentList;
    private int mSign,mFlag;
    private String mServiceDate;
    public NurseDetailAdapter(Fragment context) {
        this.context = context;
        // The fragment must already be attached, since getActivity() is dereferenced here.
        inflater = LayoutInflater.from(context.getActivity().getApplicationContext());
    }

    @Override
    public int getCount() {
        return mNursingContentList == null ? 0 : mNursingContentList.size();
    }

    @Override
    public Object getItem(int i) {
        return mNursingContentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if(view == null) {
            view = inflater.inflate(R.layout.basic_nurse_item,null);
            vh = new ViewHolder();
            vh.mBasicNurseState = (AppCompatImageView) view.findViewById(R.id.basic_nurse_state);
            vh.mBasicNurseTitle = (AppCompatTextView) view.findViewById(R.id.basic_nurse_title);
            vh.mBasicNurseData = (AppCompatTextView) view.findViewById(R.id.basic_nurse_data);
            vh.mAddRecordImg = (AppCompatImageView) view.findViewById(R.id.add_record_iv);
            vh.mTime = (AppCompatTextView) view.findViewById(R.id.time);
            vh.mInfoLl = (RelativeLayout) view.findViewById(R.id.info_ll);
            view.setTag(vh);
        } else {
            vh = (ViewHolder)view.getTag();
        }
         NursingContent nursingContent = mNursingContentList.get(i);
        // serviceStatus 0 shows a gray dot, and the add icon then depends on mSign. Any other
        // status shows the green icon and a gray add icon. With status 0 and a sign outside 0 to
        // 2, a recycled row keeps its previous add icon.
        if (nursingContent.serviceStatus == 0) {
            vh.mBasicNurseState.setBackgroundResource(R.drawable.icon_gray_dot);
            if (mSign == 0 || mSign == 1) {
                vh.mAddRecordImg.setBackgroundResource(R.drawable.icon_record_add);
            } else if (mSign == 2) {
                vh.mAddRecordImg.setBackgroundResource(R.drawable.icon_record_add_gray);
            }

        } else {
            vh.mBasicNurseState.setBackgroundResource(R.drawable.icon_green_complete);
            vh.mAddRecordImg.setBackgroundResource(R.drawable.icon_record_add_gray);
        }
        vh.mBasicNurseTitle.setText(nursingContent.servicePlanItemName == null ? "" : nursingContent.servicePlanItemName);
        // A null start time shows as empty instead of being formatted.
        vh.mTime.setText(nursingContent.serviceStartTime == null ? "" : TimeTools.getStrHourMinute(nursingContent.serviceStartTime));
        // Example: frequency 3, two executed records and duration 30 show 共3次, 已完成2次, 时长：30分.
        // executed must be non-null for every item.
        vh.mBasicNurseData.setText("共" + nursingContent.frequency + "次" + ", " + "已完成"
                + nursingContent.executed.size() + "次" + ", " + "时长：" + nursingContent.serviceDuration + "分");
        // The add icon carries its position and the title carries its item, so the shared listener
        // can find the row's data.
        vh.mAddRecordImg.setTag(i);
        vh.mAddRecordImg.setOnClickListener(clickListener);
        vh.mBasicNurseTitle.setTag(nursingContent);
        vh.mInfoLl.setOnClickListener(clickListener);
        return view;
    }

    class ViewHolder {
        AppCompatImageView mBasicNurseState,mAddRecordImg;
        AppCompatTextView mBasicNurseTitle,mBasicNurseData,mTime;
        RelativeLayout mInfoLl;
    }
    /**
     * mFlag is stored only to be forwarded as the "flag" extra to the record screen.
     */
    public void setBasicData(List<NursingContent> data, String servicedate, int sign,int flag) {
        this.mSign = sign;
        mFlag=flag;
        this.mServiceDate = servicedate;
        this.mNursingContentList = data;
        notifyDataSetChanged();
    }
    /**
     * One listener serves every row and tells the targets apart by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_record_iv:
                    // findViewById on the clicked view returns that view itself, since its own id
                    // matches.
                    AppCompatImageView imageView = (AppCompatImageView) v.findViewById(R.id.add_record_iv);
                    int position= (int) imageView.getTag();
                    NursingContent nursingContent = mNursingContentList.get(position);
                    // Items whose status is not 0 ignore the tap. Among open items, sign 0 shows a
                    // prompt, sign 1 may open the record screen, and any other sign does nothing.
                    if (nursingContent.serviceStatus == 0) {
                       if (mSign == 0) {
                           MaterialDialogsHelper.showConfirmDialog(context.getActivity(), context.getString(R.string.str_sign_in_info));

                       }else
                        if (mSign == 1) {
                            // Records can only be added on the day the service starts
                            if (nursingContent != null && TimeTools.getCurDayDate2(nursingContent.getServiceStartTime()).equals(TimeTools.getCurDayDate())) {
                                // completednum carries the current record count, and position and
                                // flag come back in the result so the fragment can update the
                                // right item.
                                Intent intent = new Intent(context.getActivity(), RecordTimeDialogActivity.class);
                                intent.putExtra("care_list_model", mNursingContentList.get(position));
                                intent.putExtra("flag", mFlag);
                                intent.putExtra("position", position);
                                intent.putExtra("serveday", mServiceDate);
                                intent.putExtra("completednum", nursingContent.executed.size());
                                // Started from the fragment so the result reaches
                                // BasicNursingInfoFragment.onActivityResult with RECORD_TIME_EQUEST.
                                context.startActivityForResult(intent, NursingDetailsActivity.RECORD_TIME_EQUEST);
                            } else {
                                // Shown when today does not match the day of the item's service
                                // start time.
                                Toast.makeText(context.getActivity(), "当前不在护理日期内", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                case R.id.info_ll:
                    // The info area contains the title view, and the title's tag holds this row's
                    // item.
                    AppCompatTextView appCompatTextView = (AppCompatTextView) v.findViewById(R.id.basic_nurse_title);
                    NursingContent nursingContent1 = (NursingContent) appCompatTextView.getTag();
                    // Opens the record list only when at least one record exists, which
                    // AddRecordDialogActivity needs because it reads executed.size().
                    if (!ListUtils.isEmpty(nursingContent1.executed)) {
                        Intent intent = new Intent(context.getActivity(), AddRecordDialogActivity.class);
                        intent.putExtra("care_list_model",nursingContent1);
                        context.startActivity(intent);
                    } else {
                        MaterialDialogsHelper.showConfirmDialog(context.getActivity(), context.getString(R.string.str_no_record));
                    }
                    break;
            }
        }
    };
}
