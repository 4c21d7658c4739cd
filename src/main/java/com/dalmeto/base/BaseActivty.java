/*
 * Base activity that ties screen lifetime to RxJava subscriptions, EventBus events and a loading
 * dialog. Subscriptions added through addSubscription work on the io scheduler and report on the
 * main thread. onStop clears them. onDestroy unsubscribes the composite, hides the dialog and
 * leaves EventBus, in that order. Every finish path goes through exitFunction and exit, so they
 * change in one place.
 */
package com.dalmeto.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalmeto.base.events.EventFinshActivity;
import com.dalmeto.base.interfaces.IDestory;
import com.dalmeto.base.util.StartActivityUtil;
import com.dalmeto.base.util.StatusBarUtils;
import com.jaeger.library.StatusBarUtil;
import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.beam.expansion.BeamBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivty<T extends BeamBasePresenter>  extends BeamBaseActivity<T> implements IDestory {

   /**
    * Created lazily on the first addSubscription and stays null if none is ever added, which the
    * clear and unsubscribe helpers allow for.
    */
   public CompositeSubscription mCompositeSubscription;
    MaterialDialog lodingDilog=null;


    /**
     * 流程变化到订阅的代码
     *
     * @param cb Subscriber变化
     */
    public void addSubscription(Observable observable, Subscriber cb) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // Work is subscribed on the io scheduler and delivered on the main thread, so cb may touch
        // views.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb));
    }

    public void clearSubscription() {
        if (mCompositeSubscription != null) {
            // clear unsubscribes the current members but keeps the composite usable, so
            // subscriptions added after onStop still run.
            mCompositeSubscription.clear();
        }
    }

    @Override
    public void destoryRes() {
        clearSubscription();
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onFinishActivityEvent receives events
        // for the whole lifetime, including while stopped.
        EventBus.getDefault().register(this);
        if (getActionBar()!=null) {
            getActionBar().setDisplayHomeAsUpEnabled(false);
            getActionBar().hide();
        }
        StatusBarUtils.setStatusBarLightMode(getWindow());
    }

    @Override
    protected void onDestroy() {
        onUnsubscribe();
        destoryRes();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onFinishActivityEvent(EventFinshActivity event){
        // Finishes every listening activity except the one whose simple class name matches. With
        // aliveActivityName "MainActivity", only MainActivity stays open. Classes that share a
        // simple name in different packages are all kept.
        if (!event.aliveActivityName.equals(getClass().getSimpleName())) {
            finishActivity();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes through the virtual onBackPressed, so subclass overrides of it apply here.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // super.onBackPressed skips any onBackPressed override in subclasses, unlike the
                // up-navigation path above.
                super.onBackPressed();
                return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearSubscription();

    }

    public void onUnsubscribe() {
        // Unlike clear, unsubscribe leaves the composite unusable: in RxJava 1 any later add is
        // unsubscribed at once. It is skipped when the composite is empty, as it is after onStop
        // has cleared it.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * finishActivity, exitFunction and exit form a chain ending in finish. Overriding either later
     * step changes every finish path, including the result-code variants.
     */
    public void finishActivity() {exitFunction();}

    public void exitFunction() {
        exit();
    }

    public void exit() {
        finish();
    }

    public <T extends AppCompatActivity> void startActy(Class<T> activity) {
        StartActivityUtil.startActivity(activity,this);
    }

    public <T extends AppCompatActivity> void startActy(Class<T> activity, Bundle data) {
        StartActivityUtil.startActivity(activity,data,this);
    }

    public <T extends AppCompatActivity> void startActyForResult(Class<T> activity, int requestCode) {
        StartActivityUtil.startActivityForResult(activity,requestCode,this);
    }

    public <T extends AppCompatActivity> void startActyForResult(Class<T> activity, Bundle data, int requestCode) {
        StartActivityUtil.startActivityForResult(activity,requestCode,data,this);
    }

    @Override
    public void finishActivity(int resultCode) {
        setResult(resultCode);
        exitFunction();
    }

    public void finishActivity(int resultCode, Intent data) {
        setResult(resultCode, data);
        exitFunction();
    }


    public void initSystemBarTint(int colorRes) {
        StatusBarUtil.setColorNoTranslucent(this,colorRes);
    }

    /**
     * 初始化控件
     */
    public void initView(){}

    /**
     * 初始化监听事件
     */
    public void initListener(){}

    /**
     * 初始化默认数据
     */
    public void initData(){}

    public void initIntentData(){}

    /**
     * 显示loading弹窗(不能放到子线程中运行)
     */
    public void showLoadingDialog(){
        // A finishing activity gets no dialog. Each call dismisses the dialog it replaces, so
        // overlapping requests leave one dialog, which hideLoadingDialog dismisses.
        if (isFinishing()){
            return;
        }
        hideLoadingDialog();
        lodingDilog=new MaterialDialog.Builder(this)
                .content(R.string.loading)
                .progress(true, 0)
                .show();
    }


    /**
     * 隐藏loading弹窗(不能放到子线程中运行)
     */
    public void hideLoadingDialog(){
        if (lodingDilog!=null) lodingDilog.dismiss();
    }

    /**
     * 提示弹窗
     */
    public void showToast(String text){
        Toast.makeText(getApplicationContext(),text,Toast.LENGTH_SHORT).show();
    }

    public void showToast(int text){
        Toast.makeText(getApplicationContext(),text,Toast.LENGTH_SHORT).show();
    }
}
