/*
 * Base presenter of the screens, for an activity or a support fragment as its view. Like the base
 * activity it keeps its RxJava subscriptions in a composite: work runs on the io scheduler and
 * reports on the main thread. destoryRes, called when the screen is torn down, unsubscribes them.
 * startActivity goes through the activity or the fragment, whichever the view is.
 */
package com.dalmeto.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jude.beam.expansion.BeamBasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> extends BeamBasePresenter<V> {

    private CompositeSubscription mCompositeSubscription;

    public void addSubscription(Observable observable, Subscriber cb) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb));
    }

    public void startActivity(Class<?> activity) {
        V view = getView();
        startActivity(new Intent(view instanceof Fragment ? ((Fragment) view).getActivity() : (Activity) view, activity));
    }

    public void startActivity(Intent intent) {
        if (getView() instanceof Fragment) {
            ((Fragment) getView()).startActivity(intent);
        } else {
            ((Activity) getView()).startActivity(intent);
        }
    }

    public void destoryRes() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    @Override
    protected void onDestroy() {
        destoryRes();
        super.onDestroy();
    }
}
