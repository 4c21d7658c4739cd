/*
 * Request carrying one account string alongside the base request fields.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqExistAccount extends RequestBaseBean {

    public String account;

    public ReqExistAccount(RequestBaseBean base) {
        super(base);
    }
}
