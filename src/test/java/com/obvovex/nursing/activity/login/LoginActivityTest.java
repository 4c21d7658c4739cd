/*
 * Drives LoginActivity through its commit button in three rounds. The first round has empty
 * fields, which raise a local toast and send no request. The second sends a rejected password,
 * whose server message arrives later and is polled for. The third sends an accepted password,
 * which stores the user in AccountModel and starts MainActivity. The commit helper clicks and then
 * drains the main looper, so each round starts from a settled screen.
 */
package com.obvovex.nursing.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.main.MainActivity;
import com.obvovex.nursing.models.AccountModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

public class LoginActivityTest extends AppTestBase {

    /** Empty fields toast and send nothing; a wrong password toasts the server's message; a good one logs in. */
    @Test
    public void loginChecksFieldsThenServer() {
        // setup() takes the activity through create, start and resume, so its views and click
        // bindings exist before the first click.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        commit(login);
        assertEquals("请输入手机号！", toast());
        login.loginNumInputEt.setText("nurse01");
        commit(login);
        assertEquals("请输入密码！", toast());
        assertNull(ShadowDialog.getLatestDialog()); // no request, so no progress dialog

        login.loginPwdInputEt.setText("654321");
        commit(login);
        // The server's message is polled for rather than asserted at once, because the reply is
        // not there when the click returns.
        waitUntil("server message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "账号或密码错误".equals(toast());
            }
        });
        // Together these show that a rejected password leaves no stored user and keeps the login
        // screen open.
        assertNull(AccountModel.getInstance().getUserInfo());
        assertFalse(login.isFinishing());

        login.loginPwdInputEt.setText("123456");
        commit(login);
        assertTrue(next(login) instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals("陈晓梅", AccountModel.getInstance().getUserInfo().fullname);
    }

    /** Clicks the commit button; idling lets butterknife's click debounce re-enable clicks. */
    private static void commit(LoginActivity login) {
        login.findViewById(R.id.login_commit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
