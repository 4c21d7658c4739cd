/*
 * Shows a calendar of nursing dates in multiple-selection mode and returns the day the user picks
 * to the calling screen. The presenter loads plan dates for each month and marks them as selected,
 * and the activity forwards month changes and date taps to it. Programmatic selections could
 * otherwise reach the tap listener, so the presenter detaches it with removeDateSelectedListener
 * and reattaches it with addDateSelectedListener around every selection it makes itself. The
 * chosen day passes through strDay into exitFunction, which turns it into the activity result.
 */
package com.obvovex.nursing.activity.canledar;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmeto.base.BaseActivty;
import com.jude.beam.bijection.RequiresPresenter;
import com.obvovex.nursing.R;
import com.obvovex.nursing.view.EventDecorator;
import com.lz.commonlibrary.utils.TimeTools;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RequiresPresenter(CalendarPickPresenter.class)
public class CalendarPickActivity extends BaseActivty<CalendarPickPresenter> {

    @BindView(R.id.btn_tite_back)
    Button btnTiteBack;
    @BindView(R.id.tv_tite_right)
    TextView tvTiteRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.calendar)
    MaterialCalendarView calendar;


    OnMonthChangedListener monthChangedListener = new OnMonthChangedListener() {
        @Override
        public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
            getPresenter().onMonthChanged(widget, date);
        }
    };
    /**
     * Kept in a field so the presenter can detach this same instance and reattach it later.
     */
    OnDateSelectedListener dateSelectedListener = new OnDateSelectedListener() {
        @Override
        public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            getPresenter().onDateSelected(widget, date, selected);
        }
    };

    /**
     * Holds the picked day in TimeTools' day format. The presenter sets it on a tap and the today
     * button sets it too; only exitFunction reads it.
     */
    String strDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Binding must come before initView and initListener, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    public void addDateSelectedListener() {
        calendar.setOnDateChangedListener(dateSelectedListener);
    }

    public void removeDateSelectedListener() {
        calendar.setOnDateChangedListener(null);
    }

    @Override
    public void exitFunction() {
        // When strDay is null or empty, no result is set. Otherwise the caller gets result code
        // 50000 with the day under "value" and flag 1.
        if (!TextUtils.isEmpty(strDay)) {
            Intent retIntent = new Intent();
            retIntent.putExtra("value", strDay);
            retIntent.putExtra("flag", 1);
            setResult(50000, retIntent);
        }
        super.exitFunction();
    }

    @Override
    public void initListener() {
        super.initListener();
        calendar.setOnMonthChangedListener(monthChangedListener);
        calendar.setOnDateChangedListener(dateSelectedListener);
    }

    @Override
    public void initView() {
        super.initView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        tvTitle.setText("待护理日历");
        tvTiteRight.setVisibility(View.VISIBLE);
        tvTiteRight.setText("今天");
        // Multiple mode lets the presenter mark every planned date at once. The presenter then
        // turns each user tap back into a single pick.
        calendar.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        /**
         * Simulate decorating days
         */
        new ApiSimulator().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @OnClick({R.id.btn_tite_back, R.id.tv_tite_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tite_back:
                exitFunction();
                break;
            case R.id.tv_tite_right:
                // The today shortcut fills strDay from the current date in the same format and
                // then leaves with it as the result.
                strDay = TimeTools.getFormatDateDay(new Date());
                exitFunction();
                break;
        }
    }

    private class ApiSimulator extends AsyncTask<Void, Void, List<CalendarDay>> {

        @Override
        protected List<CalendarDay> doInBackground(@NonNull Void... voids) {
            // Runs on the shared AsyncTask pool after a two-second pause. An interrupt only
            // prints the stack trace, and the work continues.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Starting two months back, 30 dates spaced five days apart span 145 days, reaching a
            // little under three months past now.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -2);

            ArrayList<CalendarDay> dates = new ArrayList<>();
            for (int i = 0; i < 30; i++) {
                CalendarDay day = CalendarDay.from(calendar);
                dates.add(day);
                calendar.add(Calendar.DATE, 5);
            }
            return dates;
        }

        @Override
        protected void onPostExecute(@NonNull List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);

            // The task can complete after the user has left, so the finishing check skips
            // decorating a calendar that is being torn down.
            if (isFinishing()) {
                return;
            }
            calendar.addDecorator(new EventDecorator(Color.parseColor("#FC9153"), calendarDays));

        }

    }
}
