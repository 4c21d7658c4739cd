/*
 * Feedback request with message content and contact information, plus the base fields.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqUserAdvice extends RequestBaseBean {

    public String contactInfo;
    public String content;

    public ReqUserAdvice(RequestBaseBean base) {
        super(base);
    }
}
