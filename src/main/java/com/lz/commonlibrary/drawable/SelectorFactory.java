/*
 * Builds two-entry StateListDrawable and ColorStateList objects that switch value on the checked
 * or pressed state, or on two state sets the caller supplies. The factory has no fields, and each
 * call returns a new object.
 */
package com.lz.commonlibrary.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorFactory {

    /**
     * @param checkedDrawable   选中状态的Drawable
     * @param uncheckedDrawable 未选中状态的Drawable
     */
    public StateListDrawable geCheckSelector(Drawable checkedDrawable, Drawable uncheckedDrawable) {
        StateListDrawable selector = new StateListDrawable();
        int[] checked = new int[]{android.R.attr.state_checked};
        // A negated attribute id means the state is absent, so this entry matches whenever the
        // view is not checked.
        int[] unChecked = new int[]{-android.R.attr.state_checked};
        selector.addState(checked, checkedDrawable);
        selector.addState(unChecked, uncheckedDrawable);
        return selector;
    }

    /**
     * 根据颜色获取一个ColorState
     *
     * @param checked   选中状态的颜色
     * @param unchecked 未选中状态的颜色
     */
    public ColorStateList getColorStateCheckSelector(int checked, int unchecked) {
        int[] checkedState = new int[]{android.R.attr.state_checked};
        int[] uncheckedState = new int[]{-android.R.attr.state_checked};
        // The arrays are parallel: the color at index i applies when state set i matches, so
        // checked pairs with state_checked and unchecked with its negation.
        return new ColorStateList(new int[][]{checkedState, uncheckedState}, new int[]{checked, unchecked});
    }

    public ColorStateList getColorStateListSelector(int[] state1, int color1, int[] state2, int color2) {
        // Entries are tested in order and the first match wins, so state1 takes precedence;
        // passing an empty array as state2 makes color2 the fallback.
        return new ColorStateList(new int[][]{state1, state2}, new int[]{color1, color2});
    }

    /**
     * @param checkedDrawable   按下状态的Drawable
     * @param uncheckedDrawable 未按下状态的Drawable
     */
    public StateListDrawable getPressSelector(Drawable checkedDrawable, Drawable uncheckedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        int[] checkedState = new int[]{android.R.attr.state_pressed};
        int[] uncheckedState = new int[]{-android.R.attr.state_pressed};

        stateListDrawable.addState(checkedState, checkedDrawable);
        stateListDrawable.addState(uncheckedState, uncheckedDrawable);
        return stateListDrawable;
    }

    /**
     * @param checkedDrawable   第一个状态的Drawable
     * @param uncheckedDrawable 第二个状态的Drawable
     */
    public StateListDrawable getStateListSelector(int[] checkedState, Drawable checkedDrawable, int[] uncheckedState, Drawable uncheckedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Order matters as in the color lists: an empty checkedState array matches every state,
        // which would keep uncheckedDrawable from ever showing.
        stateListDrawable.addState(checkedState, checkedDrawable);
        stateListDrawable.addState(uncheckedState, uncheckedDrawable);
        return stateListDrawable;
    }


}
