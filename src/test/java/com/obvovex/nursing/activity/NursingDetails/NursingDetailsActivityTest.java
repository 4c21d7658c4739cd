/*
 * Robolectric tests drive the nursing visit detail screen against the backend started in
 * AppTestBase. They cover viewing a visit, signing in and out with a simulated location fix,
 * recording minutes for an item, listing an item's records, dialing the agent, and the refusals
 * for each. Screens are reached by tapping through the app or through open, which builds the
 * intent the list would. waitFor and waitUntil idle the main looper until asynchronous answers
 * appear in the view tree. The tests share the logged-in account and GpsModel's location, so each
 * test logs in first.
 */
package com.obvovex.nursing.activity.NursingDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.main.MainActivity;
import com.obvovex.nursing.models.AccountModel;
import com.obvovex.nursing.models.GpsModel;
import com.obvovex.nursing.service.MyLocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.Callable;

public class NursingDetailsActivityTest extends AppTestBase {

    /** A visit opened from today's list shows the client, agent, address, phone and items. */
    @Test
    public void visitDetailsFromTodaysList() {
        // The logged-in account is the one whose plans the main screen requests.
        login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list arrives asynchronously, so the test idles until the client's name shows.
        waitFor(main, "张桂兰");
        // The tap must land on the RecyclerView's direct child, so the loop climbs up from the
        // text view to the row.
        View row = find(main.getWindow().getDecorView(), "张桂兰");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        // next builds the activity that the main screen asked for, using its recorded intent.
        NursingDetailsActivity detail = next(main);
        waitFor(detail, "协助洗浴");
        List<String> t = texts(detail.getWindow().getDecorView());
        // Each text only has to be visible somewhere, in any order. Each item line gives the
        // planned count, the done count and the duration.
        for (String s : new String[]{LocalDate.now().toString(), "张桂兰", "女 · 82 岁", "张伟", "13900000011",
                "杭州市西湖区北山街道曙光路18号", "服务签到", "请先签到再开始服务", "协助洗浴", "共1次, 已完成0次, 时长：30分",
                "口腔护理", "共2次, 已完成0次, 时长：15分", "测量血压", "共3次, 已完成0次, 时长：5分"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        // An item with nothing done shows the gray dot, read back through the drawable's resource
        // id.
        assertEquals(R.drawable.icon_gray_dot, icon(detail, "协助洗浴", R.id.basic_nurse_state));

        // nurse02's visit has no agent name: that row is hidden, phone and address stay
        AccountModel.getInstance().login("nurse02", "123456").toBlocking().first();
        // After switching to nurse02 with the same client, P2001 is opened under that login.
        detail = open("P2001", 0);
        waitFor(detail, "助餐");
        t = texts(detail.getWindow().getDecorView());
        // texts skips hidden views, so the hidden agent row's label is missing from the list.
        assertFalse(t.contains("代理人"));
        assertTrue(t.contains("13900000021") && t.contains("杭州市上城区湖滨街道平海路8号"));
    }

    /** On the visit's day with a fix, sign in, then sign out; the server keeps both. */
    @Test
    public void signInAndSignOut() {
        login();
        // The permissions let the location service start. Clearing GpsModel makes the wait below
        // depend on a new fix.
        grantLocation();
        GpsModel.getInstance().setLocation(null);
        NursingDetailsActivity detail = open("P1001", 0);
        waitFor(detail, "协助洗浴");
        // Robolectric only records the service request, so the service is created by hand before
        // the fix is simulated.
        Intent service = shadowOf(detail).getNextStartedService();
        assertEquals(MyLocationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MyLocationService.class, service).create();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.26);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        // The fix goes through the shadow LocationManager, and the wait ends once GpsModel holds a
        // location.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitUntil("a location fix", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GpsModel.getInstance().getLocation() != null;
            }
        });

        // On today's visit with a fix, the attendance button signs in, and the success message
        // opens in a separate activity read through next.
        tap(detail.findViewById(R.id.service_attendance_btn));
        Activity done = next(detail);
        assertTrue(texts(done.getWindow().getDecorView()).contains("签到成功"));
        // The detail screen itself switches its button and hint to sign-out.
        List<String> t = texts(detail.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("服务签退") && t.contains("服务完成后请签退"));

        tap(detail.findViewById(R.id.service_attendance_btn));
        done = next(detail);
        assertTrue(texts(done.getWindow().getDecorView()).contains("签退成功"));
        t = texts(detail.getWindow().getDecorView());
        assertTrue(t.contains("本次护理已完成") && !t.contains("服务签退"));
        String today = LocalDate.now().toString();
        // Both recorded times start with today's date.
        assertTrue(text(detail, R.id.sign_in_time).startsWith(today) && text(detail, R.id.sign_out_time).startsWith(today));

        // re-opened, the visit shows the server's state: completed with both times
        NursingDetailsActivity again = open("P1001", 0);
        waitFor(again, "本次护理已完成");
        t = texts(again.getWindow().getDecorView());
        assertFalse(t.contains("服务签到") || t.contains("服务签退") || t.contains("未签退"));
        assertTrue(text(again, R.id.sign_in_time).startsWith(today) && text(again, R.id.sign_out_time).startsWith(today));
    }

    /** Minutes entered for an item are saved; on return the item's count and status follow. */
    @Test
    public void recordMinutes() {
        login();
        // signedInToday posts the sign-in straight to the API, so this test needs no location fix.
        signedInToday();
        NursingDetailsActivity detail = open("P1001", 0);
        waitFor(detail, "协助洗浴");
        // addRecord taps the item's add button and returns the dialog activity it starts.
        RecordTimeDialogActivity record = addRecord(detail, "协助洗浴");
        ((EditText) record.findViewById(R.id.service_time_et)).setText("25");
        tap(record.findViewById(R.id.complete_record_btn));
        // The dialog finishes once the save is accepted.
        waitUntil("the save", finished(record));
        assertEquals("保存成功", toast());
        // Robolectric does not deliver activity results by itself, so the dialog's result is
        // handed to the detail screen and the looper is idled so it can refresh.
        shadowOf(detail).receiveResult(record.getIntent(), shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The done count goes from 0 to 1 while the duration text stays at the plan's 30 minutes,
        // and the icon turns green.
        assertTrue(texts(detail.getWindow().getDecorView()).contains("共1次, 已完成1次, 时长：30分"));
        assertEquals(R.drawable.icon_green_complete, icon(detail, "协助洗浴", R.id.basic_nurse_state));

        NursingDetailsActivity again = open("P1001", 0);
        waitFor(again, "共1次, 已完成1次, 时长：30分");
        // The records list opened from info_ll must show the 25 minutes entered.
        tap(again.findViewById(R.id.info_ll));
        Activity records = next(again);
        assertTrue(texts(records.getWindow().getDecorView()).toString().contains("，25分钟"));
    }

    /** Refused records: empty input, over 60 minutes, a full count, and the server past the frequency. */
    @Test
    public void recordMinutesRefusals() {
        login();
        signedInToday();
        NursingDetailsActivity detail = open("P1001", 0);
        waitFor(detail, "协助洗浴");
        RecordTimeDialogActivity record = addRecord(detail, "协助洗浴");
        EditText minutes = record.findViewById(R.id.service_time_et);
        View save = record.findViewById(R.id.complete_record_btn);
        // Empty input and 61 are refused with toasts before any request; 60, the upper bound, is
        // saved.
        tap(save);
        assertEquals("请输入服务时长", toast());
        minutes.setText("61");
        tap(save);
        assertEquals("服务时长不能超过60分钟", toast());
        minutes.setText("60");
        tap(save);
        waitUntil("the save", finished(record));

        // the same item again, still shown open: the server refuses past the frequency
        Intent stale = new Intent(record.getIntent());
        // Replaying the first dialog's intent keeps its item extras, so the dialog still treats
        // the item as open and the request reaches the server.
        record = Robolectric.buildActivity(RecordTimeDialogActivity.class, stale).setup().get();
        ((EditText) record.findViewById(R.id.service_time_et)).setText("10");
        tap(record.findViewById(R.id.complete_record_btn));
        waitUntil("the refusal", toastIs("已达到最大服务次数"));
        // After a server refusal the dialog stays open for another try.
        assertFalse(record.isFinishing());

        // a full count closes the screen with its message and sends nothing
        record = Robolectric.buildActivity(RecordTimeDialogActivity.class,
                new Intent(stale).putExtra("completednum", 1)).setup().get();
        ((EditText) record.findViewById(R.id.service_time_et)).setText("10");
        tap(record.findViewById(R.id.complete_record_btn));
        // This local message differs from the server's wording above, which tells the two checks
        // apart.
        assertEquals("已达到最多服务次数", toast());
        assertTrue(record.isFinishing());
    }

    /** An item's records open in a list; an item without records says so. */
    @Test
    public void itemRecords() {
        login();
        // Day -1 opens yesterday's visit, where both mouth-care records exist.
        NursingDetailsActivity detail = open("P1001", -1);
        waitFor(detail, "口腔护理");
        // The text's parent is the item row that opens its records.
        tap((View) find(detail.getWindow().getDecorView(), "口腔护理").getParent());
        Activity records = next(detail);
        List<String> t = texts(records.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("口腔护理") && t.contains("共2次，已完成2次") && t.contains("第1次") && t.contains("第2次")
                && t.contains(LocalDate.now().minusDays(1) + " 09:45:00，15分钟"));

        detail = open("P1001", 0);
        waitFor(detail, "口腔护理");
        tap((View) find(detail.getWindow().getDecorView(), "口腔护理").getParent());
        // Today the item has no records, so no activity starts and a dialog says so instead.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂无服务记录"));
    }

    /** The agent's phone asks first, then opens the dialer with the number. */
    @Test
    public void dialAgent() {
        login();
        NursingDetailsActivity detail = open("P1001", 0);
        waitFor(detail, "13900000011");
        tap(detail.findViewById(R.id.agent_teltephone_rl));
        // The latest dialog is the confirmation, and only its positive button starts the dialer.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("13900000011"));
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getData().toString());
    }

    /** Sign-in refused: without permissions no location runs, so no fix; off the visit's day; server refusal. */
    @Test
    public void attendanceRefusals() {
        login();
        GpsModel.getInstance().setLocation(null);
        // No permissions are granted here, so opening the screen shows the permission toast and
        // starts no location service.
        NursingDetailsActivity detail = open("P1001", 0);
        assertEquals("请打开定位相关的权限", toast());
        assertNull(shadowOf(detail).getNextStartedService());
        waitFor(detail, "协助洗浴");
        // GpsModel was cleared above, so sign-in stops at the missing-location toast.
        tap(detail.findViewById(R.id.service_attendance_btn));
        assertEquals("暂未获取到位置！", toast());

        // before sign-in, adding a record asks to sign in first
        tap(addRecordButton(detail, "协助洗浴"));
        // The sign-in prompt appears and no record screen starts.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先签到再开始服务"));
        assertNull(shadowOf(detail).getNextStartedActivity());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Any location object counts as a fix. Tomorrow's visit then fails the same-day check
        // before any result screen starts.
        GpsModel.getInstance().setLocation(new com.baidu.location.BDLocation(fix));
        NursingDetailsActivity tomorrow = open("P1001", 1);
        waitFor(tomorrow, "协助洗浴");
        tap(tomorrow.findViewById(R.id.service_attendance_btn));
        assertEquals("非服务当天，不能签到/签退", toast());
        assertNull(shadowOf(tomorrow).getNextStartedActivity());

        // signed in elsewhere meanwhile: the server refuses and the screen stays on sign-in
        signedInToday();
        // The first screen still offers sign-in while the server already has one, so the server's
        // refusal is shown and the button stays.
        tap(detail.findViewById(R.id.service_attendance_btn));
        waitUntil("the refusal", toastIs("已签到，请勿重复签到"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("服务签到"));
    }

    // --- the host's part ---

    private static void tap(View v) {
        // performClick skips touch handling, and idling runs whatever the click posted to the main
        // thread.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void grantLocation() {
        // Grants the location, storage, phone and network permissions used on the sign-in path.
        shadowOf(app()).grantPermissions(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION,
                permission.WRITE_EXTERNAL_STORAGE, permission.READ_PHONE_STATE,
                permission.ACCESS_WIFI_STATE, permission.ACCESS_NETWORK_STATE);
    }

    /** the detail screen of a plan on a day, started with the intent the list builds (itemClick) */
    private static NursingDetailsActivity open(String planId, int day) {
        // The day offset moves the visit's first service time, always at 09:00 of that day.
        Intent intent = new Intent(app(), NursingDetailsActivity.class)
                .putExtra(NursingDetailsActivity.PLAN_ID, planId)
                .putExtra(NursingDetailsActivity.FIRST_SERVER_TIME, LocalDate.now().plusDays(day) + " 09:00:00");
        return Robolectric.buildActivity(NursingDetailsActivity.class, intent).setup().get();
    }

    /** today's visit of P1001 signed in beforehand, through the app's own client */
    private static void signedInToday() {
        // Builds the same request parameters as the app, with today's date and fixed coordinates,
        // and requires error code 0.
        String params = com.belvalin.insurance.datalibrary.request.ReqCreateParams.attendanceParams("P1001", 1,
                LocalDate.now().toString(), 30.26, 120.15, com.obvovex.nursing.cache.GlobalCache.getInstance().getReqBaseParams());
        assertEquals(0, com.belvalin.insurance.datalibrary.ApiManager.getInstance().getmApi().singn(params)
                .toBlocking().first().errorCode);
    }

    private static RecordTimeDialogActivity addRecord(NursingDetailsActivity detail, String item) {
        tap(addRecordButton(detail, item));
        return next(detail);
    }

    private static View addRecordButton(Activity a, String item) {
        // The add button sits in the item row two levels above the item's name text; icon climbs
        // the same way.
        return ((View) find(a.getWindow().getDecorView(), item).getParent().getParent()).findViewById(R.id.add_record_iv);
    }

    private static int icon(Activity a, String item, int id) {
        View row = (View) find(a.getWindow().getDecorView(), item).getParent().getParent();
        // The resource id the background was created from tells which state icon is shown.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitFor(final Activity a, final String text) {
        // The text must be the whole content of one visible TextView, as texts collects them.
        waitUntil(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(a.getWindow().getDecorView()).contains(text);
            }
        });
    }

    private static Callable<Boolean> finished(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }

    /**
     * Only the latest toast is compared, so an earlier toast with the same text also satisfies it.
     */
    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        };
    }

    /** the visible TextView showing exactly this text */
    private static View find(View v, String text) {
        // Hidden views and their subtrees are skipped. The first depth-first match wins, and null
        // means no match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
