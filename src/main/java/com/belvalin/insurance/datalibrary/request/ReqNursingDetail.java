/*
 * Request identifying a service date and a plan, plus the base request fields.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqNursingDetail extends RequestBaseBean {

    public String serviceDate;
    public String planId;

    public ReqNursingDetail(RequestBaseBean base){
        super(base);
    }
}
