package com.belvalin.insurance.datalibrary.result;

/**
 * Version-check result: version name and code, download link, release notes and forced-update
 * flag.
 */
public class ResVerionCheck extends ResultBaseBean {

    public String ver;
    public Integer verCode;// 安装包java中版本号
    public String link;// app下载链接
    public String updateNote;// 更新日志
    public Integer updateForce;// 是否强迫升级
    
    
    public ResVerionCheck() {
    }
}
