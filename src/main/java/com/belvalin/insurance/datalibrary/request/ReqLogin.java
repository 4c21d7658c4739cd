/*
 * Login request; remember defaults to 1, and either password or verifiCode is filled, depending on
 * the login method used.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqLogin extends RequestBaseBean {

    public int remember = 1;
    public String account;
    public String password;
    public String verifiCode;

    public ReqLogin(RequestBaseBean base) {
        super(base);
    }

}
