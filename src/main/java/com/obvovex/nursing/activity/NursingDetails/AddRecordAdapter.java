/*
 * Lists the saved service sessions of one care item as numbered rows, each showing when the record
 * was created and how many minutes it lasted. The owner hands the list in through
 * setRecordTimeData, which swaps the reference and redraws. Until then the count is zero. getView
 * reuses row views through a ViewHolder kept in each view's tag.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvovex.nursing.R;
import com.belvalin.insurance.datalibrary.bean.RecordTime;

import java.util.List;

public class AddRecordAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<RecordTime> mRecordTimeList;

    public AddRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    @Override
    public int getCount() {
        // A list that has not been set yet counts as zero rows, so the list shows nothing instead
        // of failing before data arrives.
        return mRecordTimeList == null ? 0 : mRecordTimeList.size();
    }

    @Override
    public Object getItem(int i) {
        return mRecordTimeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if(view == null) {
            // Inflated only when the list has no recycled row to reuse; the holder caches the two
            // text views so later passes skip the lookups.
            view = inflater.inflate(R.layout.add_record_item,null);
            vh = new ViewHolder();
            vh.recordNum = (AppCompatTextView) view.findViewById(R.id.record_num);
            vh.recordDetail = (AppCompatTextView)view.findViewById(R.id.record_detail);
            view.setTag(vh);
        } else {
            vh = (ViewHolder)view.getTag();
        }
        RecordTime recordTime = mRecordTimeList.get(i);
        // The label uses a 1-based position, so row 0 reads 第1次 and row 2 reads 第3次.
        vh.recordNum.setText("第" + (i + 1) + "次");
        vh.recordDetail.setText(recordTime.createTime + "，" + recordTime.serveTime + "分钟");
        return view;
    }

    class ViewHolder {
        AppCompatTextView recordNum,recordDetail;
    }
    /**
     * Stores the caller's list reference itself, so later edits to that list appear after the next
     * notifyDataSetChanged.
     */
    public void setRecordTimeData(List<RecordTime> data) {
        this.mRecordTimeList = data;
        notifyDataSetChanged();
    }
}
