package com.obvovex.nursing;

import android.app.Application;

import com.belvalin.insurance.datalibrary.ApiManager;
import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;
import com.obvovex.nursing.cache.GlobalCache;

/**
 * Application: sets up the local cache and the backend client (base URL from R.string.base_url),
 * and holds the values the nursing list and detail screens share.
 */
public class App extends Application {
    private static App instance;

    /** 最近初始化的护理列表类型 */
    public int mType;
    /** 最近打开的护理详情及其在列表中的位置 */
    public NursingDetailModel nursingDetail;
    public int position;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GlobalCache.getInstance().init(this);
        ApiManager.getInstance().init(getString(R.string.base_url));
    }
}
