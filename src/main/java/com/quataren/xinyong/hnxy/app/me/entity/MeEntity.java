/*
 * Serializable holder for one entry: an id, a title, an icon given either as a URL or as a
 * resource id, and a sort number. Each is reachable both as a public field and through a getter
 * and setter pair.
 */
package com.quataren.xinyong.hnxy.app.me.entity;

import java.io.Serializable;

/**
 * 信息实体
 */

public class MeEntity implements Serializable {

    public int id;
    public String title;
    public String iconUrl;
    /**
     * Stays 0 when never set, as an int field default.
     */
    public int iconResource;
    public int sortNum;

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
