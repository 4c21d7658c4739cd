/*
 * Builds one styled RadioButton per bottom tab for MainActivity. Each button gets shared weighted
 * layout params, a checked/unchecked text colour list, and the fixed id for its index, which
 * MainActivity's listener maps back to a tab.
 */
package com.obvovex.nursing.activity.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvovex.nursing.R;

public class MainTabHelper {
    Context mContext;
    Resources res;
    LayoutInflater mInflater;
    int[] stateSelectArr = new int[]{android.R.attr.state_checked};
    int[] stateUnSelectArr = new int[]{-android.R.attr.state_checked};
    RadioGroup.LayoutParams layoutParams;

    public MainTabHelper(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        res = context.getResources();
        // One params object is reused for every tab. With wrap_content width and weight 1, the
        // tabs share the group's width.
        layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    }

    public RadioButton getTabRadioBtn(int i, String selectColor) {
        RadioButton tab = (RadioButton) mInflater.inflate(R.layout.main_tab_radiobtn, null);
        tab.setLayoutParams(layoutParams);
        tab.setGravity(Gravity.CENTER);
        // A null or empty colour falls back to color_main. Any other value goes to
        // Color.parseColor, which throws on a malformed string.
        int select = TextUtils.isEmpty(selectColor) ? mContext.getResources().getColor(R.color.color_main) : Color.parseColor(selectColor);
        int unSelect = mContext.getResources().getColor(R.color.color_shallow_gray);
        // The checked state is listed first, because a colour state list uses the first entry that
        // matches.
        ColorStateList mColorStateList = new ColorStateList(new int[][]{stateSelectArr, stateUnSelectArr}, new int[]{select, unSelect});
        tab.setTextColor(mColorStateList);

        // An index outside 0 to 3 keeps the layout's own id, which MainActivity's listener does
        // not handle.
        switch (i) {
            case 0:
                tab.setId(R.id.radiobtn_main_today_nursing);
                break;
            case 1:
                tab.setId(R.id.radiobtn_main_wating_nursing);
                break;
            case 2:
                tab.setId(R.id.radiobtn_main_finished);
                break;
            case 3:
                tab.setId(R.id.radiobtn_main_my);
                break;
        }

        return tab;
    }
}
