/*
 * Checks the login state AccountModel keeps through the AccountModel and GlobalCache singletons,
 * in one test because each step builds on the state the previous one left.
 */
package com.obvovex.nursing.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.cache.GlobalCache;

import org.junit.Test;

public class AccountModelTest extends AppTestBase {

    /** A failed login stores nothing; a good one stores user, user_id and account; clearUserInfo keeps only the account. */
    @Test
    public void loginStoresUserAndClearRemovesIt() {
        AccountModel model = AccountModel.getInstance();
        // 654321 is the wrong password for nurse01; the failure arrives as errorCode 1001 in the
        // answer, not as an error.
        assertEquals(1001, model.login("nurse01", "654321").toBlocking().first().errorCode);
        assertNull(model.getUserInfo());
        assertNull(model.getUserId());
        assertNull(model.getLoginAccount());

        login();
        assertEquals("陈晓梅", model.getUserInfo().fullname);
        assertEquals("U001", model.getUserId());
        assertEquals("nurse01", model.getLoginAccount());

        GlobalCache.getInstance().clearUserInfo();
        // isEmpty accepts either null or an empty string for the cleared id.
        assertTrue(TextUtils.isEmpty(model.getUserId()));
        assertNull(model.getUserInfo());
        assertEquals("nurse01", model.getLoginAccount());
    }
}
