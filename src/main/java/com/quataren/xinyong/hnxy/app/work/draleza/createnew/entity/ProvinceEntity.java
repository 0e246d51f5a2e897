/*
 * Response holder laid out like CityCountyEntity, except that data holds a single
 * ProvinceCityCountyEntity rather than a list; code and msg are strings and start null.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity;

/**
 * Answer of creditdatas/cms/getProvince: the province in data.
 */
public class ProvinceEntity {
    private String code;
    private String msg;
    private ProvinceCityCountyEntity data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ProvinceCityCountyEntity getData() { return data; }
    public void setData(ProvinceCityCountyEntity data) { this.data = data; }
}
