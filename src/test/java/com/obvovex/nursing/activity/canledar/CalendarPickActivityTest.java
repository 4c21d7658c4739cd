/*
 * Robolectric tests check the calendar screen that marks the nurse's plan days as selected dates,
 * marks them again when months are paged, and closes with or without a result. open builds the
 * expected set from PLAN_DAYS and waits until the calendar's selection matches it. tap comes from
 * the order list fragment test.
 */
package com.obvovex.nursing.activity.canledar;

import static com.obvovex.nursing.activity.main.fragments.NursingOrderListFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/** The calendar of plan days (nurse01's plans fall on these days from today). */
public class CalendarPickActivityTest extends AppTestBase {
    /**
     * These are day offsets from today. Only those falling in the current month are expected to be
     * marked on the month shown.
     */
    static final int[] PLAN_DAYS = {-5, -3, -2, -1, 0, 1, 2, 3, 5};

    /** Opens the calendar and waits until this month's plan days are marked from the server. */
    static CalendarPickActivity open(final Set<CalendarDay> marked) {
        final CalendarPickActivity a = Robolectric.buildActivity(CalendarPickActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        for (int offset : PLAN_DAYS) {
            LocalDate d = today.plusDays(offset);
            // CalendarDay months count from 0, hence getMonthValue() - 1. For example, from the
            // 28th, offset 5 falls in the next month and is left out.
            if (d.getMonth() == today.getMonth()) marked.add(CalendarDay.from(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth()));
        }
        waitUntil("the plan days", new Callable<Boolean>() {
            public Boolean call() {
                // Comparing as sets requires exactly these marks and no others.
                return new HashSet<>(a.calendar.getSelectedDates()).equals(marked);
            }
        });
        return a;
    }

    @Test
    public void marksPlanDaysPagesMonthsAndReturnsToday() {
        login();
        final Set<CalendarDay> marked = new HashSet<>();
        final CalendarPickActivity a = open(marked);
        // paging away and back loads the month again: its marks come back
        for (CalendarDay d : marked) a.calendar.setDateSelected(d, false);
        a.calendar.goToNext();
        shadowOf(Looper.getMainLooper()).idle();
        a.calendar.goToPrevious();
        waitUntil("the plan days again", new Callable<Boolean>() {
            public Boolean call() {
                // containsAll is looser than the check in open and allows extra marks.
                return a.calendar.getSelectedDates().containsAll(marked);
            }
        });
        assertFalse(a.isFinishing());

        // The title-bar right button closes with code 50000, today's date as value and flag 1.
        a.findViewById(R.id.tv_tite_right).performClick();
        assertTrue(a.isFinishing());
        assertEquals(50000, shadowOf(a).getResultCode());
        assertEquals(LocalDate.now().toString(), shadowOf(a).getResultIntent().getStringExtra("value"));
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("flag", 0));
    }

    @Test
    public void aTappedPlanDayClosesWithoutAResult() throws Exception {
        login();
        CalendarPickActivity a = open(new HashSet<CalendarDay>());
        // Tapping today, a plan day, only finishes the screen with RESULT_CANCELED and no data.
        tap(a.calendar, LocalDate.now());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());
    }
}
