/*
 * Holds one app version record as plain string fields with a getter and setter for each, and
 * implements Serializable so the record can be put into an Intent or Bundle.
 */
package com.quataren.xinyong.hnxy.app.update.entity;

import java.io.Serializable;

/**
 * No constructor is declared, so a new instance has every field null until its setters run.
 */
public class AppVersionEntity implements Serializable{
    private String create_time;
    private String id;
    private String url;
    private String version_describe;
    private String version_name;
    /**
     * The version number is kept as text; nothing here parses it, so any ordering between versions
     * has to be worked out by the caller.
     */
    private String version_number;

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion_describe() {
        return version_describe;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_number() {
        return version_number;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_describe(String version_describe) {
        this.version_describe = version_describe;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }
}
