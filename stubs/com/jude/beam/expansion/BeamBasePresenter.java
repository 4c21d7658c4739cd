// Stand-in for the Beam MVP library's BeamBasePresenter: the presenter type of BeamBaseActivity.
// The package-private methods let BeamBaseActivity (another package) drive the protected hooks.
package com.jude.beam.expansion;

import android.os.Bundle;

import com.jude.beam.bijection.Presenter;

public class BeamBasePresenter<V> extends Presenter<V> {
    static <P> P createFor(Object screen) {
        return create(screen);
    }

    void dispatchCreate(V view, Bundle savedState) {
        onCreate(view, savedState);
    }

    void dispatchResume() {
        onResume();
    }

    void dispatchDestroy() {
        onDestroy();
    }
}
