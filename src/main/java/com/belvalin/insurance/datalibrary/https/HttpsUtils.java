/*
 * Builds TLS settings that trust exactly the certificates the platform trusts by default. It
 * returns the trust manager together with a socket factory built from it.
 */
package com.belvalin.insurance.datalibrary.https;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 配置
 */
public class HttpsUtils {

    /**
     * 系统默认信任的证书（平台的 X509TrustManager）及对应的 SSLSocketFactory
     */
    public static SSLParams getDefaultSslSocketFactory() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trust store.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered, and a null
            // SecureRandom lets the context pick its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.trustManager = trustManager;
            params.sSLSocketFactory = sslContext.getSocketFactory();
            return params;
        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so callers never handle a checked exception
            // here.
            throw new IllegalStateException(e);
        }
    }
}
