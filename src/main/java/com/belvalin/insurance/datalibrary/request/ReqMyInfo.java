/*
 * Adds userId to the base fields; ReqCreateParams.myInfo sends the base bean instead.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqMyInfo extends RequestBaseBean {

    public String userId;

    public ReqMyInfo(RequestBaseBean base) {
        super(base);
    }
}
