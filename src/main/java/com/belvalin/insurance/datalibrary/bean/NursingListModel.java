/*
 * Groups the plans of one service date, together with its weekday label, as a plain holder with
 * accessors and no packing logic.
 */
package com.belvalin.insurance.datalibrary.bean;

import java.util.List;

/**
 * Not Parcelable; only its NursingDetailModel elements can be packed into a parcel.
 */
public class NursingListModel {
    public String dayOfWeek ;
    public String serviceDate ;
    /**
     * Plans for serviceDate; may be null if never set.
     */
    public List<NursingDetailModel> nursingServicePlanBaseRspDTOList ;

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public List<NursingDetailModel> getNursingServicePlanBaseRspDTOList() {
        return nursingServicePlanBaseRspDTOList;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setNursingServicePlanBaseRspDTOList(List<NursingDetailModel> nursingServicePlanBaseRspDTOList) {
        this.nursingServicePlanBaseRspDTOList = nursingServicePlanBaseRspDTOList;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }
}
