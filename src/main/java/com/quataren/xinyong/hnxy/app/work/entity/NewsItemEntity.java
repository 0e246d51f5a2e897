package com.quataren.xinyong.hnxy.app.work.entity;

import java.io.Serializable;

/**
 * A news column of a work item: the column id the news list loads and its tab title.
 */
public class NewsItemEntity implements Serializable {
    private String newsId;
    private String newsTitle;

    public String getNewsId() { return newsId; }
    public void setNewsId(String newsId) { this.newsId = newsId; }
    public String getNewsTitle() { return newsTitle; }
    public void setNewsTitle(String newsTitle) { this.newsTitle = newsTitle; }
}
