/*
 * Holds check-in and check-out times as a Parcelable, writing and reading both Dates with Java
 * serialization in a fixed order.
 */
package com.belvalin.insurance.datalibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SignTime implements Parcelable {
    public Date inDate;//进入时间（签到时间）
    public Date outDate;//签退时间

    /**
     * Reads inDate before outDate, matching writeToParcel; a null Date reads back as null.
     */
    protected SignTime(Parcel in) {
        inDate = (Date) in.readSerializable();
        outDate = (Date) in.readSerializable();
    }

    public static final Creator<SignTime> CREATOR = new Creator<SignTime>() {
        @Override
        public SignTime createFromParcel(Parcel in) {
            return new SignTime(in);
        }

        @Override
        public SignTime[] newArray(int size) {
            return new SignTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(inDate);
        dest.writeSerializable(outDate);
    }

}
