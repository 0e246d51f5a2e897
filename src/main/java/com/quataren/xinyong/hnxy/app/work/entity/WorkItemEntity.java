/*
 * Serializable model of one work-tab tile, carrying its text, two images and the news columns the
 * tile opens. Each image is kept twice, as an int resource id and as a URL string, and nothing
 * here chooses between them; the ints default to 0 and the strings to null.
 */
package com.quataren.xinyong.hnxy.app.work.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A tile of the work tab: title, subtitle, images and the news columns it opens.
 */
public class WorkItemEntity implements Serializable {
    private int id;
    private String title;
    private String subTitle;
    private int iconResource;
    private int arrowResource;
    private String iconUrl;
    private String arrowUrl;
    /**
     * Serializing a tile also serializes this list, so that works only if the list implementation
     * assigned here is serializable; NewsItemEntity itself is.
     */
    private List<NewsItemEntity> newsItems;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public int getIconResource() { return iconResource; }
    public void setIconResource(int iconResource) { this.iconResource = iconResource; }
    public int getArrowResource() { return arrowResource; }
    public void setArrowResource(int arrowResource) { this.arrowResource = arrowResource; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getArrowUrl() { return arrowUrl; }
    public void setArrowUrl(String arrowUrl) { this.arrowUrl = arrowUrl; }
    public List<NewsItemEntity> getNewsItems() { return newsItems; }
    public void setNewsItems(List<NewsItemEntity> newsItems) { this.newsItems = newsItems; }
}
