/*
 * Singleton that builds the month-calendar request from a first-day date plus the shared base
 * parameters in GlobalCache. It returns the API's Observable without subscribing to it.
 */
package com.obvovex.nursing.models;

import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.bean.NursingOfDate;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.belvalin.insurance.datalibrary.result.ResultListObject;
import com.obvovex.nursing.cache.GlobalCache;

import rx.Observable;

/**
 * 考勤日历：某月有护理计划的日期
 */
public class NursingOfDateModel {
    private static NursingOfDateModel instance;

    public static synchronized NursingOfDateModel getInstance() {
        if (instance == null) {
            instance = new NursingOfDateModel();
        }
        return instance;
    }

    /**
     * @param firstDay 该月第一天 yyyy-MM-dd
     */
    public Observable<ResultListObject<NursingOfDate>> nursingListOfDate(String firstDay) {
        // The date string is passed on as given; nothing here checks its format.
        return ApiManager.getInstance().getmApi()
                .nursingListOfDate(ReqCreateParams.ReqNursingDateOfMonthParams(firstDay,
                        GlobalCache.getInstance().getReqBaseParams()));
    }
}
