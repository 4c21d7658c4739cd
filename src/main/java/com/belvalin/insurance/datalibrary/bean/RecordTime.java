/*
 * Holds one service record: an execute date, a serve time count and a creation time. It is a
 * Parcelable that writes and reads the two strings and the int in a fixed order. NursingContent
 * and Care nest it in their lists.
 */
package com.belvalin.insurance.datalibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordTime implements Parcelable {
    public String executeDate;
    public int serveTime;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {

        return createTime;

    }

    /**
     * Kept as a String, so it is packed with writeString like executeDate.
     */
    public String createTime;

    public RecordTime() {

    }



    /**
     * Reads executeDate, serveTime, createTime, matching writeToParcel's order.
     */
    protected RecordTime(Parcel in) {
        executeDate = in.readString();
        serveTime = in.readInt();
        createTime = in.readString();


    }


    public static final Creator<RecordTime> CREATOR = new Creator<RecordTime>() {
        @Override
        public RecordTime createFromParcel(Parcel in) {
            return new RecordTime(in);
        }

        @Override
        public RecordTime[] newArray(int size) {
            return new RecordTime[size];
        }
    };

    public String getExecuteDate() {
        return executeDate;
    }

    public int getServeTime() {
        return serveTime;
    }

    public void setExecuteDate(String executeDate) {
        this.executeDate = executeDate;
    }

    public void setServeTime(int serveTime) {
        this.serveTime = serveTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes in the constructor's read order; flags is not used.
        parcel.writeString(executeDate);
        parcel.writeInt(serveTime);
        parcel.writeString(createTime);
    }
}
