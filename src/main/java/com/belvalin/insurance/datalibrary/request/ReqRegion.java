/*
 * Region lookup request carrying a parent id as a primitive int.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqRegion extends RequestBaseBean {

    public int parentId;

    public ReqRegion(RequestBaseBean base) {
        super(base);
    }
}
