/*
 * Loads per-day nursing plan lists from the API and fills the view's adapter for the today,
 * waiting and finished list types the code branches on. It handles the initial load,
 * pull-to-refresh and load-more. refresh and loadMore set the isDrop and pullType fields before
 * calling loadData, and its callback reads those fields to decide whether to replace or append
 * items. The callback writes the view's strDay and mDateFlag and this presenter's mRefreshTime,
 * which later refresh and loadMore calls use as the next request date. itemClick hands the tapped
 * item to the details screen through Intent extras and fields on App.
 */
package com.obvovex.nursing.activity.main.fragments;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalmeto.base.BasePresenter;
import com.obvovex.nursing.App;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.NursingDetails.NursingDetailsActivity;
import com.obvovex.nursing.cache.GlobalCache;
import com.obvovex.nursing.http.ApiCallback;
import com.lz.commonlibrary.utils.ListUtils;
import com.lz.commonlibrary.utils.NetManagerUtil;
import com.lz.commonlibrary.utils.TimeTools;
import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;
import com.belvalin.insurance.datalibrary.bean.NursingListModel;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResultListObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class NursingOrderListPresenter extends BasePresenter<NursingOrderListFragment> {

    /**
     * Days returned by the last successful request; each day carries its plans in
     * nursingServicePlanBaseRspDTOList. For the waiting list this is swapped for a reversed copy.
     */
    List<NursingListModel> mNursingList;
    /**
     * Date that pull-to-refresh requests for lists other than finished; refresh seeds it with the
     * current day when empty, and onSuccess moves it.
     */
    String mRefreshTime ;
    /**
     * Sent with each request: refresh sets 1 when the view flag is 0 and null otherwise, and
     * loadMore sets 2; loadData may rewrite it for the finished list.
     */
    Integer pullType;
    String nullLodingTime;
    String mXTime;
    //加载方式
    int isDrop = 0;//0加载初始数据1下拉刷新2上拉加载

    /**
     * Reset to 1 by the initial load and refresh, raised by loadMore and lowered again when a
     * load-more request fails.
     */
    int pageIndex = 1;
    /**
     * Once the adapter holds this many items, success callbacks and loadMore call stopMore, and
     * loadMore sends no request.
     */
    int total = 50;//最多加载条数


    /**
     * Returns early if the view is gone or finishing, then checks the network. It resets the page,
     * picks the loading or content state, adjusts pullType and subscribes to the nursingList
     * request for the given date.
     */
    private void loadData(String date) {
        if (null == getView()
                || null == getView().getActivity()
                || getView().getActivity().isFinishing())
            return;
        // Without a network the toast always shows, but only the initial load switches to the
        // full-screen error, so refresh and load-more keep the current list.
        if (null != getView() && !NetManagerUtil.checkNetIsAvailable(getView().getActivity().getApplicationContext())) {
            getView().showToast(R.string.check_net);
            if (isDrop == 0) {
                getView().showMSVNetErr();
            }
            return;
        }
        // Initial and refresh loads restart from the first page; load-more keeps the page already
        // raised by loadMore.
        if (isDrop == 0
                || isDrop == 1){
            pageIndex = 1;
        }
        if (isDrop == 0){
            getView().showMSVLoading();
        }else {
            getView().showMSVContent();
        }

        // Finished list only: a load-more value of 2 is sent as 1, and any other non-null value,
        // such as refresh's 1, is cleared to null. Other lists send pullType unchanged.
        if (pullType != null && pullType == 2
                && getView().type == NursingOrderListFragment.FinishedNursing){
            pullType = 1;
        }else if (pullType != null && getView().type == NursingOrderListFragment.FinishedNursing ){
            pullType = null;
        }

        addSubscription(
                ApiManager.getInstance().getmApi().nursingList(ReqCreateParams.nursingList(date, getView().type,pullType,
                        GlobalCache.getInstance().getReqBaseParams())),
                new ApiCallback<ResultListObject<NursingListModel>>() {

                    @Override
                    public void onSuccess(ResultListObject<NursingListModel> data) {

                        mNursingList = data.response;
                        // Clearing flag here sends the next refresh down its pullType 1 path
                        // instead of reloading strDay.
                        if (getView().flag ==1) getView().flag =0;

                        // Only initial and refresh responses may clear the adapter and move
                        // mRefreshTime; load-more responses skip to the append step.
                        if(isDrop !=2) {
                            // Only the first day's plan list is checked before the whole adapter
                            // is cleared; an answer with no days skips to the empty check below.
                            if (!ListUtils.isEmpty(mNursingList)) {
                                if (!ListUtils.isEmpty(mNursingList.get(0).nursingServicePlanBaseRspDTOList)) {
                                    getView().adapter.clear();
                                    if (getView().type == NursingOrderListFragment.WatingNursing) {
                                        // Waiting-list days are shown in the reverse of the order
                                        // the server returned.
                                        mNursingList = getSort(mNursingList);
                                    }
                                }
                                // Both branches leave mRefreshTime equal to the first day's
                                // service date. If mRefreshTime is day D and the first day is D-1,
                                // it steps back one day; if the first day is D-3, it jumps
                                // straight to D-3.
                                String time1 = TimeTools.getReduceDateStr(mRefreshTime, 1L);
                                if (time1.equals(mNursingList.get(0).getServiceDate())) {
                                    mRefreshTime = TimeTools.getReduceDateStr(mRefreshTime, 1L);
                                } else {
                                    mRefreshTime = mNursingList.get(0).getServiceDate();
                                }
                            }

                            if (ListUtils.isEmpty(mNursingList)) {
                                getView().showMSVEmpty();
                            }else {
                                getView().showMSVContent();
                            }
                        }

                        if (!ListUtils.isEmpty(mNursingList)){
                            // The today list shows only the first day's plans, and only when that
                            // day matches today's date; otherwise it stops paging.
                            if (getView().type == NursingOrderListFragment.TodayNursing){
                                if (!ListUtils.isEmpty(mNursingList.get(0).nursingServicePlanBaseRspDTOList)
                                        &&
                                        mNursingList.get(0).getServiceDate().equals(TimeTools.getYearMonthDay(new Date()))){
                                    getView().adapter.addAll(mNursingList.get(0).nursingServicePlanBaseRspDTOList);
                                }else {
                                    getView().adapter.stopMore();
                                }

                            }else {
                                // Finished list with pullType left null, after an initial load or
                                // after loadData cleared refresh's value: the response replaces
                                // the existing items.
                                if(getView().type == NursingOrderListFragment.FinishedNursing & pullType ==null){
                                    getView().adapter.clear();
                                }
                                // The other lists append each day's plans in order. A day with no
                                // plans calls stopMore, but the loop keeps adding the days after
                                // it.
                                int size = mNursingList.size();

                                for (int i = 0;i<size;i++){
                                    if (!ListUtils.isEmpty(mNursingList.get(i).nursingServicePlanBaseRspDTOList)) {
                                        getView().adapter.addAll(mNursingList.get(i).nursingServicePlanBaseRspDTOList);
                                    }else {
                                        getView().adapter.stopMore();
                                    }
                                    // The last day's date becomes strDay, the date the next
                                    // loadMore requests.
                                    if (i == (size-1 )){
                                        // One-shot mDateFlag path. If the first day has plans,
                                        // strDay and mRefreshTime take the last day's date.
                                        // Otherwise strDay is one day after mRefreshTime,
                                        // mRefreshTime is the day after the current day, and the
                                        // list is emptied. The flag is then reset.
                                        if(getView().mDateFlag == 1){
                                            if (mNursingList.get(0).getNursingServicePlanBaseRspDTOList().size() > 0) {
                                                getView().strDay = mNursingList.get(i).serviceDate;
                                                mRefreshTime = mNursingList.get(i).serviceDate;
                                            } else {
                                                getView().strDay = TimeTools.getAddDateStr(mRefreshTime, 1L);
                                                mRefreshTime = TimeTools.getAddDateStr(TimeTools.getCurDayDate(),1L);
                                                getView().adapter.clear();
                                            }
                                            getView().mDateFlag = 0;
                                        }else {
                                            if (getView().type == NursingOrderListFragment.FinishedNursing && isDrop == 1){
                                                mXTime = mNursingList.get(i).serviceDate;
                                            }
                                            getView().strDay = mNursingList.get(i).serviceDate;
                                        }

                                    }
                                }
                            }
                        }else {
                            getView().adapter.stopMore();
                        }
                        // Cap check after every success: at 50 or more items, paging stops
                        // whatever the response held.
                        if (getView().adapter.getCount() >= total){
                            getView().adapter.stopMore();
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed load-more lowers pageIndex again and shows the list's footer
                        // error; other loads set the full-screen network error. The adapter count
                        // then picks the content or empty state.
                        if (isDrop == 2){
                            pageIndex--;
                            getView().easyrlv.showError();
                        }else {
                            getView().showMSVNetErr();
                        }
                        if (getView().adapter.getCount() > 0){
                            getView().showMSVContent();
                        }else {
                            getView().showMSVEmpty();
                        }
                    }

                    @Override
                    public void onDataErr(String error) {
                        // Data errors are handled the same way as request failures.
                        if (isDrop == 2){
                            pageIndex--;
                            getView().easyrlv.showError();
                        }else {
                            getView().showMSVNetErr();
                        }
                        if (getView().adapter.getCount() > 0){
                            getView().showMSVContent();
                        }else {
                            getView().showMSVEmpty();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (getView().adapter.getCount() > 0){
                            getView().showMSVContent();
                        }else {
                            getView().showMSVEmpty();
                        }
                    }

                    @Override
                    public void onExitLogin() {
                    }

                });
    }

    /**
     * Builds a new list in reverse order by inserting each element at index 0, leaving the input
     * as it was; [A, B, C] becomes [C, B, A].
     */
    private  List<NursingListModel> getSort(List<NursingListModel> list) {
        List<NursingListModel> resultList = new ArrayList<>();
        Iterator<NursingListModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            resultList.add(0, iterator.next());
        }
        return resultList;
    }

    /**
     * Opens the details screen with the plan id and first service time as extras, and stores the
     * tapped model and its position on App for that screen to read.
     */
    public void itemClick(int position) {
        Intent intent = new Intent(getView().getActivity(), NursingDetailsActivity.class);
        NursingDetailModel nursingDetailModel = getView().adapter.getItem(position);
        intent.putExtra("plan_id", nursingDetailModel.planId);
        intent.putExtra("first_server_time", nursingDetailModel.firstServiceTime);
        nursingDetailModel.setFirstServiceTime(nursingDetailModel.firstServiceTime);
        nursingDetailModel.setCompleteFlag(nursingDetailModel.completeFlag);
        App.getInstance().nursingDetail = nursingDetailModel;
        App.getInstance().position = position;
        getView().getActivity().startActivity(intent);
    }

    @Override
    protected void onCreateView(@NonNull NursingOrderListFragment view) {
        super.onCreateView(view);
        if (null == getView()
                || null == getView().getActivity()
                || getView().getActivity().isFinishing())
            return;

        if(getView().adapter.getCount() == 0) {
            pageIndex = 1;
            isDrop = 0;
            loadData(TimeTools.getCurDayDate());
        }else {
            getView().showMSVContent();
        }

    }

    /**
     * 上拉加载
     */
    public void loadMore() {
        if (null == getView()
                || null == getView().getActivity()
                || getView().getActivity().isFinishing())
            return;

        // Without a network, shows the footer error and returns before pageIndex or isDrop change.
        boolean isHaveNet = NetManagerUtil.checkNetIsAvailable(getView().getActivity().getApplicationContext());
        if (!isHaveNet && getView().adapter != null){
            if (!isHaveNet)
                getView().easyrlv.showError();
            return;
        }

        // At the cap, paging stops before pageIndex is raised.
        if(getView().adapter.getCount() >= total){
            getView().adapter.stopMore();
            return;
        }
        // isDrop 2 makes the callback append rather than replace; pullType 2 is set before
        // loadData rewrites it for the finished list.
        pageIndex++;
        isDrop = 2;
        pullType = 2;
        // Each list type requests from strDay, the last day recorded by the previous success;
        // nothing is requested while strDay is empty.
        switch (getView().type){
            case NursingOrderListFragment.TodayNursing:
            case NursingOrderListFragment.WatingNursing:{
                if (!TextUtils.isEmpty(getView().strDay)){
                    loadData(getView().strDay);
                }
            }
            break;
            case NursingOrderListFragment.FinishedNursing:{
                if (!TextUtils.isEmpty(getView().strDay)){
                    if (isDrop ==2){
                        loadData(getView().strDay);
                    }else {
                        loadData(TimeTools.getReduceDateStr(getView().strDay,1L));
                    }
                }
            }
            break;
            default:
            break;
        }

    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        if (null == getView()
                || null == getView().getActivity()
                || getView().getActivity().isFinishing())
            return;

        // Without a network, only the refresh spinner is stopped; no state changes.
        boolean isHaveNet = NetManagerUtil.checkNetIsAvailable(getView().getActivity().getApplicationContext());
        if (!isHaveNet && getView().adapter != null){
            if (!isHaveNet)
                getView().easyrlv.setRefreshing(false);
            return;
        }


        pageIndex = 1;
        isDrop = 1;
        // With flag 0, the first refresh seeds mRefreshTime with the current day and requests it.
        // After that, the finished list reloads from the current day and the other lists from
        // mRefreshTime.
        if(getView().flag == 0) {
            pullType = 1;
            if (TextUtils.isEmpty(mRefreshTime)) {
                mRefreshTime = TimeTools.getCurDayDate();
                loadData(mRefreshTime);
            }else {
                if (getView().type == NursingOrderListFragment.FinishedNursing){
                    if (isDrop == 1){
                        loadData(TimeTools.getCurDayDate());
                    }else {
                        loadData(getView().strDay);
                    }
                }else {
                    loadData(mRefreshTime);
                }
            }

        }else {
            // With flag set, pullType is cleared and strDay is reloaded; a successful response
            // then resets flag to 0.
            pullType = null;
            loadData(getView().strDay);
        }

    }

}
