/*
 * Paged list query; pullType is boxed so it can be left null, while pageNo and pageSize are
 * primitives that default to 0.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqNursingList extends RequestBaseBean {

    /** 当前页面*/
    public int pageNo;
    /**每页查询数据的条数*/
    public int pageSize;
    /**查询订单日期，格式：yyyy-mm-dd，默认为当前系统时间*/
    public String serviceDate;
    public int type;

    /** 0：微信公众号调用（下拉列表数据为查询Date之后的订单数据）*/
    public Integer pullType;

    public ReqNursingList(RequestBaseBean base) {
        super(base);
    }
}
