/*
 * Runs two SettingActivity flows on a logged-in session. The exit button clears AccountModel,
 * finishes every open screen and opens LoginActivity with the account still filled in. Feedback
 * typed into the MaterialDialog reaches the backend, which is checked through backend.getAdvice
 * after the thanks toast is polled for.
 */
package com.obvovex.nursing.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.login.LoginActivity;
import com.obvovex.nursing.activity.main.MainActivity;
import com.obvovex.nursing.models.AccountModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.Callable;

public class SettingActivityTest extends AppTestBase {

    /** Log out clears the user and leaves only the login screen. */
    @Test
    public void logOutLeavesOnlyLogin() {
        login();
        // MainActivity is built first so the test can see that logging out also finishes screens
        // other than settings.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.exit_account_btn).performClick();
        // Both the user id and the user info must be cleared, not just one of them.
        assertNull(AccountModel.getInstance().getUserId());
        assertNull(AccountModel.getInstance().getUserInfo());
        assertTrue(main.isFinishing() && setting.isFinishing());
        LoginActivity login = next(setting);
        assertFalse(login.isFinishing());
        // The account is found by searching every text in the login screen's view tree.
        assertTrue(texts(login.getWindow().getDecorView()).contains("nurse01")); // the account stays filled in
    }

    /** Feedback typed in the dialog reaches the backend. */
    @Test
    public void feedbackReachesBackend() {
        login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.feedback_rl).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("希望增加夜间服务提醒");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil("thanks toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "提交成功，感谢您的反馈".equals(toast());
            }
        });
        // getAdvice must hold exactly this one text, so the dialog's input was sent unchanged and
        // nothing else was sent.
        assertEquals(Collections.singletonList("希望增加夜间服务提醒"), backend.getAdvice());
    }
}
