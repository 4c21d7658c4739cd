/*
 * Request naming a plan detail, execution date and serve time, plus the base request's copied
 * fields.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqCompleteService extends RequestBaseBean {

    public String planDetailId;
    public String executeDate;
    public int serveTime;

    public ReqCompleteService(RequestBaseBean base){
        super(base);
    }
}
