/*
 * Plain holder for one response: a status code and message, both strings, and a list of
 * ProvinceCityCountyEntity regions in data, all null until their setters run.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity;

import java.util.List;

/**
 * Answer of creditdatas/cms/getCityList: the cities of a province in data.
 */
public class CityCountyEntity {
    private String code;
    private String msg;
    private List<ProvinceCityCountyEntity> data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Returns the stored list reference itself, so a caller that changes the list changes this
     * object's data.
     */
    public List<ProvinceCityCountyEntity> getData() { return data; }
    public void setData(List<ProvinceCityCountyEntity> data) { this.data = data; }
}
