/*
 * Serializable value for one search-history row: the text plus an int type that
 * SearchHistoryAdapter reads to choose between a history row (type 0) and the clear-search row.
 * Equality and hashing use the text only.
 */
package com.quataren.xinyong.hnxy.app.service.entity;

import java.io.Serializable;

public class SearchHistoryEntity implements Serializable{
    private String searchText;
    private int type;

    /**
     * Leaves type at 0, so the adapter shows this entry as an ordinary history row.
     */
    public SearchHistoryEntity(String searchText) {
        this.searchText = searchText;
    }

    public SearchHistoryEntity(String searchText, int type) {
        this.searchText = searchText;
        this.type = type;
    }

    @Override
    public boolean equals(Object o){
        // Two entries with the same text but different types are equal, so list contains or remove
        // calls treat them as the same entry; any other object falls back to identity comparison.
        if ((o instanceof SearchHistoryEntity) && (o != null)) {
            SearchHistoryEntity searchHistoryEntity = (SearchHistoryEntity)o;
            return searchText.equals(searchHistoryEntity.searchText);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the text; a null text hashes to 0.
        return searchText == null ? 0 : searchText.hashCode();
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SearchHistoryEntity{" +
                "searchText='" + searchText + '\'' +
                ", type=" + type +
                '}';
    }
}
