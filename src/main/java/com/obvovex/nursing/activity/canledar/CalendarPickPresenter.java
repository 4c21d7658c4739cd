/*
 * Loads the dates that have nursing plans for a month, marks them on the activity's calendar, and
 * turns a user tap into the picked day before closing the screen. A load runs with the first day
 * of the current month on creation, and again with the first day of each month the user pages to.
 * Marking and unmarking happen with the activity's date listener detached, so only real taps reach
 * onDateSelected.
 */
package com.obvovex.nursing.activity.canledar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalmeto.base.BasePresenter;
import com.obvovex.nursing.http.ApiCallback;
import com.obvovex.nursing.models.NursingOfDateModel;
import com.lz.commonlibrary.utils.ListUtils;
import com.lz.commonlibrary.utils.TimeTools;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.belvalin.insurance.datalibrary.bean.NursingOfDate;
import com.belvalin.insurance.datalibrary.result.ResultListObject;

import java.util.Date;

public class CalendarPickPresenter extends BasePresenter<CalendarPickActivity> {
    @Override
    protected void onCreate(@NonNull CalendarPickActivity activity, Bundle savedState) {
        super.onCreate(activity, savedState);
        loadData(getFirstDayStr());
    }

    /**
     * The request shows the loading dialog on start and hides it on finish. Data errors, network
     * failures and login expiry are ignored, leaving the calendar as it was.
     */
    void loadData(final String firstDay) {
        addSubscription(NursingOfDateModel.getInstance().nursingListOfDate(firstDay), new ApiCallback<ResultListObject<NursingOfDate>>() {
            @Override
            public void onFinish() {
                getView().hideLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                getView().showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultListObject<NursingOfDate> res) {
                // A missing or empty list returns before the listener is touched, so the listener
                // stays attached.
                if (res == null || ListUtils.isEmpty(res.getResponse()))
                    return;
                if (!ListUtils.isEmpty(res.getResponse())) {
                    int count = res.getResponse().size();
                    getView().removeDateSelectedListener();
                    for (int i = 0; i < count; i++) {
                        NursingOfDate temp = res.getResponse().get(i);
                        if (!TextUtils.isEmpty(temp.planDate)) {
                            // Entries with an empty plan date are skipped. Every other entry is
                            // parsed by TimeTools and marked as selected.
                            Date date = TimeTools.getDateOfDay(temp.planDate);
                            getView().calendar.setDateSelected(date, true);

                        }
                    }
                    getView().addDateSelectedListener();
                }
            }

            @Override
            public void onDataErr(String err) {

            }

            @Override
            public void onFailure(String err) {

            }

            @Override
            public void onExitLogin() {

            }
        });
    }

    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        String day = carlendar2Str(date, true);
        loadData(day);
    }

    String carlendar2Str(CalendarDay carlendarDate, boolean isFirst) {
        // CalendarDay months are zero-based here, so month index 2 is written as "03". With
        // isFirst the day is always "01"; otherwise a day of 7 becomes "07".
        int month = carlendarDate.getMonth() + 1;
        StringBuilder sb = new StringBuilder();
        sb.append(carlendarDate.getYear()).append("-");
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        sb.append("-");
        if (isFirst) {
            sb.append("01");
        } else {
            int day = carlendarDate.getDay();
            if (day < 10)
                sb.append("0");
            sb.append(day);

        }
        String str = sb.toString();

        sb.delete(0, sb.length());
        return str;
    }

    String getFirstDayStr() {
        String nowDate = TimeTools.getFormatDateDay(new Date());
        // Assumes the formatted date has at least three dash-separated parts. It replaces the
        // third part with "01" and keeps the year and month.
        String[] strArray = nowDate.split("-");
        strArray[2] = "01";
        StringBuilder sb = new StringBuilder();
        sb.append(strArray[0]).append("-").append(strArray[1]).append("-").append(strArray[2]);
        String str = sb.toString();
        sb.delete(0, sb.length());
        return str;
    }

    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // A tap on an unmarked day selects it. The day is unselected again at once with the
        // listener off, so the calendar keeps showing only plan dates, and the day is then
        // returned.
        if (selected) {
            getView().removeDateSelectedListener();
            getView().calendar.setDateSelected(date, false);
            getView().addDateSelectedListener();
            getView().strDay = carlendar2Str(date, false);
            getView().exitFunction();
        } else {
            // A tap on a marked plan date unselects it. strDay is cleared, so exitFunction closes
            // the screen without setting a result.
            getView().strDay = null;
            getView().exitFunction();
        }
    }
}
