package com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity;

import java.io.Serializable;

/**
 * A province, city or county: its region code (id), name and display order.
 */
public class ProvinceCityCountyEntity implements Serializable {
    private long id;
    private String name;
    private int regionOrder;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getRegionOrder() { return regionOrder; }
    public void setRegionOrder(int regionOrder) { this.regionOrder = regionOrder; }
}
