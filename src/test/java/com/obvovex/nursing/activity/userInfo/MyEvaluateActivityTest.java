/*
 * Opens the evaluation screen from the mine tab, waits for its star counts to load, then compares
 * the five counts (highest star first) and their average as one space-joined string.
 */
package com.obvovex.nursing.activity.userInfo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.main.MainActivity;

import org.junit.Test;

import static com.obvovex.nursing.activity.userInfo.UserInfoActivityTest.click;

public class MyEvaluateActivityTest extends AppTestBase {

    @Test
    public void showsTheStarCountsAndTheirAverage() {
        MainActivity main = UserInfoActivityTest.mineTab();
        click(main, R.id.my_evaluate_rl);
        final MyEvaluateActivity evaluate = next(main);
        final int[] ids = {R.id.five_star_tv, R.id.four_star_tv, R.id.three_star_tv, R.id.two_star_tv,
                R.id.one_star_tv, R.id.stars_num_tv};
        final String[] shown = new String[ids.length];
        // The texts are re-read on every poll because the counts arrive after the screen is shown.
        // An average still reading "0" counts as not loaded, so this wait relies on the seeded
        // nurse having ratings.
        waitUntil("the counts", () -> {
            for (int i = 0; i < ids.length; i++) {
                shown[i] = ((TextView) evaluate.findViewById(ids[i])).getText().toString();
            }
            return !shown[5].equals("0");
        });
        // seed stars of nurse01, one to five: 0, 1, 2, 5, 12; average 88 / 20
        assertEquals("12人 5人 2人 1人 0人 4.4", String.join(" ", shown));
    }
}
