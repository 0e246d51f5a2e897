/*
 * Holds one row of the submission ranking: a unit's name and type plus three counts, all kept as
 * strings. The bean is Serializable, and its fields are public, so they can be read directly or
 * through the getters and setters.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang;

import java.io.Serializable;

/**
 * 实体类 -> 报送排行实体类
 */

public class BaoSongPaiHangEntity implements Serializable {

    /**
     * Counts are Strings, so any numeric use has to parse them first.
     */
    public String allcount;
    public String unit_name;
    public String unit_type;
    public String xzcfcount;
    public String xzxkcount;
    public String getAllcount() {
        return allcount;
    }
    public String getUnit_name() {
        return unit_name;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public String getXzcfcount() {
        return xzcfcount;
    }

    public String getXzxkcount() {
        return xzxkcount;
    }

    public void setAllcount(String allcount) {
        this.allcount = allcount;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public void setXzcfcount(String xzcfcount) {
        this.xzcfcount = xzcfcount;
    }
    public void setXzxkcount(String xzxkcount) {
        this.xzxkcount = xzxkcount;
    }

}
