/*
 * Serializable wrapper around one list of news list items; the setter stores the list it is given
 * and the getter returns that same list, so callers share it.
 */
package com.quataren.xinyong.hnxy.app.home.entity;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListEntity;

import java.io.Serializable;
import java.util.List;

public class TrendsEntity implements Serializable {

    private List<BaseNewsListEntity.ListBean> trendItemEntities;

    public List<BaseNewsListEntity.ListBean> getTrendItemEntities() {
        return trendItemEntities;
    }

    public void setTrendItemEntities(List<BaseNewsListEntity.ListBean> trendItemEntities) {
        this.trendItemEntities = trendItemEntities;
    }
}
