/*
 * Connects MyEvaluateActivity's annotated fields to views in its layout, wires the back button to
 * the activity's onClick, and undoes both on unbind. ButterKnife.bind(activity) finds this class
 * by the activity's class name plus _ViewBinding and builds it with the decor view as the search
 * root. Every lookup is required, so a missing id or a wrong view type throws at bind time with
 * the field named in the message. unbind may run only once.
 */
package com.obvovex.nursing.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.obvovex.nursing.R;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private MyEvaluateActivity target;

  /**
   * Kept so that unbind can detach the listener after the target's fields are already null.
   */
  private View btnTiteBackView;

  @UiThread
  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is independent, so their order has no effect. findRequiredViewAsType throws with
    // the quoted field description if the id is absent or the view has another type.
    target.twoStarRl = Utils.findRequiredViewAsType(source, R.id.two_star_rl, "field 'twoStarRl'", RelativeLayout.class);
    target.starsNumTv = Utils.findRequiredViewAsType(source, R.id.stars_num_tv, "field 'starsNumTv'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.threeStarTv = Utils.findRequiredViewAsType(source, R.id.three_star_tv, "field 'threeStarTv'", AppCompatTextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RelativeLayout.class);
    target.threeStar = Utils.findRequiredViewAsType(source, R.id.three_star, "field 'threeStar'", RatingBar.class);
    target.threeStarRl = Utils.findRequiredViewAsType(source, R.id.three_star_rl, "field 'threeStarRl'", RelativeLayout.class);
    target.twoStarTv = Utils.findRequiredViewAsType(source, R.id.two_star_tv, "field 'twoStarTv'", AppCompatTextView.class);
    target.tvTiteRight = Utils.findRequiredViewAsType(source, R.id.tv_tite_right, "field 'tvTiteRight'", TextView.class);
    target.fiveStarRl = Utils.findRequiredViewAsType(source, R.id.five_star_rl, "field 'fiveStarRl'", RelativeLayout.class);
    target.totalStar = Utils.findRequiredViewAsType(source, R.id.total_star, "field 'totalStar'", AppCompatTextView.class);
    // Fetched first as a plain View so one reference can be cast into the field, stored for
    // unbind, and given the listener. The message names both the field and the method, so a
    // failure points at both.
    view = Utils.findRequiredView(source, R.id.btn_tite_back, "field 'btnTiteBack' and method 'onClick'");
    target.btnTiteBack = Utils.castView(view, R.id.btn_tite_back, "field 'btnTiteBack'", Button.class);
    btnTiteBackView = view;
    // The debouncing listener drops taps that arrive too quickly after one another. It forwards
    // the clicked view to onClick, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the call does not depend on
        // the field that unbind clears.
        target.onClick(p0);
      }
    });
    target.oneStarTv = Utils.findRequiredViewAsType(source, R.id.one_star_tv, "field 'oneStarTv'", AppCompatTextView.class);
    target.oneStar = Utils.findRequiredViewAsType(source, R.id.one_star, "field 'oneStar'", RatingBar.class);
    target.twoStar = Utils.findRequiredViewAsType(source, R.id.two_star, "field 'twoStar'", RatingBar.class);
    target.fourStarTv = Utils.findRequiredViewAsType(source, R.id.four_star_tv, "field 'fourStarTv'", AppCompatTextView.class);
    target.oneStarRl = Utils.findRequiredViewAsType(source, R.id.one_star_rl, "field 'oneStarRl'", RelativeLayout.class);
    target.fiveStarTv = Utils.findRequiredViewAsType(source, R.id.five_star_tv, "field 'fiveStarTv'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fourStarRl = Utils.findRequiredViewAsType(source, R.id.four_star_rl, "field 'fourStarRl'", RelativeLayout.class);
    target.fourStar = Utils.findRequiredViewAsType(source, R.id.four_star, "field 'fourStar'", RatingBar.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.five_star, "field 'fiveStar'", RatingBar.class);
    target.starsImg = Utils.findRequiredViewAsType(source, R.id.stars_img, "field 'starsImg'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.twoStarRl = null;
    target.starsNumTv = null;
    target.toolbar = null;
    target.threeStarTv = null;
    target.star = null;
    target.threeStar = null;
    target.threeStarRl = null;
    target.twoStarTv = null;
    target.tvTiteRight = null;
    target.fiveStarRl = null;
    target.totalStar = null;
    target.btnTiteBack = null;
    target.oneStarTv = null;
    target.oneStar = null;
    target.twoStar = null;
    target.fourStarTv = null;
    target.oneStarRl = null;
    target.fiveStarTv = null;
    target.tvTitle = null;
    target.fourStarRl = null;
    target.fourStar = null;
    target.fiveStar = null;
    target.starsImg = null;

    // Removing the listener and dropping the stored view leaves the view holding no reference back
    // to the activity.
    btnTiteBackView.setOnClickListener(null);
    btnTiteBackView = null;
  }
}
