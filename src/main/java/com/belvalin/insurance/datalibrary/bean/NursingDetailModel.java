/*
 * Describes one cared-for person's plan for a service day: personal and agent details, address,
 * attendance and the day's service items. It is a Parcelable whose write order and read order must
 * match exactly. It nests a typed list of NursingContent, each holding its own RecordTime list,
 * plus one ServeAttendModel written through writeParcelable.
 */
package com.belvalin.insurance.datalibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields are public and mostly have no accessors; only firstServiceTime, sign and completeFlag
 * have getters and setters.
 */
public class NursingDetailModel implements Parcelable {
    public String planId;//方案id
    public String userName;//用户姓名
    public String avatar;//头像
    public String userIdcard;//身份证号
    public String medicalInsuranceId;//医保id
    public String userSex;//性别
    public int userAge;    //	用户年龄
    public int userAssessedLevel;  //	用户照护等级
    public String agentName;   //	代办人名称
    public String agentPhone;  //	代办人电话
    public String regionProvince;  //	省
    public String regionCity;  //	市
    public String regionDistrict;  //	区县
    public String streetName;  //	街道
    public String address; //	详细地址
    public int distributeOrgClass; //	服务机构类别
    /**
     * Kept as a String, not a Date, so it is packed with writeString rather than
     * writeSerializable.
     */
    public String firstServiceTime;    //	首次护理时间

    public String serviceDate;             //服务日期
    public int completeFlag;//	是否全部完成 0是 1否
    public int sign;//	是否签到 0是 1否
    /**
     * May be null; writeParcelable records null, and readParcelable then returns null.
     */
    public ServeAttendModel servAttend;//	服务考勤对象

    public String getFirstServiceTime() {
        return firstServiceTime;
    }

    public void setFirstServiceTime(String firstServiceTime) {
        this.firstServiceTime = firstServiceTime;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setCompleteFlag(int completeFlag) {
        this.completeFlag = completeFlag;
    }

    public int getCompleteFlag() {
        return completeFlag;
    }

    /**
     * Packed as a typed list of NursingContent; a null list round-trips as null.
     */
    public List<NursingContent> detailList;//护理日志的内容

    /**
     * Parcel order differs from declaration order: completeFlag is written before serviceDate, and
     * the list comes before servAttend. The constructor follows the parcel order, so a change to
     * either side must also be made to the other.
     */
    protected NursingDetailModel(Parcel in) {
        planId = in.readString();
        userName = in.readString();
        avatar = in.readString();
        userIdcard = in.readString();
        medicalInsuranceId = in.readString();
        userSex = in.readString();
        userAge = in.readInt();
        userAssessedLevel = in.readInt();
        agentName = in.readString();
        agentPhone = in.readString();
        regionProvince = in.readString();
        regionCity = in.readString();
        regionDistrict = in.readString();
        streetName = in.readString();
        address = in.readString();
        distributeOrgClass = in.readInt();
        firstServiceTime = in.readString();
        completeFlag = in.readInt();
        serviceDate = in.readString();
        sign = in.readInt();
        // Uses NursingContent.CREATOR because a typed list carries no per-element class name.
        detailList = in.createTypedArrayList(NursingContent.CREATOR);
        // readParcelable reads the class name written by writeParcelable; the class loader lets it
        // find ServeAttendModel's CREATOR.
        servAttend = in.readParcelable(ServeAttendModel.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to unpack the model, for example from an Intent
     * extra.
     */
    public static final Creator<NursingDetailModel> CREATOR = new Creator<NursingDetailModel>() {
        @Override
        public NursingDetailModel createFromParcel(Parcel in) {
            return new NursingDetailModel(in);
        }

        @Override
        public NursingDetailModel[] newArray(int size) {
            return new NursingDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planId);
        dest.writeString(userName);
        dest.writeString(avatar);
        dest.writeString(userIdcard);
        dest.writeString(medicalInsuranceId);
        dest.writeString(userSex);
        dest.writeInt(userAge);
        dest.writeInt(userAssessedLevel);
        dest.writeString(agentName);
        dest.writeString(agentPhone);
        dest.writeString(regionProvince);
        dest.writeString(regionCity);
        dest.writeString(regionDistrict);
        dest.writeString(streetName);
        dest.writeString(address);
        dest.writeInt(distributeOrgClass);
        dest.writeString(firstServiceTime);
        dest.writeInt(completeFlag);
        dest.writeString(serviceDate);
        dest.writeInt(sign);
        dest.writeTypedList(detailList);
        // Passes the caller's flags on to the nested object's writeToParcel.
        dest.writeParcelable(servAttend, flags);
    }
}
