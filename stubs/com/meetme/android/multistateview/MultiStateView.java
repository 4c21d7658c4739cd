// Stand-in for MultiStateView: a FrameLayout that shows its own (XML) children in the CONTENT
// state, or instead a loading view (ProgressBar) or an error text it creates itself.
package com.meetme.android.multistateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading and error views are fixed here, unlike the library, which takes custom loading and error
 * layouts from XML attributes.
 */
public class MultiStateView extends FrameLayout {
    public enum ContentState {CONTENT, LOADING, ERROR_NETWORK, ERROR_GENERAL}

    private View loadingView;
    private TextView errorView;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(ContentState state) {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            errorView = new TextView(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != errorView) {
                child.setVisibility(state == ContentState.CONTENT ? VISIBLE : GONE);
            }
        }
        loadingView.setVisibility(state == ContentState.LOADING ? VISIBLE : GONE);
        errorView.setVisibility(state == ContentState.ERROR_NETWORK || state == ContentState.ERROR_GENERAL ? VISIBLE : GONE);
        errorView.setText(state == ContentState.ERROR_NETWORK ? "网络不可用" : "加载失败");
    }
}
