package com.belvalin.insurance.datalibrary.request;

/**
 * 各项签到调查集合__按订单流水
 */
public  class ReqSign extends RequestBaseBean {
    /**
     * 身份证号码
     */
    public String userIdCard;
    /**
     * 经度   double
     */
    public Double longitude;
    /**
     * 纬度   double
     */
    public Double latitude;
    /**
     * 类型 1：签到、 2：签离
     */
    public int type;
}
