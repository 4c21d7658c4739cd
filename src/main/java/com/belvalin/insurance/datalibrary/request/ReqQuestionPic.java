/*
 * Questionnaire query keyed by order number; questionType is an Integer and may be null, unlike
 * the int in ReqSubmitOrderPic.
 */
package com.belvalin.insurance.datalibrary.request;

/**
 * 各项问卷调查集合__按订单流水
 */
public  class ReqQuestionPic extends RequestBaseBean {
    /**
     * 订单号
     */
    public String orderNo;
    /**
     * 问卷类型 | 1：评测、 2：调查
     */
    public Integer questionType;
    /**
     * 各项问卷调查集合
     */
    public String prop;

    public ReqQuestionPic(RequestBaseBean base) {
        super(base);
    }
}
