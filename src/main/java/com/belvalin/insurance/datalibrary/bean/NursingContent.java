/*
 * Holds one service item of a nursing log entry as a Parcelable, with its RecordTime service
 * records. Write order and read order must match field for field. The records are packed as a
 * typed list, so each RecordTime element is written by its own writeToParcel without a class tag.
 */
package com.belvalin.insurance.datalibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * Built from a parcel or by reflection-based mappers; the only constructor shown takes a Parcel.
 */
public class NursingContent implements Parcelable {
    /**方案明细ID*/
    public String planDetailId ;
    /**服务项目名称*/
    public String servicePlanItemName;
    /**服务频次*/
    public int frequency;
    /**服务时长（单位为分钟）*/
    public int serviceDuration ;
    /** 服务状态：0未开始 1进行中 2已完成*/
    public int serviceStatus ;
    /**累计服务次数*/
    public int completedTimes;

    /**
     * Written with writeSerializable, so a null start time survives a round trip as null.
     */
    public Date serviceStartTime;//开始时间

    /**
     * Packed with writeTypedList, so every element must be a RecordTime; a null list is written as
     * a count of -1 and reads back as null.
     */
    public List<RecordTime> executed;//服务记录

    /**
     * Reads in writeToParcel's order: two strings, four ints, a Date, then the typed list. If the
     * two sides drift apart, the list count would be read from a Date's bytes.
     */
    protected NursingContent(Parcel in) {
        planDetailId = in.readString();
        servicePlanItemName = in.readString();
        frequency = in.readInt();
        serviceDuration = in.readInt();
        serviceStatus = in.readInt();
        completedTimes = in.readInt();
        serviceStartTime = (Date) in.readSerializable();
        // Uses RecordTime.CREATOR directly because a typed list stores no class name per element.
        // An empty list comes back empty, and null comes back null.
        executed = in.createTypedArrayList(RecordTime.CREATOR);
    }

    /**
     * Android finds this static field by name when it unpacks a NursingContent, including each
     * element of NursingDetailModel.detailList.
     */
    public static final Creator<NursingContent> CREATOR = new Creator<NursingContent>() {
        @Override
        public NursingContent createFromParcel(Parcel in) {
            return new NursingContent(in);
        }

        @Override
        public NursingContent[] newArray(int size) {
            return new NursingContent[size];
        }
    };

    public int getCompletedTimes() {
        return completedTimes;
    }

    public List<RecordTime> getExecuted() {
        return executed;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getPlanDetailId() {
        return planDetailId;
    }

    public int getServiceDuration() {
        return serviceDuration;
    }

    public String getServicePlanItemName() {
        return servicePlanItemName;
    }

    public Date getServiceStartTime() {
        return serviceStartTime;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setCompletedTimes(int completedTimes) {
        this.completedTimes = completedTimes;
    }

    public void setExecuted(List<RecordTime> executed) {
        this.executed = executed;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setPlanDetailId(String planDetailId) {
        this.planDetailId = planDetailId;
    }

    public void setServiceDuration(int serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    public void setServicePlanItemName(String servicePlanItemName) {
        this.servicePlanItemName = servicePlanItemName;
    }

    public void setServiceStartTime(Date serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planDetailId);
        dest.writeString(servicePlanItemName);
        dest.writeInt(frequency);
        dest.writeInt(serviceDuration);
        dest.writeInt(serviceStatus);
        dest.writeInt(completedTimes);
        dest.writeSerializable(serviceStartTime);
        dest.writeTypedList(executed);
    }
}
