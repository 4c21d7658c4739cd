/*
 * Feeds a list of nursing orders to NursingOrderListHolder rows. In header mode a row gets a date
 * heading only when it is the first position bound for its service day, tracked in headerMap;
 * otherwise rows use the base binding and type 1. clear() empties headerMap together with the
 * data.
 */
package com.obvovex.nursing.activity.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obvovex.nursing.activity.main.fragments.NursingOrderListHolder;
import com.lz.commonlibrary.utils.TimeTools;
import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;

import java.util.HashMap;

/**
 * function: 护理订单列表
 */
public class NursingOrderListAdapter extends RecyclerArrayAdapter<NursingDetailModel> {
    /**
     * Maps a day string to the first position bound for that day. Example: rows 0 and 1 on one
     * day, row 2 on the next: row 0 stores its day with 0 and gets a heading, row 1 gets null, row
     * 2 stores its day with 2 and gets a heading.
     */
    HashMap<String,Integer> headerMap = new HashMap<>();
    /**
     * Set only by the constructor, so the mode is fixed for the adapter's lifetime.
     */
    boolean isNeedHead = false;

    public NursingOrderListAdapter(Context context, boolean isNeedHead) {
        super(context);
        this.isNeedHead=isNeedHead;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NursingOrderListHolder(parent);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        if (isNeedHead){
            NursingOrderListHolder nursingOrderListHolder = (NursingOrderListHolder) holder;
            NursingDetailModel data = getItem(position);
            String dateOfDay = TimeTools.getYearMonthDay(TimeTools.getDateOfDay(data.firstServiceTime));
            if (!headerMap.containsKey(dateOfDay))headerMap.put(dateOfDay,position);
            // The stored Integer is unboxed for the comparison, so only the recorded position
            // receives the day text and every other row gets null.
            nursingOrderListHolder.setData(data,(headerMap.get(dateOfDay)==position)?dateOfDay:null);
        }else {
            super.OnBindViewHolder(holder, position);
            ((NursingOrderListHolder) holder).setType(1);
        }
    }




    @Override
    public void clear() {
        super.clear();
        // Emptying the map keeps old positions from blocking headings once new data is bound.
        headerMap.clear();
    }
}
