/*
 * Request with one searchDate string, which ReqCreateParams copies unchanged from its caller.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqNursingDateOfMonth extends RequestBaseBean {


    /**
     * 搜索开始时间
     */
    public String searchDate;

    public ReqNursingDateOfMonth(RequestBaseBean base) {
        super(base);
    }
}
