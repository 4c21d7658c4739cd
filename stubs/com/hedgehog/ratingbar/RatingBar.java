// Stand-in for the hedgehog RatingBar: a view that draws five stars, filled up to the value given
// to setStar, with a half-filled star for a fraction of one half or more.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a fixed five stars in fixed colours and ignores the XML attributes, unlike the library,
 * whose star count and star images come from the layout.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float star;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        empty.setColor(Color.LTGRAY);
    }

    public void setStar(float star) {
        this.star = star;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() / (float) COUNT, getHeight());
        for (int i = 0; i < COUNT; i++) {
            float left = i * size;
            starPath(left + size / 2, size / 2, size / 2);
            canvas.drawPath(path, empty);
            float part = star - i >= 1 ? 1 : (star - i >= 0.5f ? 0.5f : 0);
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * part, size);
                canvas.drawPath(path, fill);
                canvas.restore();
            }
        }
    }

    private void starPath(float cx, float cy, float r) {
        path.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float pointRadius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (pointRadius * Math.cos(angle)), y = cy + (float) (pointRadius * Math.sin(angle));
            if (k == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
    }
}
