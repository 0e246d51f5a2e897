/*
 * Holds one record of string fields plus an int sortId as a serializable object, filled and read
 * through plain getters and setters with no validation or derived values. No serialVersionUID is
 * declared, so changing the fields changes the computed id and breaks reading of earlier
 * serialized copies.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.entity;

import java.io.Serializable;

/**
 * 获取所有开通信用修复的机构名称
 */


@SuppressWarnings("WeakerAccess")
public class QualaVioUnitEntity implements Serializable{

    private String apiKey;
    private String createTime;
    private String manageUrl;
    private String pkId;
    private String shortUnitName;
    /**
     * Defaults to 0; this class sorts nothing, so any ordering by this value is up to the callers.
     */
    private int sortId;
    private String status;
    private String unitCode;
    private String unitName;
    private String unitType;
    private String wsStatus;

    /**
     * Getters return the stored strings unchanged, and unset ones read as null.
     */
    public String getApiKey() {
        return apiKey;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getManageUrl() {
        return manageUrl;
    }

    public String getPkId() {
        return pkId;
    }

    public String getShortUnitName() {
        return shortUnitName;
    }

    public int getSortId() {
        return sortId;
    }

    public String getStatus() {
        return status;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getWsStatus() {
        return wsStatus;
    }

    /**
     * Setters accept null and overwrite the previous value without any check.
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setManageUrl(String manageUrl) {
        this.manageUrl = manageUrl;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setShortUnitName(String shortUnitName) {
        this.shortUnitName = shortUnitName;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setWsStatus(String wsStatus) {
        this.wsStatus = wsStatus;
    }
}
