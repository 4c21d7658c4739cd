/*
 * Writes error logs under one fixed tag, replacing a null message with an empty string.
 */
package com.dalmeto.base.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg == null ? "" : msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg == null ? "" : msg, tr);
    }
}
