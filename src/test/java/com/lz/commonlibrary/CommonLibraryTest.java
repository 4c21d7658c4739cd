/*
 * Tests the common UI helpers under Robolectric: selectors and colour lists from SelectorFactory,
 * rounded shapes from ShapeFactory, the two fragment pager adapters inside a real ViewPager, and
 * image loading with GlideHelper. The pager test lays out at a fixed 480 by 800 and then jumps two
 * pages ahead, to see what each adapter does with the page it leaves. The Glide test polls until
 * the view holds a transition drawable, since loading completes asynchronously.
 */
package com.lz.commonlibrary;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lz.commonlibrary.adapter.CommonFragmentPagerAdapter;
import com.lz.commonlibrary.adapter.QuestionFragmentPagerAdapter;
import com.lz.commonlibrary.drawable.SelectorFactory;
import com.lz.commonlibrary.drawable.ShapeFactory;
import com.lz.commonlibrary.helper.GlideHelper;
import com.obvovex.nursing.AppTestBase;
import com.obvovex.nursing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CommonLibraryTest {
    private static final int CHECKED = android.R.attr.state_checked, PRESSED = android.R.attr.state_pressed;

    /**
     * Applies the given state set and returns the drawable the selector picks for it; passing no
     * states means the default state.
     */
    private static Drawable at(StateListDrawable d, int... state) {
        d.setState(state);
        return d.getCurrent();
    }

    @Test
    public void selectorsAndShapes() {
        SelectorFactory f = new SelectorFactory();
        Drawable on = new ColorDrawable(Color.RED), off = new ColorDrawable(Color.GRAY);
        StateListDrawable check = f.geCheckSelector(on, off);
        assertSame(on, at(check, CHECKED));
        assertSame(off, at(check));
        StateListDrawable press = f.getPressSelector(on, off);
        // Pressed wins even when checked is also set, but checked alone does not satisfy the press
        // selector.
        assertSame(on, at(press, PRESSED, CHECKED));
        assertSame(off, at(press, CHECKED));
        assertSame(on, at(f.getStateListSelector(new int[]{CHECKED}, on, new int[0], off), CHECKED));
        ColorStateList colors = f.getColorStateCheckSelector(Color.RED, Color.GRAY);
        assertEquals(Color.RED, colors.getColorForState(new int[]{CHECKED}, 0));
        assertEquals(Color.GRAY, colors.getColorForState(new int[0], 0));
        ColorStateList masked = f.getColorStateListSelector(new int[0], Color.BLUE, new int[]{PRESSED}, Color.RED);
        // An empty state set matches every state, so its colour wins even for a pressed state
        // listed after it.
        assertEquals(Color.BLUE, masked.getColorForState(new int[]{PRESSED}, 0));

        ShapeFactory s = new ShapeFactory();
        GradientDrawable round = s.getStokeRoundRectangle(Color.WHITE, 2, Color.RED, 8f);
        assertEquals(8f, round.getCornerRadius(), 0);
        assertEquals(Color.WHITE, round.getColor().getDefaultColor());
        // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left. Direction 1
        // rounds the left corners, direction 4 the bottom ones, and direction 9 sets no per-corner
        // radii.
        assertNull(s.getDirectionRoundRectangle(Color.WHITE, 0, 0, 8f, 9).getCornerRadii());
        assertArrayEquals(new float[]{8, 8, 0, 0, 0, 0, 8, 8}, s.getDirectionRoundRectangle(Color.WHITE, 0, 0, 8f, 1).getCornerRadii(), 0);
        assertArrayEquals(new float[]{0, 0, 0, 0, 8, 8, 8, 8}, s.getDirectionRoundRectangle(Color.WHITE, 0, 0, 8f, 4).getCornerRadii(), 0);
    }

    /** A page showing its name. */
    public static class Page extends Fragment {
        static Page named(String name) {
            Page p = new Page();
            Bundle b = new Bundle();
            b.putString("name", name);
            p.setArguments(b);
            return p;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView t = new TextView(getContext());
            t.setText(getArguments().getString("name"));
            return t;
        }
    }

    /**
     * An exact 480 by 800 layout puts each page at a multiple of 480 from the left.
     */
    private static void layout(ViewPager pager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
    }

    /** Shows pages A, B, C with the adapter, turns to C and gives back the pages. */
    private static List<Fragment> pageThrough(FragmentActivity host, boolean state) {
        ViewPager pager = new ViewPager(host);
        // Fragment pager adapters add pages into their container by its id, so the pager must have
        // one.
        pager.setId(R.id.line);
        host.setContentView(pager);
        List<Fragment> pages = Arrays.<Fragment>asList(Page.named("A"), Page.named("B"), Page.named("C"));
        // Only two titles are given for three pages, so the third title comes back as an empty
        // string.
        String[] titles = {"一", "二"};
        PagerAdapter adapter = state ? new QuestionFragmentPagerAdapter(host.getSupportFragmentManager(), pages, titles)
                : new CommonFragmentPagerAdapter(host.getSupportFragmentManager(), pages, titles);
        pager.setAdapter(adapter);
        layout(pager);
        assertEquals("二", adapter.getPageTitle(1));
        assertEquals("", adapter.getPageTitle(2));
        // After the first layout only pages 0 and 1 exist: B sits one page width over at 480, and
        // C has no view yet.
        assertEquals(480, pages.get(1).getView().getLeft());
        assertNull(pages.get(2).getView());
        pager.setCurrentItem(2, false);
        layout(pager);
        assertEquals("C", ((TextView) pages.get(2).getView()).getText());
        assertEquals(960, pages.get(2).getView().getLeft());
        // At item 2 only pages within one of the current page keep a view, so A has lost its view
        // while C sits at 960.
        assertNull(pages.get(0).getView());
        return pages;
    }

    @Test
    public void pagerAdaptersInViewPager() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The common adapter only detaches a page it leaves, so the fragment stays in the manager.
        assertTrue(pageThrough(host, false).get(0).isDetached());
        Fragment first = pageThrough(Robolectric.buildActivity(FragmentActivity.class).setup().get(), true).get(0);
        // The question adapter removes a page it leaves altogether, so that fragment is neither
        // added nor detached.
        assertFalse(first.isAdded() || first.isDetached());
        // An adapter built without a list has no pages, and a null title array gives empty titles.
        assertEquals(0, new CommonFragmentPagerAdapter(host.getSupportFragmentManager()).getCount());
        assertEquals("", new QuestionFragmentPagerAdapter(host.getSupportFragmentManager(), null).getPageTitle(0));
    }

    @Test
    public void glideLoadsLocalFileIntoView() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final ImageView view = new ImageView(host);
        view.setLayoutParams(new ViewGroup.LayoutParams(30, 20));
        // The view's 30 by 20 layout params set the size the loaded bitmap ends up with, as the
        // checks below show.
        GlideHelper.loadImage(view, new File("src/main/res/drawable/man.png").getAbsolutePath(), R.drawable.icon_add, host, false);
        AppTestBase.waitUntil("the image", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getDrawable() instanceof TransitionDrawable;
            }
        });
        // crossfades from the placeholder to the loaded, centre-cropped picture
        TransitionDrawable shows = (TransitionDrawable) view.getDrawable();
        assertEquals(48, shows.getDrawable(0).getIntrinsicWidth());
        Bitmap shown = ((GlideBitmapDrawable) shows.getDrawable(1)).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
    }
}
