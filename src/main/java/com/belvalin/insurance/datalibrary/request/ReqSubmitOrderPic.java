/*
 * Questionnaire submission whose keyAndPics is a single string, so the caller must encode any
 * structured content beforehand.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqSubmitOrderPic extends RequestBaseBean {

    /**
     * 订单号
     */
    public String orderNo;
    public int questionType; // 问卷类型 | 1：评测、 2：调查
    public String keyAndPics;

    public ReqSubmitOrderPic(RequestBaseBean base) {
        super(base);
    }
}
