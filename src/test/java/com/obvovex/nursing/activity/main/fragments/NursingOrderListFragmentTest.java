/*
 * Exercises the three visit-list tabs of MainActivity against seeded visits, with dates computed
 * relative to today. The static helpers form a toolkit that the presenter test also imports
 * statically. tab opens a tab and waits for rows, and rows flattens the adapter into "name
 * yyyy-MM-dd" strings. scrollToEnd and pullDown trigger load-more and refresh. pick runs the
 * calendar screen and feeds its result back by hand, and the tap overloads search the calendar's
 * views for a day cell. tab and mine-style helpers need login() before anything else, and tab
 * itself calls it.
 */
package com.obvovex.nursing.activity.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;
import com.belvalin.insurance.datalibrary.request.ReqCreateParams;
import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.NursingDetails.NursingDetailsActivity;
import com.obvovex.nursing.activity.canledar.CalendarPickActivity;
import com.obvovex.nursing.activity.main.MainActivity;
import com.obvovex.nursing.cache.GlobalCache;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The visit lists of MainActivity's tabs, against the seed (nurse01: P1001 张桂兰, P1002 王建国). */
public class NursingOrderListFragmentTest extends AppTestBase {
    /**
     * Indexed by DayOfWeek.ordinal(), which puts MONDAY at 0, so the array must begin with Monday;
     * a Sunday gives ordinal 6, the last entry.
     */
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /**
     * Returns ISO yyyy-MM-dd, the same form as the first ten characters of firstServiceTime that
     * rows compares against; for example, offset -1 gives yesterday's date.
     */
    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static String week(int offset) {
        return WEEK[LocalDate.now().plusDays(offset).getDayOfWeek().ordinal()];
    }

    /** Logs in, opens the main screen and switches to the tab (0 today, 1 waiting, 2 finished) with rg_tab. */
    static NursingOrderListFragment tab(int index) {
        // tab logs in itself, so callers need no separate login.
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button order must match the fragment tags: index 0 is today, 1 is waiting and 2 is
        // finished.
        int[] ids = {R.id.radiobtn_main_today_nursing, R.id.radiobtn_main_wating_nursing, R.id.radiobtn_main_finished};
        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(ids[index]);
        // Draining the looper commits the fragment transaction the check started, so the tag
        // lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        final NursingOrderListFragment f = (NursingOrderListFragment) main.getSupportFragmentManager().findFragmentByTag("" + index);
        waitUntil("the list", new Callable<Boolean>() {
            public Boolean call() {
                // The wait needs at least one row, so this helper cannot be used for a tab
                // expected to stay empty; the presenter test looks such tabs up by tag instead.
                return f.adapter.getCount() > 0;
            }
        });
        return f;
    }

    /** The list's visits as "name day", in order. */
    static List<String> rows(NursingOrderListFragment f) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < f.adapter.getCount(); i++) {
            NursingDetailModel m = f.adapter.getItem(i);
            // Relies on firstServiceTime starting with a ten-character date, as in "yyyy-MM-dd
            // 14:30:00"; a shorter value would throw.
            out.add(m.userName + " " + m.firstServiceTime.substring(0, 10));
        }
        return out;
    }

    /** Scrolls down as a finger would until the end; the load-more footer loads when it comes into view. */
    static void scrollToEnd(final NursingOrderListFragment f, final int expectedCount) {
        RecyclerView rv = f.easyrlv.getRecyclerView();
        // canScrollVertically(1) is true while content remains below. Steps of 100 px, each
        // followed by an idle, let layout and footer binding happen between moves, just as a drag
        // would.
        while (rv.canScrollVertically(1)) {
            rv.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loop can stop before the appended rows arrive, so the count is polled until it
        // reaches expectedCount.
        waitUntil("more rows", new Callable<Boolean>() {
            public Boolean call() {
                return f.adapter.getCount() >= expectedCount;
            }
        });
    }

    /** Pulls the list down: runs the listener that the list's SwipeRefreshLayout was given (no gesture animation here). */
    static void pullDown(SwipeRefreshLayout s) throws Exception {
        // The listener sits in the private field "mListener". Calling onRefresh directly does not
        // set the refreshing flag, so any spinner state the test set by hand stays as it was.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(s)).onRefresh();
    }

    /** Opens the calendar with the title button, taps the day (offset from today) and hands its result back. */
    static void pick(NursingOrderListFragment f, int offset) throws Exception {
        // next is expected to return the CalendarPickActivity that the title button started.
        f.getView().findViewById(R.id.iv_title_right).performClick();
        CalendarPickActivity calendar = next(f.getActivity());
        tap((MaterialCalendarView) calendar.findViewById(R.id.calendar), LocalDate.now().plusDays(offset));
        assertTrue(calendar.isFinishing());
        // Results are not delivered back automatically here. receiveResult passes the calendar's
        // request intent, result code and data to the fragment's activity, which routes them to
        // the fragment.
        shadowOf(f.getActivity()).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(),
                shadowOf(calendar).getResultIntent());
    }

    /** Taps a day of the calendar, paging to its month first. */
    public static void tap(MaterialCalendarView calendar, LocalDate day) throws Exception {
        // CalendarDay months are zero-based, hence the -1. Only one goToNext is made, so the day
        // must fall in the shown month or the next; the offsets used here are at most six days.
        if (calendar.getCurrentDate().getMonth() != day.getMonthValue() - 1) calendar.goToNext();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tap(calendar, CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth())));
    }

    /**
     * Searches depth-first for a shown CheckedTextView whose getDate equals day. It returns that
     * view's click result, or false when no cell matches. The isShown check skips cells that are
     * laid out but not on screen.
     */
    static boolean tap(View v, CalendarDay day) throws Exception {
        if (v instanceof CheckedTextView && v.isShown()) {
            Method date = v.getClass().getMethod("getDate");
            date.setAccessible(true);
            if (day.equals(date.invoke(v))) return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i), day)) return true;
        }
        return false;
    }

    @Test
    public void todayListRefreshesAndOpensTheVisit() throws Exception {
        final NursingOrderListFragment f = tab(0);
        String shown = texts(f.getView()).toString();
        // Each row reads as status, name, relative day with time, phone and address, joined in the
        // order texts collects them.
        assertTrue(shown, shown.contains("护理中, 张桂兰, 今天 09:00, 13900000011, 杭州市西湖区北山街道曙光路18号"));
        assertTrue(shown, shown.contains("护理中, 王建国, 今天 14:30, 13900000012, 杭州市拱墅区米市巷街道湖墅南路56号"));
        RecyclerView rv = f.easyrlv.getRecyclerView();
        // Children 0 and 1 are the first two visits, and their badges differ by the kind of
        // nursing.
        ImageView badge = rv.getChildAt(0).findViewById(R.id.user_nurse_sign);
        assertEquals(R.drawable.icon_family_nursing, shadowOf(badge.getDrawable()).getCreatedFromResId());
        badge = rv.getChildAt(1).findViewById(R.id.user_nurse_sign);
        assertEquals(R.drawable.icon_organization_nursinng, shadowOf(badge.getDrawable()).getCreatedFromResId());

        // 王建国's visit is signed in and out elsewhere; a pull to refresh shows it finished
        for (int type = 1; type <= 2; type++) {
            ApiManager.getInstance().getmApi().singn(ReqCreateParams.attendanceParams("P1002", type, day(0), 30.2, 120.1,
                    GlobalCache.getInstance().getReqBaseParams())).toBlocking().first();
        }
        pullDown(f.easyrlv.getSwipeToRefresh());
        waitUntil("王建国 finished", new Callable<Boolean>() {
            public Boolean call() {
                return texts(f.getView()).toString().contains("已完成, 王建国, 今天 14:30");
            }
        });
        // Still two rows, so the refresh replaced the list instead of appending to it.
        assertEquals(2, f.adapter.getCount());

        // a tap opens the visit's details (their screen has its own test)
        rv.getChildAt(1).performClick();
        // Child 1 is the P1002 visit, and the intent carries its plan id and its full start time
        // with seconds.
        Intent details = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(NursingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("P1002", details.getStringExtra(NursingDetailsActivity.PLAN_ID));
        assertEquals(day(0) + " 14:30:00", details.getStringExtra(NursingDetailsActivity.FIRST_SERVER_TIME));
    }

    @Test
    public void waitingListPagesAndReloadsFromThePickedDay() throws Exception {
        final NursingOrderListFragment f = tab(1);
        // The waiting tab starts at tomorrow and is sorted by day. Its first page holds four
        // visits over three days, two of them on day 3.
        assertEquals(Arrays.asList("张桂兰 " + day(1), "王建国 " + day(2), "张桂兰 " + day(3), "王建国 " + day(3)), rows(f));
        String shown = texts(f.getView()).toString();
        assertTrue(shown, shown.contains(week(1) + ", 护理中, 张桂兰, " + day(1) + " 09:00, 13900000011"));
        assertTrue(shown, shown.contains(week(2) + ", 护理中, 王建国, " + day(2) + " 14:30, 13900000012"));
        // Loading more appends the day-5 visit as the fifth row; day 4 has no visit, so it adds
        // nothing.
        scrollToEnd(f, 5);
        assertEquals("张桂兰 " + day(5), rows(f).get(4));
        // one header per day, also on the appended day
        f.easyrlv.getRecyclerView().scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        shown = texts(f.getView()).toString();
        assertTrue(shown, shown.contains(week(3) + ", 护理中, 张桂兰, " + day(3) + " 09:00, 13900000011, 杭州市西湖区北山街道曙光路18号, 护理中, 王建国, "
                + day(3) + " 14:30"));
        f.easyrlv.getRecyclerView().scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        shown = texts(f.getView()).toString();
        assertTrue(shown, shown.contains(week(5) + ", 护理中, 张桂兰, " + day(5) + " 09:00"));

        // Picking day 4 reloads from that day, so the four-plus-one rows shrink to the single
        // day-5 visit.
        pick(f, 4);
        waitUntil("the list from the picked day", new Callable<Boolean>() {
            public Boolean call() {
                return rows(f).equals(Arrays.asList("张桂兰 " + day(5)));
            }
        });
    }

    @Test
    public void finishedListPagesBackwards() {
        final NursingOrderListFragment f = tab(2);
        // The finished tab pages backwards, newest first: yesterday's two visits, then day -2 and
        // day -3, and scrolling appends day -5 as the fifth row.
        assertEquals(Arrays.asList("张桂兰 " + day(-1), "王建国 " + day(-1), "王建国 " + day(-2), "张桂兰 " + day(-3)), rows(f));
        String shown = texts(f.getView()).toString();
        assertTrue(shown, shown.contains(week(-1) + ", 已完成, 张桂兰, " + day(-1) + " 09:00"));
        scrollToEnd(f, 5);
        assertEquals("张桂兰 " + day(-5), rows(f).get(4));
    }
}
