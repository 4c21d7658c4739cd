/*
 * Data holder for one logged-in staff member. Every field is public and is read or written
 * directly. Most fields have getters, and only avatar, workPhone and address have setters.
 */
package com.belvalin.insurance.datalibrary.bean;

/**
 * 登录的医护人员（appLogin / selfInformation 的 response，也加密缓存在本地）
 */
public class User {
    public String userId;
    public String account;
    public String fullname;
    public String avatar;
    public String idNo;
    public String gender;       // M 男，其它 女
    public String birthday;
    public String workPhone;
    public String email;
    public String address;
    public String position;     // 职位，如 专业护士
    public String orgName;
    public String userClass;
    /**
     * Boxed Float, so an absent rating stays null instead of reading as 0. Like account, it has no
     * getter.
     */
    public Float praiseStar;    // 好评星级

    public String getUserId() {
        return userId;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The setters only assign the field and nothing here saves the object, so a caller that edits
     * avatar, workPhone or address must store it again itself.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPosition() {
        return position;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getUserClass() {
        return userClass;
    }
}
