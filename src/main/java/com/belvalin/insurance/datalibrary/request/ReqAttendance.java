/*
 * Attendance request body with plan, type code, service date and coordinates, and identity fields
 * copied from a base request.
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqAttendance extends RequestBaseBean {

    public String planId;
    public int type; //1、签到 2、签退;
    public String serviceDate;
    public double longitude;
    /**
     * 纬度
     */
    public double latitude;

    public ReqAttendance(RequestBaseBean base){
        super(base);
    }
}
