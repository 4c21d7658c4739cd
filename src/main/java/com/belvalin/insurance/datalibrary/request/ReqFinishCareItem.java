/*
 * Like ReqCompleteService, but built without a base bean, so the identity fields start null.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqFinishCareItem extends RequestBaseBean {

    public String planDetailId;
    public String executeDate;
    public int serveTime;

}
