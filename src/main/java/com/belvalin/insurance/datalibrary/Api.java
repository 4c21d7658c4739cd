/*
 * Declares the Retrofit endpoints the app calls on the server, and each relative path is resolved
 * against the base URL given to ApiManager.init. Every method except uploadFile is a form-encoded
 * POST with one field named "params", so callers put the whole request into that one string. Each
 * method returns an RxJava Observable: Retrofit starts the HTTP call on subscription, and the Gson
 * converter turns the reply into the declared result wrapper. uploadFile instead sends a
 * ready-built MultipartBody as the raw request body, with no "params" field.
 */
package com.belvalin.insurance.datalibrary;

import com.belvalin.insurance.datalibrary.bean.NursingDetailModel;
import com.belvalin.insurance.datalibrary.bean.NursingListModel;
import com.belvalin.insurance.datalibrary.bean.NursingOfDate;
import com.belvalin.insurance.datalibrary.bean.User;
import com.belvalin.insurance.datalibrary.result.ResExistAccount;
import com.belvalin.insurance.datalibrary.result.ResFile;
import com.belvalin.insurance.datalibrary.result.ResMyPraise;
import com.belvalin.insurance.datalibrary.result.ResMyWallet;
import com.belvalin.insurance.datalibrary.result.ResQiniuToken;
import com.belvalin.insurance.datalibrary.result.ResRegion;
import com.belvalin.insurance.datalibrary.result.ResVerionCheck;
import com.belvalin.insurance.datalibrary.result.ResultBaseBean;
import com.belvalin.insurance.datalibrary.result.ResultListObject;
import com.belvalin.insurance.datalibrary.result.ResultObject;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

import rx.Observable;

/**
 * api service
 */
public interface Api {

    /*医护登录*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/appLogin.htm")
    Observable<ResultObject<User>> appLogin(@Field("params") String params);

    /*发送验证码*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/send_code.htm")
    Observable<ResultBaseBean> sendCode(@Field("params") String params);

    /*判断用户是否存在*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/exist_account.htm")
    Observable<ResExistAccount> existAccount(@Field("params") String params);

    /*上传文件*/
    @POST("file-upload/upload.htm")
    @Streaming
    Observable<ResFile> uploadFile(@Body MultipartBody multipartBody);

    /*上传文件 获取token*/
    @FormUrlEncoded
    @POST("assess-api/authed/upload_token.htm")
    Observable<ResQiniuToken> uploadFileToken(@Field("params") String params);

    /*提交图片*/
    @FormUrlEncoded
    @POST("assess-api/authed/submit_order_pic.htm")
    Observable<ResultBaseBean> submitOrderPic(@Field("params") String params);

    /*版本检查*/
    @FormUrlEncoded
    @POST("assess-api/last_app_ver.htm")
    Observable<ResVerionCheck> versionCheck(@Field("params") String params);

    /*获取用户信息*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/authed/selfInformation.htm")
    Observable<ResultObject<User>> myInfo(@Field("params") String params);

    /**
     * Has the same path name as myEvaluate but sits under the assess-api prefix; both replies
     * decode into ResMyPraise.
     */
    @FormUrlEncoded
    @POST("assess-api/authed/my_praise.htm")
    Observable<ResMyPraise> myPraise(@Field("params") String params);

    /**
     * The only endpoint under the nursing-app prefix; the reply is read as a bare ResultBaseBean
     * with no typed payload.
     */
    @FormUrlEncoded
    @POST("nursing-app/authed/my_info_update.htm")
    Observable<ResultBaseBean> myInfoUpdate(@Field("params") String params);

    /*行政区划*/
    @FormUrlEncoded
    @POST("region.htm")
    Observable<ResRegion> region(@Field("params") String params);

    /*意见反馈*/
    @FormUrlEncoded
    @POST("assess-api/authed/user_advice.htm")
    Observable<ResultBaseBean> userAdvice(@Field("params") String params);

    /*我的钱包*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/authed/my_wallet.htm")
    Observable<ResMyWallet> myWallet(@Field("params") String params);

    /**
     * Posts to the assess-api assess_order_answer path; like the other ResultBaseBean methods, it
     * decodes only the base result fields.
     */
    @FormUrlEncoded
    @POST("assess-api/authed/assess_order_answer.htm")
    Observable<ResultBaseBean> assessOrderAnswer(@Field("params") String params);

    /*我的评价*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/authed/my_praise.htm")
    Observable<ResMyPraise> myEvaluate(@Field("params") String params);




    /*考勤记录列表*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/authed/nursingList.htm")
    Observable<ResultListObject<NursingListModel>> nursingList(@Field("params") String params);

    /*考勤记录详情*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/authed/nursingDetail.htm")
    Observable<ResultObject<NursingDetailModel>> nursingDetail(@Field("params") String params);

    /*完成服务*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/authed/completeService.htm")
    Observable<ResultBaseBean> completeService(@Field("params") String params);


    /*医护签到*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/authed/serviceAttendance.htm")
    Observable<ResultObject<String>> singn(@Field("params") String params);


    /*考勤日历列表*/
    @FormUrlEncoded
    @POST("ltcins-intact-nursing-app/authed/nursingCalendar.htm")
    Observable<ResultListObject<NursingOfDate>> nursingListOfDate(@Field("params") String params);



}
