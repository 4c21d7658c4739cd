/*
 * Unit tests fix the behaviour of two helpers. ArrayUtils steps forward or back from a value in an
 * array, with optional wraparound and a default value. TimeTools does day arithmetic, weekday
 * names and day formatting on yyyy-MM-dd strings.
 */
package com.lz.commonlibrary.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class UtilsTest {
    @Test
    public void arrayNextAndLast() {
        Integer[] v = {1, 2, 3};
        // The third argument turns wraparound on: from 3 in {1,2,3}, true wraps to 1 and false
        // gives null.
        assertEquals(3, (int) ArrayUtils.getNext(v, 2, false));
        assertEquals(1, (int) ArrayUtils.getNext(v, 3, true));
        assertNull(ArrayUtils.getNext(v, 3, false));
        // The four-argument form returns its default, 9 here, when the searched value is absent.
        assertEquals(9, (int) ArrayUtils.getNext(v, 5, 9, true));
        assertEquals(1, (int) ArrayUtils.getLast(v, 2, false));
        assertEquals(3, (int) ArrayUtils.getLast(v, 1, true));
        assertNull(ArrayUtils.getLast(v, 1, false));
        // With duplicates, the first match counts: 1 sits at index 0, so the next value is 2.
        assertEquals(2, (int) ArrayUtils.getNext(new Integer[]{1, 2, 1, 3}, 1, false));
        // A null search value is matched like any other element.
        assertEquals("b", ArrayUtils.getNext(new String[]{null, "b"}, null, false));
        assertEquals("d", ArrayUtils.getLast(new String[0], "a", "d", true));
        // From the last element with wraparound, the step returns to index 0.
        assertEquals(5, ArrayUtils.getNext(new int[]{5, 7}, 7, 0, true));
        assertEquals(-1, ArrayUtils.getLast(new int[]{5, 7}, 5, -1, false));
        assertEquals(2L, ArrayUtils.getLast(new long[]{1, 2}, 1L, 0L, true));
        try {
            // An empty String array above gave the default, but an empty int array is refused with
            // IllegalArgumentException.
            ArrayUtils.getNext(new int[0], 1, 0, true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void dayArithmeticAndWeek() {
        // The cases cross month, year and leap-day edges; 2024 is a leap year and 2023 is not.
        assertEquals("2024-01-01", TimeTools.getAddDateStr("2023-12-31", 1L));
        assertEquals("2024-02-29", TimeTools.getAddDateStr("2024-02-28", 1L));
        assertEquals("2023-03-01", TimeTools.getAddDateStr("2023-02-28", 1L));
        assertEquals("2024-02-29", TimeTools.getReduceDateStr("2024-03-01", 1L));
        assertEquals("2023-12-31", TimeTools.getReduceDateStr("2024-01-01", 1L));
        // A date-time string is accepted and only its day comes back; null or unparsable input
        // gives an empty string.
        assertEquals("2024-04-30", TimeTools.getReduceDateStr("2024-05-01 08:30:00", 1L));
        assertEquals("", TimeTools.getAddDateStr(null, 1L));
        assertEquals("", TimeTools.getReduceDateStr("abc", 1L));
        // 2024-01-01 was a Monday and 2023-12-31 a Sunday.
        assertEquals("星期一", TimeTools.getWeek("2024-01-01"));
        assertEquals("星期日", TimeTools.getWeek("2023-12-31"));
        assertEquals("星期六", TimeTools.getWeek("2024-01-06"));
        assertEquals("", TimeTools.getWeek(""));
        // Formatting a null Date also yields empty text.
        assertEquals("", TimeTools.getCurDayDate2(null));
        assertEquals("2024-02-29", TimeTools.getCurDayDate2(TimeTools.getDate("2024-02-29 23:59:59")));
    }
}
