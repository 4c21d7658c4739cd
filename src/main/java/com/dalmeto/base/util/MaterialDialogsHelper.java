/*
 * Builds and shows MaterialDialog dialogs in one call and returns the shown dialog, so callers can
 * dismiss it later.
 */
package com.dalmeto.base.util;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 常用弹窗；回调只在点击确定（positive）或取消（negative）时收到
 */
public class MaterialDialogsHelper {

    /**
     * 提示弹窗，只有一个"确定"按钮
     */
    public static MaterialDialog showConfirmDialog(Activity activity, String content) {
        return new MaterialDialog.Builder(activity)
                .content(content)
                .positiveText("确定")
                .show();
    }

    /**
     * 确认弹窗："确定"/"取消"
     */
    public static MaterialDialog showDialog(Activity activity, String content, MaterialDialog.SingleButtonCallback callback) {
        // The two-button form has no title and uses the fixed labels 确定 and 取消.
        return showDialog(activity, null, content, "确定", "取消", callback);
    }

    public static MaterialDialog showDialog(Activity activity, String title, String content, String positive,
                                            String negative, MaterialDialog.SingleButtonCallback callback) {
        // The same callback handles both buttons, so it must check which action it was given to
        // tell confirm from cancel.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .content(content)
                .positiveText(positive)
                .negativeText(negative)
                .onPositive(callback)
                .onNegative(callback);
        // A null title leaves the title row out instead of showing an empty one.
        if (title != null) {
            builder.title(title);
        }
        return builder.show();
    }
}
