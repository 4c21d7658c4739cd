/*
 * Upload token result holding the token and its expiry time, both as strings.
 */
package com.belvalin.insurance.datalibrary.result;

public class ResQiniuToken extends ResultBaseBean {

    /** token过期时间*/
    public String expireTime;
    /** 上传token*/
    public String token;

}
