/*
 * Verification-code request: a target mobile number and a sendType choosing SMS (0) or voice (1).
 */
package com.belvalin.insurance.datalibrary.request;

public  class ReqSendCode extends RequestBaseBean {

    public String mobile;
    public int sendType; // 0 发送短信验证码 1直接尝试语音短信验证码

    public ReqSendCode(RequestBaseBean base) {
        super(base);
    }
}
