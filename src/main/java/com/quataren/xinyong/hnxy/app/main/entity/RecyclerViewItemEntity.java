package com.quataren.xinyong.hnxy.app.main.entity;

import java.io.Serializable;

/**
 * One tile of a home or category grid: title, icon and the industry name/code it searches for.
 */
public class RecyclerViewItemEntity implements Serializable {
    private int id;
    private String title;
    private String name;
    private String code;
    private int iconResource;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public int getIconResource() { return iconResource; }
    public void setIconResource(int iconResource) { this.iconResource = iconResource; }
}
