/*
 * Robolectric tests check three custom widgets as the app uses them: ClearEditTextView on the
 * phone-change screen, NoScrollListView inside a ScrollView from a real layout, and
 * CircleImageView drawn onto a recording Canvas. No window drives measure and layout here, so each
 * test runs those passes by hand before it checks the text, the measured height or the canvas
 * calls.
 */
package com.lz.commonlibrary.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.userInfo.ModifyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Sends a down and an up at the same point, x from the left edge and y fixed at 5, so the view
     * handles a full tap through onTouchEvent.
     */
    private static void tapUp(View v, float x) {
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void clearEditTextClearsOnItsIcon() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class)
                .putExtra(ModifyPhoneActivity.MODIFY_PHONE_NUM, "13800000000");
        // The phone number extra means the field starts filled, so its clear icon is present.
        ModifyPhoneActivity screen = Robolectric.buildActivity(ModifyPhoneActivity.class, intent).setup().get();
        ClearEditTextView et = screen.findViewById(R.id.phone_num_et);
        // A tap can only be matched to the right-hand icon once the view has bounds: 480 px wide,
        // height as measured.
        et.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        et.layout(0, 0, 480, et.getMeasuredHeight());
        assertNotNull(et.getCompoundDrawables()[2]);
        // A tap near the left edge keeps the text. A tap 2 px inside the right padding, where the
        // icon sits, empties the field and removes the icon.
        tapUp(et, 20);
        assertEquals("13800000000", et.getText().toString());
        tapUp(et, 480 - et.getPaddingRight() - 2);
        assertEquals("", et.getText().toString());
        assertNull(et.getCompoundDrawables()[2]);
        // New text brings the icon back.
        et.setText("1");
        assertNotNull(et.getCompoundDrawables()[2]);
    }

    @Test
    public void noScrollListMeasuresAllRowsInScrollView() {
        Context context = RuntimeEnvironment.getApplication();
        ScrollView scroll = new ScrollView(context);
        // The layout is inflated from the app so the list keeps its real attributes, then placed
        // in a ScrollView.
        View info = LayoutInflater.from(context).inflate(R.layout.fragment_basic_nurse_info, scroll, false);
        scroll.addView(info);
        NoScrollListView list = info.findViewById(R.id.basic_nursing_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 10; i++) rows.add("护理项目" + i);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        View row = adapter.getView(0, null, list);
        // One row measured at the same width gives the height that every simple_list_item_1 row
        // here shares.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // All ten rows plus the nine dividers between them must be measured, although the
        // ScrollView is only 300 px tall.
        assertEquals(10 * row.getMeasuredHeight() + 9 * list.getDividerHeight(), list.getMeasuredHeight());
    }

    @Test
    public void circleImageClipsToInscribedCircle() {
        // The canvas subclass records the order of clip, draw and restore calls and keeps the clip
        // path's bounds.
        final List<String> calls = new ArrayList<>();
        final RectF clip = new RectF();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                path.computeBounds(clip, true);
                calls.add("clip");
                return super.clipPath(path);
            }

            @Override
            public void drawRect(Rect r, android.graphics.Paint paint) {
                calls.add("draw");
                super.drawRect(r, paint);
            }

            @Override
            public void restoreToCount(int count) {
                calls.add("restore");
                super.restoreToCount(count);
            }
        };
        CircleImageView view = new CircleImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new ColorDrawable(Color.RED));
        // In a 100 x 60 view the circle's diameter is the shorter side, 60, centred across: bounds
        // 20..80 by 0..60.
        view.layout(0, 0, 100, 60);
        view.draw(canvas);
        assertEquals(new RectF(20, 0, 80, 60), clip);
        // The fill must be drawn after clipping, and the canvas restored afterwards.
        assertEquals("[clip, draw, restore]", calls.toString());
    }
}
