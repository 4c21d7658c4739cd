// Stand-in for the Beam MVP library's Presenter: holds the view (an Activity or a Fragment) and
// gets the lifecycle calls of its screen. The view is dropped on teardown, so getView() is null
// after the screen is gone.
package com.jude.beam.bijection;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class Presenter<V> {
    private V view;

    public V getView() {
        return view;
    }

    protected void onCreate(@NonNull V view, Bundle savedState) {
        this.view = view;
    }

    /** Runs each time the fragment's view has been created. */
    protected void onCreateView(@NonNull V view) {
        this.view = view;
    }

    protected void onResume() {
    }

    /** Teardown hook, called when the screen is destroyed. */
    protected void onDestroy() {
        view = null;
    }

    /** Creates the presenter named by the screen's @RequiresPresenter, or null without one. */
    protected static <P> P create(Object screen) {
        RequiresPresenter r = screen.getClass().getAnnotation(RequiresPresenter.class);
        if (r == null) return null;
        try {
            return (P) r.value().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create presenter " + r.value(), e);
        }
    }
}
