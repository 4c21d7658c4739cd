/*
 * Order counter result: today's pending orders, total pending orders and waiting orders, all as
 * ints.
 */
package com.belvalin.insurance.datalibrary.result;

public class ResOrderCount extends ResultBaseBean {

    /**
     * 今日待办订单数量
     */
    public int today;
    /**
     * 待办服务总订单数
     */
    public int total;
    /**等待商机订单数量*/
    public int wait;
}
