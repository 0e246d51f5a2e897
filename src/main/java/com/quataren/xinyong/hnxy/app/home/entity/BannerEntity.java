/*
 * Serializable holder for one banner item: an image resource id, an image URL and a detail string,
 * each nullable and set or read only through its plain getter and setter, with no checks.
 */
package com.quataren.xinyong.hnxy.app.home.entity;

import java.io.Serializable;

public class BannerEntity implements Serializable {
    private Integer imageRes;
    private String imageUrl;
    private String detailData;

    public String getDetailData() {
        return detailData;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDetailData(String detailData) {
        this.detailData = detailData;
    }

    public void setImageRes(Integer imageRes) {
        this.imageRes = imageRes;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
