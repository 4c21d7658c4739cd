/*
 * Holds one process-wide Retrofit Api, built from Gson, OkHttp and RxJava, plus the header
 * interceptor that every request passes through. Callers get the singleton with getInstance and
 * call init once with the server URL. After that, getmApi serves requests, and
 * addHeader/removeHeader change the headers sent on later calls. Until init runs, getmApi returns
 * null and header changes are dropped.
 */
package com.belvalin.insurance.datalibrary;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.socks.library.KLog;
import com.belvalin.insurance.datalibrary.Interceptor.HeaderInterceptor;
import com.belvalin.insurance.datalibrary.https.HttpsUtils;
import com.belvalin.insurance.datalibrary.https.SSLParams;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiManager
 */
public class ApiManager {
    public static ApiManager mApiManager = null;
    Api mApi;

    private String baseUrl;
    private HeaderInterceptor mHeaderInterceptor;
    private static final int TIMEOUT_CONNECTION = 10;
    private static final int TIMEOUT_READ = 10;

    OkHttpClient.Builder okHttpBuilder;
    OkHttpClient okHttpClient;

    /**
     * Synchronized so that two threads racing on first use cannot create two instances.
     */
    public static synchronized ApiManager getInstance() {
        if (mApiManager == null) {
            mApiManager = new ApiManager();
        }
        return mApiManager;
    }

    /**
     * 初始化
     *
     * @param baseUrl 服务器地址
     */
    public void init(String baseUrl) {
        // This guard makes init run once: a second call, even with a different URL, keeps the
        // first client and base URL.
        if (mApi == null) {
            // The Date adapter registered here takes precedence over setDateFormat for Date
            // fields. It uses the same pattern and turns blank or unparseable strings into null.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .registerTypeAdapter(Date.class, new DateDefault0Adapter("yyyy-MM-dd HH:mm:ss")).create();//自定义Gson格式

            okHttpBuilder = new OkHttpClient.Builder();
            /*header内容*/
            mHeaderInterceptor = new HeaderInterceptor();
            okHttpBuilder.addInterceptor(mHeaderInterceptor);
             /*日志拦截器*/
            HttpLoggingInterceptor loging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    KLog.json(message);
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY);

            // Added as a network interceptor, so the BODY-level log shows each request after the
            // header interceptor has added its headers.
            okHttpBuilder.addNetworkInterceptor(loging);

            // With retries off, connection failures reach the subscriber as errors instead of
            // being retried silently.
            okHttpBuilder.retryOnConnectionFailure(false);
            okHttpBuilder.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS);
            okHttpBuilder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);
            /*SSL */
            SSLParams sslParams = HttpsUtils.getDefaultSslSocketFactory();
            okHttpBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);

            okHttpClient = okHttpBuilder.build();

            // Retrofit requires baseUrl to end with '/'. The RxJava adapter lets Api methods
            // return Observable, and the Gson converter parses each response body.
            mApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build()
                    .create(Api.class);

            this.baseUrl = baseUrl;
        }
    }

    public Api getmApi() {return this.mApi;}

    public void addHeader(String key, String val) {if (mHeaderInterceptor != null) {mHeaderInterceptor.addHeader(key, val);}}
    public void removeHeader(String key) {if (mHeaderInterceptor != null) {mHeaderInterceptor.removeHeader(key);}}
    public String getBaseUrl() {
        return baseUrl;
    }



}
