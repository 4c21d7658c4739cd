/*
 * Holds one service item of a care plan as a Parcelable. A parcel carries no field names, so the
 * constructor must read values in the same order that writeToParcel writes them. The item also
 * carries a list of RecordTime service records, which are packed and unpacked along with it.
 * Getters and setters only read and assign fields and do no checking.
 */
package com.belvalin.insurance.datalibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * Mutable record with public fields; the getters and setters are plain accessors, so either path
 * can be used.
 */
public class Care implements Parcelable {
    public String planDetailId;//计划明细id
    public String planId;
    public String serviceId;//服务id
    public String serviceName;//服务名称
    public int serviceType;//服务大类
    public int frequency;//服务频次
    public int frequencyUnit;//频次单位
    public int duration;//服务时长(分钟)
    public int status;//服务状态
    public int completedTimes;//完成次数
    public int mustDoTimes;
    public int mustDo;//是否必须执行 0否 1是
    /**
     * Null when no completion is recorded; a null written with writeSerializable reads back as
     * null.
     */
    public Date lastCompletedTime;//最后完成时间
    public String createName;//创建人
    public String updateName;//更新人
    public Date createTime;//创建时间
    public Date updateTime;//更新时间

    /**
     * Written with writeList, so each element carries its own type tag in the parcel.
     */
    public List<RecordTime> executed;//服务记录

    /**
     * Reads fields in exactly the order writeToParcel writes them: four strings, eight ints, a
     * Date, two strings, two Dates, then the list. If a field were added to only one side, every
     * value after it would be read from the wrong position. For example, an extra string after
     * serviceName would leave serviceType holding that string's length rather than the service
     * type.
     */
    protected Care(Parcel in) {
        planDetailId = in.readString();
        planId = in.readString();
        serviceId = in.readString();
        serviceName = in.readString();
        serviceType = in.readInt();
        frequency = in.readInt();
        frequencyUnit = in.readInt();
        duration = in.readInt();
        status = in.readInt();
        completedTimes = in.readInt();
        mustDoTimes = in.readInt();
        mustDo = in.readInt();
        // readSerializable returns an Object, so the cast relies on writeToParcel having written a
        // Date, or null, in this slot.
        lastCompletedTime = (Date) in.readSerializable();
        createName = in.readString();
        updateName = in.readString();
        createTime = (Date) in.readSerializable();
        updateTime = (Date) in.readSerializable();
        // The class loader lets the parcel find RecordTime and its CREATOR when rebuilding each
        // element written by writeList at the end of writeToParcel.
        executed = in.readArrayList(RecordTime.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild a Care from a parcel. newArray is used
     * when a typed array of Care is unpacked.
     */
    public static final Creator<Care> CREATOR = new Creator<Care>() {
        @Override
        public Care createFromParcel(Parcel in) {
            return new Care(in);
        }

        @Override
        public Care[] newArray(int size) {
            return new Care[size];
        }
    };

    public int getCompletedTimes() {
        return completedTimes;
    }

    public String getCreateName() {
        return createName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public List<RecordTime> getExecuted() {
        return executed;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getFrequencyUnit() {
        return frequencyUnit;
    }

    public Date getLastCompletedTime() {
        return lastCompletedTime;
    }

    public int getMustDo() {
        return mustDo;
    }

    public int getMustDoTimes() {
        return mustDoTimes;
    }

    public String getPlanDetailId() {
        return planDetailId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateName() {
        return updateName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setCompletedTimes(int completedTimes) {
        this.completedTimes = completedTimes;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExecuted(List<RecordTime> executed) {
        this.executed = executed;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyUnit(int frequencyUnit) {
        this.frequencyUnit = frequencyUnit;
    }

    public void setLastCompletedTime(Date lastCompletedTime) {
        this.lastCompletedTime = lastCompletedTime;
    }

    public void setMustDo(int mustDo) {
        this.mustDo = mustDo;
    }

    public void setMustDoTimes(int mustDoTimes) {
        this.mustDoTimes = mustDoTimes;
    }

    public void setPlanDetailId(String planDetailId) {
        this.planDetailId = planDetailId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planDetailId);
        dest.writeString(planId);
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeInt(serviceType);
        dest.writeInt(frequency);
        dest.writeInt(frequencyUnit);
        dest.writeInt(duration);
        dest.writeInt(status);
        dest.writeInt(completedTimes);
        dest.writeInt(mustDoTimes);
        dest.writeInt(mustDo);
        dest.writeSerializable(lastCompletedTime);
        dest.writeString(createName);
        dest.writeString(updateName);
        dest.writeSerializable(createTime);
        dest.writeSerializable(updateTime);
        // writeList tags every element with its type, which is why the constructor reads it back
        // with readArrayList instead of a typed list.
        dest.writeList(executed);
    }
}
