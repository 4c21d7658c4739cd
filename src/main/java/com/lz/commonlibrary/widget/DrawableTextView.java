/*
 * A plain TextView subclass with only the XML-inflation constructor; it adds no behavior of its
 * own.
 */
package com.lz.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字控件，图标用 TextView 自带的 drawableLeft/Top/Right/Bottom
 */
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
