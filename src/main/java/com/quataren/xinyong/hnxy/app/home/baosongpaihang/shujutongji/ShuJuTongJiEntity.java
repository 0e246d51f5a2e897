/*
 * Holds one row of the per-unit data count: a unit name and its total, both strings, in a
 * Serializable bean with public fields plus getters and setters.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji;

import java.io.Serializable;

public class ShuJuTongJiEntity implements Serializable {
    public String allcount;
    public String unit_name;

    public String getAllcount() {
        return allcount;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setAllcount(String allcount) {
        this.allcount = allcount;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

}
