/*
 * Profile update request carrying avatar, work phone and address, each sent as a string.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqMyInfoUpdate extends RequestBaseBean {

    public String avatar;
    public String workPhone;
    public String address;

    public ReqMyInfoUpdate(RequestBaseBean base) {
        super(base);
    }
}
