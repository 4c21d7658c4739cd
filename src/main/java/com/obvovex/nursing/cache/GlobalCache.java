/*
 * Process-wide singleton over a file-backed ACache store that holds the logged-in user, the login
 * account and the values stamped on outgoing HTTP requests. init must run first: it opens the
 * store under the app's files directory and builds the client info string, and most other methods
 * read or write that store. The user record is kept as AES-encrypted JSON. getReqBaseParams
 * combines a persistent app id, a time-based token and its MD5 signature into one request bean.
 */
package com.obvovex.nursing.cache;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalmeto.base.cache.ACache;
import com.dalmeto.base.util.FastJSONHelper;
import com.dalmeto.base.util.LogUtils;
import com.lz.commonlibrary.utils.CommonUtil;
import com.belvalin.insurance.datalibrary.MD5Util;
import com.belvalin.insurance.datalibrary.aes.AES128Utils;
import com.belvalin.insurance.datalibrary.bean.User;
import com.belvalin.insurance.datalibrary.request.RequestBaseBean;

import java.io.File;
import java.util.Date;
import java.util.UUID;

/**
 * 全局的内存对象
 */
public class GlobalCache {

    /**
     * 全局的内存对象
     */
    private static GlobalCache globalCache = null;

    /**
     * Null until init succeeds. If ACache.get throws, the error is only logged and this stays
     * null, so the cache-backed methods need a successful init first.
     */
    ACache aCache = null;

    /**
     * http请求用的appId 如果client端内存数据有则用cache数据
     */
    private String httpAppId = null;

    /**
     * http 请求用 客户身份信息
     */
    private String httpClientInfo = null;


    private GlobalCache() {

    }

    /**
     * get the singleton instance of Global Cache
     *
     * @return the singleton instance
     */
    public static synchronized GlobalCache getInstance() {

        // Created lazily on the first call; synchronized stops two threads from each creating
        // their own instance.
        if (globalCache == null) {

            globalCache = new GlobalCache();

        }

        return globalCache;
    }

    /**
     * Removes only the stored user and the user_id entry; login_account and http_app_id are kept.
     */
    public void clearUserInfo() {
        aCache.remove("user_info");
        aCache.remove("user_id");
    }

    /**
     * Returns null when nothing is stored or decryption yields an empty string; otherwise it
     * decrypts the value saveUser wrote and parses that JSON into a User.
     */
    public User gerUserInfo() {

        User result = null;

        String str = aCache.getAsString("user_info");

        if (!TextUtils.isEmpty(str)) {

            String decStr = AES128Utils.decrypt(str);

            if (!TextUtils.isEmpty(decStr)) {

                result = FastJSONHelper.deserialize(decStr, User.class);
            }
        }

        return result;
    }

    /**
     * Checks memory, then the store, and only when both are empty creates a random UUID and
     * persists it, so the same id is reused on later launches until the store entry is removed.
     */
    public String getHttpAppId() {

        if (TextUtils.isEmpty(httpAppId)) {

            httpAppId = aCache.getAsString("http_app_id");

            if (TextUtils.isEmpty(httpAppId)) {

                httpAppId = UUID.randomUUID().toString();

                aCache.put("http_app_id", httpAppId);
            }
        }

        return httpAppId;
    }

    /**
     * Null until init has run.
     */
    public String getHttpClientInfo() {

        return httpClientInfo;
    }

    public String getLoginAccount() {

        return aCache.getAsString("login_account");
    }

    public RequestBaseBean getReqBaseParams() {

        RequestBaseBean result = new RequestBaseBean();

        result.appId = getHttpAppId();

        // Current time in milliseconds as a decimal string, so two calls within the same
        // millisecond get the same token.
        result.reqToken = new Date().getTime() + "";

        result.clientInfo = getHttpClientInfo();

        // The signature is the lowercase MD5 hex of the token followed by a fixed suffix, so it
        // changes whenever the token does.
        result.sign = MD5Util.get()
                .md5Hex(
                        result.reqToken
                                + "SIGN_SECRET_PLACEHOLDER")
                .toLowerCase();

        return result;
    }

    public String getString(String argsKey) {

        return aCache.getAsString(argsKey);
    }

    public void init(Context context) {

        try {
            aCache = ACache.get(new File(context.getFilesDir().getAbsolutePath(), "datacache"), 50000000L, Integer.MAX_VALUE);
        } catch (Exception e) {
            LogUtils.e(e != null && e.getMessage() != null ? e.getMessage() : "");
        }

        StringBuilder sb = new StringBuilder();

        // Builds a value of the form |android_<SDK_INT>|<app version>; on API level 28 it starts
        // with |android_28|.
        sb.append("|android_");
        sb.append(Build.VERSION.SDK_INT);
        sb.append("|");
        sb.append(CommonUtil.getAppVersion(context));

        httpClientInfo = sb.toString();

        sb.delete(0, sb.length());
    }

    public void save(String key, String value) {

        aCache.put(key, value);
    }

    public void saveLoginAccount(String loginAccount) {

        aCache.put("login_account", loginAccount);
    }

    public void saveUser(User user) {

        // A null user is ignored and leaves any stored user in place; otherwise the JSON is
        // encrypted before it is written, so gerUserInfo can decrypt it.
        if (user == null) {

            return;
        }

        aCache.put("user_info", AES128Utils.encrypt(FastJSONHelper.serialize(user)));
    }
}
