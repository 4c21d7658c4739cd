/*
 * Checks how SplashActivity decides where to go after its version check against the backend. With
 * no newer version, it goes to LoginActivity, or to MainActivity when a user is stored. A newer
 * version shows a MaterialDialog; its negative button skips to login unless the update is forced,
 * in which case it closes the app. The dialog helper polls until the latest dialog is a
 * MaterialDialog that is showing, and ShadowDialog.reset() is called before each new splash so
 * older dialogs cannot satisfy it.
 */
package com.obvovex.nursing.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.activity.login.LoginActivity;
import com.obvovex.nursing.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

public class SplashActivityTest extends AppTestBase {

    /** No newer version goes on to login, or to the main screen once a user is stored. */
    @Test
    public void noUpdateGoesToLoginOrMain() {
        // No version is set on the backend here, so no dialog appears and the splash moves on and
        // finishes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(next(splash) instanceof LoginActivity);
        assertTrue(splash.isFinishing());
        // After login() stores a user, a new splash routes to the main screen.
        login();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(next(splash) instanceof MainActivity);
    }

    /** A newer version shows the update dialog; skipping goes on, a forced update's negative exits. */
    @Test
    public void updateDialogSkipOrForcedExit() {
        // The last argument is 0 here, which gives a skippable update; 1 at the later call gives a
        // negative button labelled for exit.
        backend.setVersion(2, "2.0", "http://127.0.0.1/app.apk", "修复问题", 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MaterialDialog dialog = dialog();
        assertEquals("最新版本：2.0\n\n修复问题", dialog.getContentView().getText().toString());
        assertEquals("暂不升级", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        // leaving and coming back asks again: the new dialog replaces the first
        ShadowDialog.reset();
        ActivityController<SplashActivity> back = Robolectric.buildActivity(SplashActivity.class).setup();
        MaterialDialog first = dialog();
        // The pause, stop, restart and resume cycle runs the check again; the wait needs a dialog
        // other than the first.
        back.pause().stop().restart().resume();
        waitUntil("a second dialog", () -> ShadowDialog.getLatestDialog() != first);
        assertFalse(first.isShowing());
        // This is the first splash's dialog, still open, so skipping it sends that splash on to
        // login.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(next(splash) instanceof LoginActivity);

        ShadowDialog.reset();
        backend.setVersion(2, "2.0", "http://127.0.0.1/app.apk", "必须升级", 1);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog = dialog();
        assertEquals("退出", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(splash.isFinishing());
        // A forced update's exit finishes the splash without starting any other activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static MaterialDialog dialog() {
        waitUntil("update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
