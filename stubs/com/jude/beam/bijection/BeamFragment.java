// Stand-in for the Beam MVP library's BeamFragment: a support Fragment that creates the presenter
// named by @RequiresPresenter (none without it), calls its onCreate in onCreate and its
// onCreateView once the fragment's view exists (onViewCreated), then onResume and teardown.
package com.jude.beam.bijection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class BeamFragment<P extends Presenter> extends Fragment {
    private P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = Presenter.create(this);
        if (presenter != null) presenter.onCreate(this, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) presenter.onCreateView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }
}
