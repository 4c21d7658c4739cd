/*
 * Builds an explicit Intent for a target activity class, adds the optional Bundle as extras, and
 * starts it from either an Activity or a support Fragment, with or without a request code. Each
 * overload without a Bundle passes null to the fuller one, and every activity-start overload ends
 * in the private intent helper. Separately, showPhone opens the dialer with a given number.
 */
package com.dalmeto.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * 页面跳转；Fragment 的形式由 Fragment 自己启动，结果回到 Fragment.onActivityResult
 */
public class StartActivityUtil {

    public static <T extends AppCompatActivity> void startActivity(Class<T> cls, Activity activity) {
        startActivity(cls, null, activity);
    }

    public static <T extends AppCompatActivity> void startActivity(Class<T> cls, Bundle data, Activity activity) {
        activity.startActivity(intent(activity, cls, data));
    }

    public static <T extends AppCompatActivity> void startActivityForResult(Class<T> cls, int requestCode, Activity activity) {
        startActivityForResult(cls, requestCode, null, activity);
    }

    public static <T extends AppCompatActivity> void startActivityForResult(Class<T> cls, int requestCode, Bundle data, Activity activity) {
        activity.startActivityForResult(intent(activity, cls, data), requestCode);
    }

    public static <T extends AppCompatActivity> void startActivity(Class<T> cls, Fragment fragment) {
        startActivity(cls, null, fragment);
    }

    public static <T extends AppCompatActivity> void startActivity(Class<T> cls, Bundle data, Fragment fragment) {
        // The Intent uses the fragment's host activity as its context, so the fragment must be
        // attached when this is called.
        fragment.startActivity(intent(fragment.getActivity(), cls, data));
    }

    public static <T extends AppCompatActivity> void startActivityForResult(Class<T> cls, int requestCode, Fragment fragment) {
        startActivityForResult(cls, requestCode, null, fragment);
    }

    public static <T extends AppCompatActivity> void startActivityForResult(Class<T> cls, int requestCode, Bundle data, Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.getActivity(), cls, data), requestCode);
    }

    /**
     * 打开拨号界面（不直接拨出，无需 CALL_PHONE 权限）
     */
    public static void showPhone(Activity activity, String phone) {
        // A null phone becomes "tel:" with no number, which opens the dialer empty.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    private static Intent intent(Activity activity, Class<?> cls, Bundle data) {
        Intent intent = new Intent(activity, cls);
        // Extras are added only for a non-null Bundle.
        if (data != null) {
            intent.putExtras(data);
        }
        return intent;
    }
}
