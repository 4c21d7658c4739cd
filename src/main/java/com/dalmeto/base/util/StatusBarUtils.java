/*
 * Turns on dark status-bar icons where the platform supports them and reports whether it did.
 */
package com.dalmeto.base.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 状态栏
 */
public class StatusBarUtils {

    /**
     * 状态栏亮色模式（深色图标），6.0 以下不支持，返回 false
     */
    public static boolean setStatusBarLightMode(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = window.getDecorView();
        // OR-ing keeps the other system UI flags already set on the decor view.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
