/*
 * Covers the list presenter's edge cases using the fragment test's static helpers. A day that
 * answers with no visits stops paging, and a picked day past the last visit empties the list until
 * a pull reloads from tomorrow. A network removed through the shadow ConnectivityManager blocks
 * loading until the saved info is restored, and a stopped backend logs a failure that keeps the
 * shown rows. Presenter state is read directly from mNursingList, and the failure is detected by
 * counting log entries under "LogUtils".
 */
package com.obvovex.nursing.activity.main.fragments;

import static com.obvovex.nursing.activity.main.fragments.NursingOrderListFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.belvalin.insurance.datalibrary.bean.NursingListModel;
import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Callable;

/** The list presenter's branches: days with no visits, no network, a backend that does not answer. */
public class NursingOrderListPresenterTest extends AppTestBase {

    @Test
    public void daysWithoutVisitsEndTheList() throws Exception {
        final NursingOrderListFragment f = tab(1);
        scrollToEnd(f, 5);
        // the footer comes back into view: the next day has no visits, nothing is added
        RecyclerView rv = f.easyrlv.getRecyclerView();
        // Scrolling up 300 px and back down brings the load-more footer into view again, which
        // triggers one more load after day 5.
        rv.scrollBy(0, -300);
        shadowOf(Looper.getMainLooper()).idle();
        scrollToEnd(f, 5);
        waitUntil("the answer with no visits", new Callable<Boolean>() {
            public Boolean call() {
                // A single day entry with an empty visit list is the answer that ends paging.
                List<NursingListModel> days = f.getPresenter().mNursingList;
                return days.size() == 1 && days.get(0).nursingServicePlanBaseRspDTOList.isEmpty();
            }
        });
        // The count is still 5, so the empty answer added no rows.
        assertEquals(5, f.adapter.getCount());

        // a picked day after the last visit empties the list; a pull brings it back from tomorrow
        pick(f, 6);
        waitUntil("the empty list", new Callable<Boolean>() {
            public Boolean call() {
                return texts(f.getView()).contains("暂无数据");
            }
        });
        assertEquals(0, f.adapter.getCount());
        pullDown(f.easyrlv.getSwipeToRefresh());
        waitUntil("the list from tomorrow", new Callable<Boolean>() {
            public Boolean call() {
                // The refresh starts again from tomorrow instead of the picked day, so the same
                // four first-page rows return.
                return f.adapter.getCount() == 4 && rows(f).get(0).equals("张桂兰 " + day(1));
            }
        });
    }

    @Test
    public void withoutNetworkNothingLoadsUntilItIsBack() throws Exception {
        login();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later; setting null makes
        // getActiveNetworkInfo report no network.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by tag because tab() would wait forever for rows that cannot
        // load.
        final NursingOrderListFragment f = (NursingOrderListFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        assertEquals("网络不可用，请检查网络", toast());
        assertTrue(texts(f.getView()).contains("网络不可用"));

        // The spinner is turned on by hand first, so the assertion below proves the refresh path
        // turns it off even without a network.
        f.easyrlv.setRefreshing(true);
        pullDown(f.easyrlv.getSwipeToRefresh());
        assertFalse(f.easyrlv.getSwipeToRefresh().isRefreshing());
        assertEquals(0, f.adapter.getCount());

        shadowOf(cm).setActiveNetworkInfo(network);
        pullDown(f.easyrlv.getSwipeToRefresh());
        waitUntil("today's visits", new Callable<Boolean>() {
            public Boolean call() {
                return texts(f.getView()).toString().contains("张桂兰, 今天 09:00");
            }
        });
    }

    @Test
    public void aBackendThatDoesNotAnswerKeepsWhatIsShown() throws Exception {
        final NursingOrderListFragment f = tab(0);
        backend.stop();
        // Entries already logged are counted first, so the wait reacts only to a new one from this
        // refresh.
        final int logged = ShadowLog.getLogsForTag("LogUtils").size();
        pullDown(f.easyrlv.getSwipeToRefresh());
        // the failed refresh (ApiCallback logs it) leaves the rows in place
        waitUntil("the failed refresh", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowLog.getLogsForTag("LogUtils").size() > logged;
            }
        });
        assertTrue(texts(f.getView()).toString().contains("张桂兰, 今天 09:00"));
        // a tab whose first load fails shows the empty list
        MainActivity main = (MainActivity) f.getActivity();
        ((android.widget.RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.radiobtn_main_wating_nursing);
        shadowOf(Looper.getMainLooper()).idle();
        final NursingOrderListFragment waiting = (NursingOrderListFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        waitUntil("the empty list", new Callable<Boolean>() {
            public Boolean call() {
                return texts(waiting.getView()).contains("暂无数据");
            }
        });
    }
}
