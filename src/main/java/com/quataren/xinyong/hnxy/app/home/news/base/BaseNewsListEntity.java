/*
 * Holds one page of news results: the total page count and the list of ListBean rows. Both classes
 * implement Serializable, so a page or a single row can go into a Bundle or Intent extra. Every
 * field starts unset (0 or null) until a setter fills it.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import java.io.Serializable;
import java.util.List;

public class BaseNewsListEntity implements Serializable {

    /**
     * Page count as given by whoever filled the object; nothing here checks it against the list
     * size.
     */
    private int totalPage;
    /**
     * Null until set; getList returns this same reference, not a copy, so changes through it
     * affect the entity.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One news row. BaseNewsListAdapter reads AR_THUMB, AR_TITLE, PUBLISH_TIME, AR_SOURCE and
     * AR_AUTHOR, and copes with any of them being null or empty.
     */
    public static class ListBean implements Serializable {

        private String CA_ID;
        private String AR_ID;
        private String AR_TYPE;
        private String AR_SOURCE;
        /**
         * The adapter hides the author row when this is empty or numeric.
         */
        private String AR_AUTHOR;
        /**
         * Image URL for the adapter; null or empty hides the row's image.
         */
        private String AR_THUMB;
        private String AR_SUMMARY;
        private String AR_CONTENT;
        /**
         * Free text; the adapter shows only the part before the first space or dot.
         */
        private String PUBLISH_TIME;
        private String AR_TITLE;
        private String AR_SUBTITLE;
        private String REDIRECT_URL;

        public String getCA_ID() {
            return CA_ID;
        }

        public void setCA_ID(String CA_ID) {
            this.CA_ID = CA_ID;
        }

        public String getAR_ID() {
            return AR_ID;
        }

        public void setAR_ID(String AR_ID) {
            this.AR_ID = AR_ID;
        }

        public String getAR_TYPE() {
            return AR_TYPE;
        }

        public void setAR_TYPE(String AR_TYPE) {
            this.AR_TYPE = AR_TYPE;
        }

        public String getAR_SOURCE() {
            return AR_SOURCE;
        }

        public void setAR_SOURCE(String AR_SOURCE) {
            this.AR_SOURCE = AR_SOURCE;
        }

        public String getAR_AUTHOR() {
            return AR_AUTHOR;
        }

        public void setAR_AUTHOR(String AR_AUTHOR) {
            this.AR_AUTHOR = AR_AUTHOR;
        }

        public String getAR_THUMB() {
            return AR_THUMB;
        }

        public void setAR_THUMB(String AR_THUMB) {
            this.AR_THUMB = AR_THUMB;
        }

        public String getAR_SUMMARY() {
            return AR_SUMMARY;
        }

        public void setAR_SUMMARY(String AR_SUMMARY) {
            this.AR_SUMMARY = AR_SUMMARY;
        }

        public String getAR_CONTENT() {
            return AR_CONTENT;
        }

        public void setAR_CONTENT(String AR_CONTENT) {
            this.AR_CONTENT = AR_CONTENT;
        }

        public String getPUBLISH_TIME() {
            return PUBLISH_TIME;
        }

        public void setPUBLISH_TIME(String PUBLISH_TIME) {
            this.PUBLISH_TIME = PUBLISH_TIME;
        }

        public String getAR_TITLE() {
            return AR_TITLE;
        }

        public void setAR_TITLE(String AR_TITLE) {
            this.AR_TITLE = AR_TITLE;
        }

        public String getAR_SUBTITLE() {
            return AR_SUBTITLE;
        }

        public void setAR_SUBTITLE(String AR_SUBTITLE) {
            this.AR_SUBTITLE = AR_SUBTITLE;
        }

        public String getREDIRECT_URL() {
            return REDIRECT_URL;
        }

        public void setREDIRECT_URL(String REDIRECT_URL) {
            this.REDIRECT_URL = REDIRECT_URL;
        }

        /**
         * Prints every field as name='value', with unset fields shown as 'null'. The order differs
         * from the declaration order, and the leading label is fixed text.
         */
        @Override
        public String toString() {
            return "BaseNewsListNewEntity{" +
                    "CA_ID='" + CA_ID + '\'' +
                    ", AR_ID='" + AR_ID + '\'' +
                    ", AR_TYPE='" + AR_TYPE + '\'' +
                    ", AR_SOURCE='" + AR_SOURCE + '\'' +
                    ", AR_AUTHOR='" + AR_AUTHOR + '\'' +
                    ", AR_TITLE='" + AR_TITLE + '\'' +
                    ", AR_SUBTITLE='" + AR_SUBTITLE + '\'' +
                    ", AR_THUMB='" + AR_THUMB + '\'' +
                    ", AR_SUMMARY='" + AR_SUMMARY + '\'' +
                    ", AR_CONTENT='" + AR_CONTENT + '\'' +
                    ", PUBLISH_TIME='" + PUBLISH_TIME + '\'' +
                    ", REDIRECT_URL='" + REDIRECT_URL + '\'' +
                    '}';
        }
    }
}
