/*
 * Reads a TextView's current text as a String with leading and trailing whitespace removed.
 */
package com.lz.commonlibrary.utils;

import android.widget.TextView;

/**
 * 控件工具类
 */
public class BasicUiUtils {

    /**
     * 控件文字，去掉首尾空格
     */
    public static String getTextViewStr(TextView textView) {
        return textView.getText().toString().trim();
    }
}
