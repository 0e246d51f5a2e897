/*
 * Describes one unit as a mutable serializable bean with eleven fields. Each field has a plain
 * getter and setter that store and return the value as given, with no checks and nothing derived.
 * For example, shortUnitName is not built from unitName.
 */
package com.quataren.xinyong.hnxy.app.work.renritia.entity;

import java.io.Serializable;

public class RenriTiaUnitEntity implements Serializable {
    /**
     * None of the fields is transient, so default serialization writes apiKey along with every
     * other value.
     */
    private String apiKey;
    private String unitCode;
    private String unitName;
    private String shortUnitName;
    private String unitType;
    /**
     * Defaults to 0. Units never given a sortId tie with those explicitly set to 0, and nothing in
     * this class sorts.
     */
    private int sortId;
    private String manageUrl;
    private String createTime;
    private String pkId;
    /**
     * status and wsStatus are separate Strings. Setting one never changes the other.
     */
    private String status;
    private String wsStatus;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getShortUnitName() {
        return shortUnitName;
    }

    public void setShortUnitName(String shortUnitName) {
        this.shortUnitName = shortUnitName;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getManageUrl() {
        return manageUrl;
    }

    public void setManageUrl(String manageUrl) {
        this.manageUrl = manageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWsStatus() {
        return wsStatus;
    }

    public void setWsStatus(String wsStatus) {
        this.wsStatus = wsStatus;
    }
}
