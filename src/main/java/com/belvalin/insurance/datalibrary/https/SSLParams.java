/*
 * Groups an X509 trust manager and an SSL socket factory in two public fields for HTTPS setup.
 */
package com.belvalin.insurance.datalibrary.https;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLParams {
    public X509TrustManager trustManager;//用于判断https的请求是否有权限
    public SSLSocketFactory sSLSocketFactory;//用于https请求的证书
}
