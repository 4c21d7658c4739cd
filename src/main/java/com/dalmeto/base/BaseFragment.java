/*
 * Fragment counterpart of the base activity: it owns an RxJava subscription composite, a loading
 * dialog and a visibility flag, and forwards navigation, toasts and finishing to the host
 * activity. onDestroyView clears subscriptions so the composite can be reused by a new view.
 * onDestroy unsubscribes it after the superclass has run. isShowing, set by onResume and
 * onHiddenChanged, gates the loading dialog.
 */
package com.dalmeto.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalmeto.base.interfaces.IBaseView;
import com.dalmeto.base.util.StartActivityUtil;
import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.Presenter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment<PresenterType extends Presenter>  extends BeamFragment<PresenterType> implements IBaseView {

    /**
     * Created lazily by addSubscription and null until then, which the clear and unsubscribe
     * helpers tolerate.
     */
    private CompositeSubscription mCompositeSubscription;
    MaterialDialog lodingDilog=null;

    /**
     * False until the first onResume. onResume and onHiddenChanged keep it as the inverse of
     * hidden, so a fragment hidden in a transaction shows no loading dialog.
     */
    boolean isShowing=false;

    /**
     * 流程变化到订阅的代码
     *
     * @param cb Subscriber变化
     */
    public void addSubscription(Observable observable, Subscriber cb) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // Subscribed on the io scheduler and observed on the main thread, so the subscriber can
        // update views.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb));
    }

    public void clearSubscription() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }

    @Override
    public void destoryRes() {

    }


    @Override
    public void onDestroy() {
       super.onDestroy();
        // Runs after super.onDestroy, the reverse of the base activity, which releases its
        // resources before calling super.
        onUnsubscribe();
        destoryRes();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear keeps the composite usable, so a recreated view can add subscriptions again before
        // onDestroy.
        clearSubscription();
    }

    public void onUnsubscribe() {
        // unsubscribe is final for the composite in RxJava 1. It is skipped when the composite is
        // empty, which it is once onDestroyView has cleared it.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowing=!isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isShowing= !hidden;
    }

    /**
     * 初始化控件
     */
    public void initViews(){}

    /**
     * 初始化监听事件
     */
    public void initListener(){}

    /**
     * 初始化默认数据
     */
    public void initData(){}


    @Override
    public <T extends AppCompatActivity> void startActy(Class<T> activity) {
        StartActivityUtil.startActivity(activity,this);
    }

    @Override
    public <T extends AppCompatActivity> void startActy(Class<T> activity, Bundle data) {
        StartActivityUtil.startActivity(activity,data,this);
    }

    @Override
    public <T extends AppCompatActivity> void startActyForResult(Class<T> activity, int requestCode) {
        StartActivityUtil.startActivityForResult(activity,requestCode,this);
    }

    @Override
    public <T extends AppCompatActivity> void startActyForResult(Class<T> activity, Bundle data, int requestCode) {
        StartActivityUtil.startActivityForResult(activity,requestCode,data,this);
    }

    /**
     * 显示loading弹窗(不能放到子线程中运行)
     */
    @Override
    public void showLoadingDialog(){
        // Returns silently unless the fragment counts as showing and its activity exists and is
        // not finishing. The dialog is built on the activity, and each call dismisses the dialog
        // it replaces, so hideLoadingDialog leaves none on screen.
        if (!isShowing || getActivity()==null|| getActivity().isFinishing()){
            return;
        }
        hideLoadingDialog();
        lodingDilog=new MaterialDialog.Builder(getActivity())
                .content(R.string.loading)
                .progress(true, 0)
                .show();
    }


    /**
     * 隐藏loading弹窗(不能放到子线程中运行)
     */
    @Override
    public void hideLoadingDialog(){
        if (lodingDilog!=null) lodingDilog.dismiss();
    }


    /**
     * 提示弹窗
     */
    @Override
    public void showToast(String text){
        // Both toast overloads need a live activity only to reach the application context; without
        // one they return silently.
        if (getActivity()==null || getActivity().isFinishing()){
            return;
        }
        Toast.makeText(getActivity().getApplicationContext(),text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int text){
        if (getActivity()==null || getActivity().isFinishing()){
            return;
        }
        Toast.makeText(getActivity().getApplicationContext(),text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishActivity(){
        // Finishes the host activity directly, so the base activity's exitFunction chain is not
        // used.
        getActivity().finish();
    }

    @Override
    public void finishActivity(int resultCode) {
        getActivity().setResult(resultCode);
        getActivity().finish();
    }

    @Override
    public void finishActivity(int resultCode, Intent data){
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }
}
