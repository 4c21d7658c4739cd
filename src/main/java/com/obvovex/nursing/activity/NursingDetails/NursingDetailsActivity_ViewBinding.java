/*
 * Connects NursingDetailsActivity's annotated fields to views in its layout and sends taps on the
 * back button and the right title view to the activity's onClick. The one-argument constructor
 * binds against the activity's window decor view. unbind undoes all of this and can run only once.
 */
package com.obvovex.nursing.activity.NursingDetails;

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

public class NursingDetailsActivity_ViewBinding implements Unbinder {
    private NursingDetailsActivity target;

    /**
     * Kept so that unbind can detach the click listeners from the two clickable views.
     */
    private View view2131624341;
    private View view2131624342;

    @UiThread
    public NursingDetailsActivity_ViewBinding(NursingDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NursingDetailsActivity_ViewBinding(final NursingDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the view is missing from the
        // layout or has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_tite_back, "field 'btnTiteBack' and method 'onClick'");
        target.btnTiteBack = Utils.castView(view, R.id.btn_tite_back, "field 'btnTiteBack'", Button.class);
        view2131624341 = view;
        // A debouncing listener, so rapid repeated taps collapse into one call to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tite_right, "field 'tvTiteRight' and method 'onClick'");
        target.tvTiteRight = Utils.castView(view, R.id.tv_tite_right, "field 'tvTiteRight'", TextView.class);
        view2131624342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NursingDetailsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.btnTiteBack = null;
        target.tvTiteRight = null;
        target.tvTitle = null;

        // Removing the listeners drops their references to the activity along with the cleared
        // fields.
        view2131624341.setOnClickListener(null);
        view2131624341 = null;
        view2131624342.setOnClickListener(null);
        view2131624342 = null;
    }
}
