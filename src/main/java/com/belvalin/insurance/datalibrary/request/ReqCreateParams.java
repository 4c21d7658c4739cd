/*
 * Builds request payloads for server calls. Most methods copy the shared identity fields from a
 * base bean into a typed request object and fill in the fields for that call. They then pass the
 * object to serialParams, which serializes it with FastJSON and encrypts the resulting string with
 * AES128Utils. Calls with no extra fields serialize the base bean itself. File upload is the
 * exception: it returns an unencrypted multipart form body instead of a string. The class has no
 * fields, so the methods share no state and can be called in any order.
 */
package com.belvalin.insurance.datalibrary.request;

import android.text.TextUtils;

import com.dalmeto.base.util.FastJSONHelper;
import com.dalmeto.base.util.LogUtils;
import com.belvalin.insurance.datalibrary.aes.AES128Utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReqCreateParams {

    /**
     * Sends only the base fields; requestBaseParams, myWalletParams and myInfo produce the same
     * output for the same base.
     */
    public static String myEvaluateParams(RequestBaseBean base) {
        return serialParams(base);
    }

    /**
     * All string payloads pass through here. The result is the encrypted text, not readable JSON,
     * so changing the serializer or the cipher changes every request at once.
     */
    private static String serialParams(Object obj) {
        String str = FastJSONHelper.serialize(obj);
        return AES128Utils.encrypt(str);
    }

    /**
     * Password login leaves verifiCode null, and remember keeps the ReqLogin default of 1.
     */
    public static String appLogin(String account, String password, RequestBaseBean base) {
        ReqLogin login = new ReqLogin(base);
        login.account = account;
        login.password = password;
        return serialParams(login);
    }

    /**
     * Code login is the mirror case: password stays null and verifiCode carries the code.
     */
    public static String loginParams(String account, String verifiCode, RequestBaseBean base) {
        ReqLogin login = new ReqLogin(base);
        login.account = account;
        login.verifiCode = verifiCode;
        return serialParams(login);
    }

    public static String requestBaseParams(RequestBaseBean base) {
        return serialParams(base);
    }

    public static String nursingDetailParams(String serviceDate,String planId,RequestBaseBean base) {
        ReqNursingDetail nurse = new ReqNursingDetail(base);
        nurse.serviceDate = serviceDate;
        nurse.planId = planId;
        return serialParams(nurse);
    }

    public static String nursingList(String date,int type,Integer pullType,RequestBaseBean base) {
        ReqNursingList request = new ReqNursingList(base);
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves serviceDate at
        // its default null instead of sending an empty string.
        if(!TextUtils.isEmpty(date)){
            request.serviceDate = date;
        }
        request.type = type;
        // pullType is an Integer, so a null argument leaves the field null. pageNo and pageSize
        // are never assigned and stay 0.
        request.pullType = pullType;
        return serialParams(request);
    }

    public static String myWalletParams(RequestBaseBean base) {
        return serialParams(base);
    }

    public static String myInfo(RequestBaseBean base) {
        return serialParams(base);
    }

    /**
     * Maps caller names onto server field names: headUrl becomes avatar and mobile becomes
     * workPhone.
     */
    public static String myInfoUpdataParams(String headUrl,String mobile,String address, RequestBaseBean base) {
        ReqMyInfoUpdate m = new ReqMyInfoUpdate(base);
        m.avatar = headUrl;
        m.workPhone = mobile;
        m.address = address;
        return serialParams(m);
    }

    /**
     * sendType follows the codes noted on ReqSendCode: 0 for an SMS code, 1 for a voice code.
     */
    public static String sendCodeParams(String mobile, int sendType, RequestBaseBean base) {
        ReqSendCode s = new ReqSendCode(base);
        s.mobile = mobile;
        s.sendType = sendType;
        return serialParams(s);
    }

    public static String regionParams(int parentId, RequestBaseBean base) {
        ReqRegion r = new ReqRegion(base);
        r.parentId = parentId;
        return serialParams(r);
    }

    /**
     * questionType is boxed here but is an int in the submit builders, so only this query can pass
     * a null type.
     */
    public static String questionPicParams(String orderNo, Integer questionType, String prop, RequestBaseBean
            base) {
        ReqQuestionPic q = new ReqQuestionPic(base);
        q.orderNo = orderNo;
        q.questionType = questionType;
        q.prop = prop;
        return serialParams(q);
    }

    public static String ReqNursingDateOfMonthParams(String searchDate, RequestBaseBean base) {
        ReqNursingDateOfMonth m = new ReqNursingDateOfMonth(base);
        m.searchDate = searchDate;
        return serialParams(m);
    }

    /**
     * The string argument lands in keyAndPics unchanged, so it is serialized as one string value
     * and not parsed into nested JSON.
     */
    public static String submitOrderPicParams(String orderNo, int questionType, String keyAndPic, RequestBaseBean base) {
        ReqSubmitOrderPic s = new ReqSubmitOrderPic(base);
        s.orderNo = orderNo;
        s.questionType = questionType;
        s.keyAndPics = keyAndPic;
        return serialParams(s);
    }

    /**
     * Builds the same payload as submitOrderPicParams for the same arguments.
     */
    public static String submitOrderPic(String orderNo, int questionType, String jsonArrParam, RequestBaseBean base) {
        ReqSubmitOrderPic s = new ReqSubmitOrderPic(base);
        s.orderNo = orderNo;
        s.questionType = questionType;
        s.keyAndPics = jsonArrParam;
        return serialParams(s);
    }

    /**
     * Fields are copied as given; this method does no length or empty check.
     */
    public static String userAdviceParams(String content, String contactInfo, RequestBaseBean base) {
        ReqUserAdvice userAdvice = new ReqUserAdvice(base);
        userAdvice.contactInfo = contactInfo;
        userAdvice.content = content;
        return serialParams(userAdvice);
    }


    /**
     * 创建上传文件的数据
     */
    public static MultipartBody uploadFileParams(String token, String dir, File file) {
        // Unlike the other builders, this one neither encrypts nor takes a base bean, and the
        // token travels as a plain form field. file must be non-null, because getAbsolutePath is
        // called before the body is built.
        LogUtils.e("dir = " + dir);
        LogUtils.e("file = " + file.getAbsolutePath());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("fileDir", dir);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return builder.build();
    }

    /**
     * Parameters come as latitude then longitude, but the fields are assigned the other way round,
     * so callers must follow this parameter order. type uses the ReqAttendance codes: 1 for
     * sign-in, 2 for sign-out.
     */
    public static String attendanceParams(String planId,int type,String serviceDate,double latitude,
                                          double longitude,RequestBaseBean base){
        ReqAttendance attendance = new ReqAttendance(base);
        attendance.type = type;
        attendance.serviceDate = serviceDate;
        attendance.longitude = longitude;
        attendance.latitude = latitude;
        attendance.planId = planId;
        return serialParams(attendance);
    }

    /**
     * serveTime is copied as a plain int with no unit conversion.
     */
    public static String completeServiceParams(String planDetailId,String executeDate,int serveTime,
                                               RequestBaseBean base){
        ReqCompleteService service = new ReqCompleteService(base);
        service.planDetailId = planDetailId;
        service.executeDate = executeDate;
        service.serveTime = serveTime;
        return serialParams(service);
    }
}
