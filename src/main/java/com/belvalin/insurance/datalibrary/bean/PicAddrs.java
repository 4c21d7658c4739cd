/*
 * Pairs an int key with a picture address string, packed as a Parcelable that writes the int first
 * and then the string.
 */
package com.belvalin.insurance.datalibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *   图片路径
 */

public class PicAddrs implements Parcelable {
        public int key;
        public String addr;

        /**
         * Leaves key at 0 and addr null until they are assigned.
         */
        public PicAddrs() {
        }

    /**
     * Reads key then addr, the same order writeToParcel uses.
     */
    protected PicAddrs(Parcel in) {
        key = in.readInt();
        addr = in.readString();
    }

    public static final Creator<PicAddrs> CREATOR = new Creator<PicAddrs>() {
        @Override
        public PicAddrs createFromParcel(Parcel in) {
            return new PicAddrs(in);
        }

        @Override
        public PicAddrs[] newArray(int size) {
            return new PicAddrs[size];
        }
    };

    @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(key);
            dest.writeString(addr);
        }
}
