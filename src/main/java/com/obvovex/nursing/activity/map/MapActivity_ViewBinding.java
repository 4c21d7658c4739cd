/*
 * Looks up MapActivity's views by id and assigns them to its fields. Clicks on the title-right
 * text, the back button and the my-location button are routed to MapActivity.onClick. unbind
 * reverses this by clearing the fields and the listeners.
 */
package com.obvovex.nursing.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obvovex.nursing.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View tvTiteRightView;
  private View btnTiteBackView;
  private View getlocationMysiteBtnView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout. The description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_tite_right, "field 'tvTiteRight' and method 'onClick'");
    target.tvTiteRight = Utils.castView(view, R.id.tv_tite_right, "field 'tvTiteRight'", TextView.class);
    tvTiteRightView = view;
    // The debouncing listener drops clicks that arrive in rapid succession before delegating to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tite_back, "field 'btnTiteBack' and method 'onClick'");
    target.btnTiteBack = Utils.castView(view, R.id.btn_tite_back, "field 'btnTiteBack'", Button.class);
    btnTiteBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view and title are bound without click handlers.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.getlocation_mysite_btn, "field 'getlocationMysiteBtn' and method 'onClick'");
    target.getlocationMysiteBtn = Utils.castView(view, R.id.getlocation_mysite_btn, "field 'getlocationMysiteBtn'", Button.class);
    getlocationMysiteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiteRight = null;
    target.tvTitle = null;
    target.btnTiteBack = null;
    target.bmapView = null;
    target.getlocationMysiteBtn = null;

    // Listeners are removed so the views no longer reference the activity.
    tvTiteRightView.setOnClickListener(null);
    tvTiteRightView = null;
    btnTiteBackView.setOnClickListener(null);
    btnTiteBackView = null;
    getlocationMysiteBtnView.setOnClickListener(null);
    getlocationMysiteBtnView = null;
  }
}
