/*
 * Connects NursingDetailsCompleteActivity's eight annotated fields to views in its layout and
 * sends taps on the back button and the return button to the activity's onClick. The one-argument
 * constructor searches the activity's window decor view. The two-argument form accepts any root
 * view that contains all the ids. unbind clears the fields and both listeners and may be called
 * only once.
 */
package com.obvovex.nursing.activity.NursingDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvovex.nursing.R;

public class NursingDetailsCompleteActivity_ViewBinding implements Unbinder {
    private NursingDetailsCompleteActivity target;

    /**
     * Only the two views with click handlers are remembered, so unbind can remove their listeners;
     * the other six are just assigned to fields.
     */
    private View view2131624341;
    private View view2131624111;

    @UiThread
    public NursingDetailsCompleteActivity_ViewBinding(NursingDetailsCompleteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NursingDetailsCompleteActivity_ViewBinding(final NursingDetailsCompleteActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent or the view is not of the stated class, and the
        // message names the field.
        target.tvTiteRight = Utils.findRequiredViewAsType(source, R.id.tv_tite_right, "field 'tvTiteRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_tite_back, "field 'btnTiteBack' and method 'onClick'");
        target.btnTiteBack = Utils.castView(view, R.id.btn_tite_back, "field 'btnTiteBack'", Button.class);
        view2131624341 = view;
        // Debounced, so a burst of taps yields one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onClick'");
        target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", TextView.class);
        view2131624111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.signImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'signImg'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", AppCompatTextView.class);
        target.completeSignTime = Utils.findRequiredViewAsType(source, R.id.complete_sign_time, "field 'completeSignTime'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NursingDetailsCompleteActivity target = this.target;
        // A null target means the bindings were already cleared; a second call throws instead of
        // failing on null listeners.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTiteRight = null;
        target.btnTiteBack = null;
        target.returnBtn = null;
        target.toolbar = null;
        target.signImg = null;
        target.tvTitle = null;
        target.signTv = null;
        target.completeSignTime = null;

        // Clearing the listeners removes the anonymous listener classes' hold on the activity.
        view2131624341.setOnClickListener(null);
        view2131624341 = null;
        view2131624111.setOnClickListener(null);
        view2131624111 = null;
    }
}
