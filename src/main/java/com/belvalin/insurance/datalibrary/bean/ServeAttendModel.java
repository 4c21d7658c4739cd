/*
 * Holds a visit's attendance times as a Parcelable: the check-in time and the time all service was
 * finished. Both Dates are written with writeSerializable and read back in the same order.
 * NursingDetailModel nests it as servAttend.
 */
package com.belvalin.insurance.datalibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ServeAttendModel implements Parcelable {
    public Date inDate;//进入时间（签到时间）
    public Date outDate;//全部完成时间

    public ServeAttendModel() {
    }

    /**
     * Reads inDate then outDate; either may be null if it was null when written.
     */
    protected ServeAttendModel(Parcel in) {
        inDate = (Date) in.readSerializable();
        outDate = (Date) in.readSerializable();
    }

    public static final Creator<ServeAttendModel> CREATOR = new Creator<ServeAttendModel>() {
        @Override
        public ServeAttendModel createFromParcel(Parcel in) {
            return new ServeAttendModel(in);
        }

        @Override
        public ServeAttendModel[] newArray(int size) {
            return new ServeAttendModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor, or inDate and outDate would swap.
        dest.writeSerializable(inDate);
        dest.writeSerializable(outDate);
    }

}
