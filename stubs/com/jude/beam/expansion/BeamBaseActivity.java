// Stand-in for the Beam MVP library's BeamBaseActivity: an AppCompatActivity that creates the
// presenter named by @RequiresPresenter (none without it) and drives it. The presenter's onCreate
// runs in onPostCreate, after the subclass's onCreate has set the content view and bound views.
package com.jude.beam.expansion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public class BeamBaseActivity<T extends BeamBasePresenter> extends AppCompatActivity {
    private T presenter;
    private Expansion expansion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = BeamBasePresenter.createFor(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (presenter != null) presenter.dispatchCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.dispatchResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.dispatchDestroy();
    }

    public T getPresenter() {
        return presenter;
    }

    public Expansion getExpansion() {
        if (expansion == null) expansion = new Expansion();
        return expansion;
    }

    /** Screen helpers: a progress dialog. */
    public class Expansion {
        private MaterialDialog progressDialog;

        public void showProgressDialog(String text) {
            dismissProgressDialog();
            progressDialog = new MaterialDialog.Builder(BeamBaseActivity.this)
                    .content(text).progress(true, 0).show();
        }

        public void dismissProgressDialog() {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
