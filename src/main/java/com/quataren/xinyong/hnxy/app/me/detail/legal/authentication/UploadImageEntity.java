/*
 * Holds a result made of a message, a state string and a nested FilesBean with three lists of
 * strings; both classes are Serializable and override toString to print their contents.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal.authentication;

import java.io.Serializable;
import java.util.List;

public class UploadImageEntity implements Serializable{

    private String msg;
    private FilesBean files;
    private String state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public FilesBean getFiles() {
        return files;
    }

    public void setFiles(FilesBean files) {
        this.files = files;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * String fields are wrapped in single quotes while files is printed via FilesBean.toString, or
     * as null when unset.
     */
    @Override
    public String toString() {
        return "UploadImageEntity{" +
                "msg='" + msg + '\'' +
                ", files=" + files +
                ", state='" + state + '\'' +
                '}';
    }

    /**
     * Must be Serializable itself because the outer class holds it as a field; being static, it
     * carries no hidden reference to an outer instance.
     */
    public static class FilesBean implements Serializable{

        /**
         * Any of the three lists stays null until its setter is called, and the setters store the
         * given list reference without copying it.
         */
        private List<String> image0;
        private List<String> image1;
        private List<String> image2;

        public List<String> getImage0() {
            return image0;
        }

        public void setImage0(List<String> image0) {
            this.image0 = image0;
        }

        public List<String> getImage1() {
            return image1;
        }

        public void setImage1(List<String> image1) {
            this.image1 = image1;
        }

        public List<String> getImage2() {
            return image2;
        }

        public void setImage2(List<String> image2) {
            this.image2 = image2;
        }

        @Override
        public String toString() {
            return "FilesBean{" +
                    "image0=" + image0 +
                    ", image1=" + image1 +
                    ", image2=" + image2 +
                    '}';
        }
    }
}
