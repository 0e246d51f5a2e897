package com.quataren.xinyong.hnxy.app.home.redblack.base;

import java.io.Serializable;

/**
 * A red or black list type from the type tree: its table id, its name and "red"/"black", which the
 * presenter sets after loading.
 */
public class BaseRedBlackTypeEntity implements Serializable {
    private String id;
    private String name;
    private String type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
