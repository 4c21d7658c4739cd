/*
 * Base of the request beans, holding the fields each serialized request carries.
 */
package com.belvalin.insurance.datalibrary.request;

public class RequestBaseBean {

    public RequestBaseBean(){

    }

    /**
     * Copies four identity fields but not language, which keeps its zhcn default; a null base
     * throws NullPointerException.
     */
    public RequestBaseBean(RequestBaseBean base) {
        this.appId = base.appId;
        this.reqToken = base.reqToken;
        this.sign = base.sign;
        this.clientInfo = base.clientInfo;
    }

    public String appId = null;
    public String reqToken = null;
    public String clientInfo = null;
    public String sign = null;

    /**
     * 中文简体
     */

    public String language = "zhcn";
}
