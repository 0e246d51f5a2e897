/*
 * Holds one login result as ten string fields, each with a plain getter and setter and no
 * validation, and implements Serializable so an instance can pass through standard Java
 * serialization.
 */
package com.quataren.xinyong.hnxy.app.login.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding,
 * removing or retyping a field changes it and stops older serialized instances from being read
 * back.
 */
public class LoginInfoEntity implements Serializable {

    /**
     * Kept as text, not a boolean, so callers compare string values to read the outcome.
     */
    private String success;
    private String info;
    private String imageUrl;
    private String qrcodeUrl;
    private String uid;
    private String uidName;
    private String pid;
    private String pidName;
    private String loginType;
    private String cookie;

    public String getCookie() {
        return cookie;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPid() {
        return pid;
    }

    public String getPidName() {
        return pidName;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getSuccess() {
        return success;
    }

    public String getUid() {
        return uid;
    }

    public String getUidName() {
        return uidName;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPidName(String pidName) {
        this.pidName = pidName;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUidName(String uidName) {
        this.uidName = uidName;
    }

    @Override
    public String toString() {
        // Every field is printed inside single quotes, cookie included, and a null field shows as
        // the word null between the quotes.
        return "LoginInfoEntity{" +
                "success='" + success + '\'' +
                ", info='" + info + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                ", uid='" + uid + '\'' +
                ", uidName='" + uidName + '\'' +
                ", pid='" + pid + '\'' +
                ", pidName='" + pidName + '\'' +
                ", loginType='" + loginType + '\'' +
                ", cookie='" + cookie + '\'' +
                '}';
    }
}
