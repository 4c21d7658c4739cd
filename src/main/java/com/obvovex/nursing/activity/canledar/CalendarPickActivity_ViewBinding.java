/*
 * Binds CalendarPickActivity's toolbar, title, calendar and two title-bar buttons to views in its
 * layout, and sends both button taps to onViewClicked. The constructor does all the lookups and
 * wiring, and unbind undoes them and may be called only once.
 */
package com.obvovex.nursing.activity.canledar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarPickActivity_ViewBinding implements Unbinder {
  private CalendarPickActivity target;

  private View btnTiteBackView;
  private View tvTiteRightView;

  @UiThread
  public CalendarPickActivity_ViewBinding(CalendarPickActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarPickActivity_ViewBinding(final CalendarPickActivity target, View source) {
    this.target = target;

    View view;
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", MaterialCalendarView.class);
    // A missing id throws at bind time with this description instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_tite_back, "field 'btnTiteBack' and method 'onViewClicked'");
    target.btnTiteBack = Utils.castView(view, R.id.btn_tite_back, "field 'btnTiteBack'", Button.class);
    btnTiteBackView = view;
    // The debouncing wrapper drops a repeat tap that arrives before the first one has been
    // handled, which keeps a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tite_right, "field 'tvTiteRight' and method 'onViewClicked'");
    target.tvTiteRight = Utils.castView(view, R.id.tv_tite_right, "field 'tvTiteRight'", TextView.class);
    tvTiteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPickActivity target = this.target;
    // Nulling target before clearing the fields makes a repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar = null;
    target.btnTiteBack = null;
    target.tvTiteRight = null;
    target.tvTitle = null;
    target.toolbar = null;

    // Detaching the listeners releases the anonymous classes' references to the activity.
    btnTiteBackView.setOnClickListener(null);
    btnTiteBackView = null;
    tvTiteRightView.setOnClickListener(null);
    tvTiteRightView = null;
  }
}
