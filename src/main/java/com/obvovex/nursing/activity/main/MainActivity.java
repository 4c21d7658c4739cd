/*
 * Main screen with four bottom tabs in a FragmentTabHost: three instances of
 * NursingOrderListFragment told apart by a "type" argument, plus MyFragment. A RadioGroup built
 * with MainTabHelper serves as the visible tab bar. Its checked-change listener maps each button
 * id to a tab index, switches the tab host and sets the status bar colour. On creation the screen
 * also requests location-related permissions and starts MyLocationService if all are granted;
 * onDestroy stops that service.
 */
package com.obvovex.nursing.activity.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTabHost;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.dalmeto.base.BaseActivty;
import com.obvovex.nursing.R;
import com.obvovex.nursing.activity.main.fragments.NursingOrderListFragment;
import com.obvovex.nursing.interfaces.IPermission;
import com.obvovex.nursing.service.MyLocationService;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;

public  class MainActivity extends BaseActivty implements IPermission {
    /**
     * The order must match the titles in initTabBar and the index mapping in changeListener. This
     * array's length, like that of radioButtons, fixes the tab count at four.
     */
    private final Class fragments[] = new Class[]{
            NursingOrderListFragment.class,
            NursingOrderListFragment.class,
            NursingOrderListFragment.class,
            MyFragment.class,

    };

    /**
     * Index of the selected tab, from 0 to 3. An unrecognised checked id leaves the previous value
     * in place.
     */
    int tabIndex = 0;
    String [] tabNameArrSelect = null;
    String [] tabNameArr = null;
    RadioButton[] radioButtons = new RadioButton[4];

    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(android.R.id.tabhost)
    FragmentTabHost tabhost;

    public void checLocationPermission() {
        // RxPermissions emits one Boolean for the whole request, true only if every listed
        // permission is granted. A single refusal therefore shows the toast and does not start the
        // location service.
        getPermission()
            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.ACCESS_NETWORK_STATE)
            .subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean granted) {
                    if (granted) {
                        startLocationService();
                    } else {
                        showToast("请打开定位相关的权限");
                    }
                }
            });
    }


    RxPermissions rxPermissions;

    @Override
    public RxPermissions getPermission() {
        if(rxPermissions == null){
            rxPermissions =  new RxPermissions(this);
        }
        return rxPermissions;
    }

    String[] getTabNameArr() {
        // Loaded once and cached. It must hold at least four entries, because initTabBar reads
        // indexes 0 to 3.
        if (tabNameArr == null) {
            tabNameArr = getResources().getStringArray(R.array.arr_nav_iconfonts);
        }
        return tabNameArr;
    }

    @Override
    public void initListener() {
        super.initListener();
        rgTab.setOnCheckedChangeListener(changeListener);
    }

    void initTabBar() {
        MainTabHelper tabHelper = new MainTabHelper(getApplicationContext());
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        String[] arr = new String[]{getString(R.string.today_nursing), getString(R.string.wating_nursing),getString(R.string.finished), getString(R.string.my)};

        for (int i = 0; i < arr.length; i++) {
            // Tab tags and indicators are just the index as a string. The bundle's type is the
            // index plus one, so the three order lists get types 1, 2 and 3 and MyFragment gets 4.
            TabHost.TabSpec tabSpec = tabhost.newTabSpec("" + i).setIndicator("" + i);
            Bundle bundle = new Bundle();
            bundle.putInt("type",i + 1);
            tabhost.addTab(tabSpec, fragments[i], bundle);
            // Passing null as the colour gives the default selected colour. The helper also
            // assigns the id that changeListener switches on.
            RadioButton radioButton = tabHelper.getTabRadioBtn(i,null);
            radioButton.setTypeface(typeface);
            radioButton.setText(getTabNameArr()[i]);
            rgTab.addView(radioButton);
            radioButtons[i] = radioButton;
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTabBar();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initListener();
        // Checking the first button after initListener fires changeListener, so tab 0 shows and
        // the status bar colour is set at startup.
        rgTab.check(R.id.radiobtn_main_today_nursing);
        checLocationPermission();
    }


    RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.radiobtn_main_today_nursing:
                    StatusBarCompat.setStatusBarColor(MainActivity.this,getResources().getColor(R.color.color_bg),true);
                    tabIndex = 0;
                    break;
                case R.id.radiobtn_main_wating_nursing:
                    StatusBarCompat.setStatusBarColor(MainActivity.this,getResources().getColor(R.color.color_bg),true);
                    tabIndex = 1;
                    break;

                case R.id.radiobtn_main_finished:
                    StatusBarCompat.setStatusBarColor(MainActivity.this,getResources().getColor(R.color.color_bg),true);
                    tabIndex = 2;
                    break;
                case R.id.radiobtn_main_my:
                    tabIndex = 3;
                    StatusBarCompat.setStatusBarColor(MainActivity.this,getResources().getColor(R.color.white),true);
                    break;
            }
            // Each selection only switches the tab host; FragmentTabHost decides when fragments
            // are created or reused.
            tabhost.setCurrentTab(tabIndex);
        }

    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocationService();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is only saved on old platform versions
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            // On newer versions super is skipped, so no fragment or view state is written to
            // outState. A recreated activity then rebuilds its tabs from onCreate alone.
            super.onSaveInstanceState(outState);
        }
    }

    void startLocationService(){
        startService(new Intent(this, MyLocationService.class));
    }
    void stopLocationService(){
        stopService(new Intent(this, MyLocationService.class));
    }
}
