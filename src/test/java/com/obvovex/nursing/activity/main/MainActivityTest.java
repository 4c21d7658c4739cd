/*
 * Checks MainActivity after a login. Location permissions decide whether MyLocationService starts,
 * and the rgTab radio group switches the tab host. The mine tab shows content that differs by the
 * user's position, and nested loading-dialog calls must leave nothing showing. The tab helper
 * polls until the fragment tagged with the tab index is visible before returning it. The mine
 * helper builds a fresh activity, checks the last tab and waits for the given name, so both
 * helpers need a logged-in user first.
 */
package com.obvovex.nursing.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hedgehog.ratingbar.RatingBar;
import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.main.fragments.NursingOrderListFragment;
import com.obvovex.nursing.models.AccountModel;
import com.obvovex.nursing.service.MyLocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

public class MainActivityTest extends AppTestBase {

    /** The location service starts only with the permissions granted; checking a tab button switches the tab. */
    @Test
    public void tabsAndLocationService() {
        login();
        // No location permission is granted yet, so the first build only raises the permission
        // toast and starts no service.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("请打开定位相关的权限", toast());
        assertNull(shadowOf(main).getNextStartedService());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.ACCESS_COARSE_LOCATION,
                permission.ACCESS_FINE_LOCATION, permission.WRITE_EXTERNAL_STORAGE, permission.READ_PHONE_STATE,
                permission.ACCESS_WIFI_STATE, permission.ACCESS_NETWORK_STATE);
        // A fresh activity is built after the grant so the permission check runs again during its
        // setup; the first instance is left as it was.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MyLocationService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());

        // The first tab is shown without any click. The list tabs carry a "type" argument of index
        // plus one: tab 0 gives 1 and tab 1 gives 2.
        assertEquals(1, tab(main, 0).getArguments().getInt("type"));
        main.rgTab.check(R.id.radiobtn_main_wating_nursing);
        assertEquals(1, main.tabhost.getCurrentTab());
        assertTrue(tab(main, 1) instanceof NursingOrderListFragment);
        assertEquals(2, tab(main, 1).getArguments().getInt("type"));
        main.rgTab.check(R.id.radiobtn_main_my);
        // The mine button maps to tab index 3, while index 2 is the finished-list tab.
        assertEquals(3, main.tabhost.getCurrentTab());
        assertTrue(tab(main, 3) instanceof MyFragment);
    }

    /** The mine tab shows the nurse's name, stars and the badge of the position. */
    @Test
    public void mineTabShowsNameStarsBadge() throws Exception {
        login();
        MyFragment mine = mine("陈晓梅");
        // The rating bar keeps its value in the private field "star", so reflection reads it
        // directly.
        Field star = RatingBar.class.getDeclaredField("star");
        star.setAccessible(true);
        // 4.4 matches reading the seed counts as votes for one to five stars: (0·1 + 1·2 + 2·3 +
        // 5·4 + 12·5) / 20 = 88 / 20.
        assertEquals(4.4f, star.getFloat(mine.ratingbarPraisestar), 0.001f); // seed stars 0,1,2,5,12
        assertEquals(R.drawable.mine_occupational_nurse, shadowOf(mine.ivLevel.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, mine.serviceTelephoneRl.getVisibility());

        // Logging in through AccountModel and blocking on the first emission replaces the stored
        // user without using the login screen.
        AccountModel.getInstance().login("nurse02", "123456").toBlocking().first(); // 护理员
        mine = mine("李淑芬");
        assertEquals(R.drawable.mine_nursing_assistant, shadowOf(mine.ivLevel.getDrawable()).getCreatedFromResId());
        // The service-telephone row is hidden for the first account's position and shown for the
        // second's, so its visibility follows the position.
        assertEquals(View.VISIBLE, mine.serviceTelephoneRl.getVisibility());
    }

    /** Two overlapping requests each show the loading dialog, on the activity and on a fragment; hiding leaves none. */
    @Test
    public void overlappingLoadingDialogsAllClose() {
        login();
        MyFragment mine = mine("陈晓梅");
        MainActivity main = (MainActivity) mine.getActivity();
        main.showLoadingDialog();
        main.showLoadingDialog();
        main.hideLoadingDialog();
        mine.showLoadingDialog();
        mine.showLoadingDialog();
        mine.hideLoadingDialog();
        // At least four dialogs are expected, one per show call. The loop then requires that a
        // single hide per owner closed every one of them, not only the latest.
        assertTrue(ShadowDialog.getShownDialogs().size() >= 4);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    /**
     * Looks the fragment up by its index as a string tag and polls, because the fragment may not
     * be visible straight after the radio check.
     */
    private static Fragment tab(final MainActivity main, final int index) {
        waitUntil("tab " + index, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag("" + index);
                return f != null && f.isVisible();
            }
        });
        return main.getSupportFragmentManager().findFragmentByTag("" + index);
    }

    /**
     * Each call builds a new MainActivity, so the mine tab reloads for whichever user is stored at
     * that moment.
     */
    private static MyFragment mine(final String name) {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rgTab.check(R.id.radiobtn_main_my);
        waitUntil(name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main.getWindow().getDecorView()).contains(name);
            }
        });
        return (MyFragment) tab(main, 3);
    }
}
