/*
 * Creates GradientDrawable backgrounds with one fill color, an optional outline and rounded
 * corners, either all alike or on one side picked by a number. Both methods draw the outline only
 * when its width is positive.
 */
package com.lz.commonlibrary.drawable;

import android.graphics.drawable.GradientDrawable;

public class ShapeFactory {
    /**
     * 获取描边且圆角的背景
     *
     * @param color       内部填充颜色
     * @param stokeWidth  描边的宽度
     * @param stokerColor 描边的颜色,color的hex值
     * @param radius      圆角大小
     */
    public GradientDrawable getStokeRoundRectangle(int color, int stokeWidth, int stokerColor, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // A radius of zero or less keeps the default square corners.
        if (radius > 0) {
            gradientDrawable.setCornerRadius(radius);
        }
        if(stokeWidth > 0){
            gradientDrawable.setStroke(stokeWidth, stokerColor);
        }
        return gradientDrawable;
    }

    /**
     * 获取描边且圆角的背景
     *
     * @param color       内部填充颜色
     * @param stokeWidth  描边的宽度
     * @param stokerColor 描边的颜色,color的hex值
     * @param radius      圆角大小
     * @param direction   圆角方向
     */
    public GradientDrawable getDirectionRoundRectangle(int color, int stokeWidth, int stokerColor, float radius, int direction) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // each case rounds two corners: 1 the left side, 2 the top, 3 the right, 4 the bottom; any
        // other value leaves all corners square.
        switch (direction) {
            case 1://左上下半部分
                gradientDrawable.setCornerRadii(new float[]{radius, radius, 0f, 0f, 0f, 0f, radius, radius});
                break;
            case 2://上半部分
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f});
                break;
            case 3://右半部分
                gradientDrawable.setCornerRadii(new float[]{0f, 0f, radius, radius, radius, radius, 0f, 0f});
                break;
            case 4://下半部分
                gradientDrawable.setCornerRadii(new float[]{0f, 0f, 0f, 0f, radius, radius, radius, radius});
                break;
        }
        if (stokeWidth > 0)
            gradientDrawable.setStroke(stokeWidth, stokerColor);
        return gradientDrawable;
    }
}
