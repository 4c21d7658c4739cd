/*
 * Formats dates and parses strings with fixed patterns, building a new SimpleDateFormat for every
 * call so no formatter is shared between threads. Date arithmetic and the weekday name go through
 * Calendar after parsing the yyyy-MM-dd prefix.
 */
package com.lz.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期 yyyy-MM-dd，时间 yyyy-MM-dd HH:mm:ss（与接口一致）。
 * 格式化 null 或解析失败时，字符串结果为 ""，Date 结果为 null。
 */
public class TimeTools {
    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1. That field runs from Sunday (1) to Saturday (7), so
     * Sunday comes first.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String str, String pattern) {
        if (str == null) {
            return null;
        }
        try {
            // parse(String) reads from the start and ignores anything after the match. The
            // formatter is lenient by default, so out-of-range parts such as month 13 roll over
            // instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 今天 yyyy-MM-dd */
    public static String getCurDayDate() {
        return format(new Date(), DAY);
    }

    /** date 所在的日期 yyyy-MM-dd */
    public static String getCurDayDate2(Date date) {
        return format(date, DAY);
    }

    /**
     * Same output as getCurDayDate2 and getFormatDateDay.
     */
    public static String getYearMonthDay(Date date) {
        return format(date, DAY);
    }

    public static String getFormatDateDay(Date date) {
        return format(date, DAY);
    }

    /** yyyy-MM-dd HH:mm */
    public static String getFormatDateMinute(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** HH:mm */
    public static String getHourMinute(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * Same output as getHourMinute.
     */
    public static String getStrHourMinute(Date date) {
        return format(date, "HH:mm");
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getSystemDate() {
        return format(new Date(), TIME);
    }

    /** 当前时间 yyyy-MM-dd HH:mm */
    public static String getSystemDate2() {
        return format(new Date(), "yyyy-MM-dd HH:mm");
    }

    /** 当前时刻 HH:mm:ss（接在日期后面组成完整时间） */
    public static String getSystemTime() {
        return format(new Date(), "HH:mm:ss");
    }

    /** 解析 yyyy-MM-dd（后面带时间也可） */
    public static Date getDateOfDay(String day) {
        return parse(day, DAY);
    }

    /** 解析 yyyy-MM-dd HH:mm:ss */
    public static Date getDate(String time) {
        return parse(time, TIME);
    }

    /** day 加 days 天，day 为 null 或格式不对时为 "" */
    public static String getAddDateStr(String day, long days) {
        // Only the date part is kept, so any time of day in the input is dropped from the result.
        Date date = parse(day, DAY);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar carries across month and year ends; for example, adding 3 days to the 30th of a
        // 31-day month gives the 2nd of the next month.
        c.add(Calendar.DAY_OF_MONTH, (int) days);
        return format(c.getTime(), DAY);
    }

    public static String getReduceDateStr(String day, long days) {
        // Negates days, so a negative count moves forward.
        return getAddDateStr(day, -days);
    }

    /** day（yyyy-MM-dd）是星期几，如 星期一 */
    public static String getWeek(String day) {
        Date date = parse(day, DAY);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
