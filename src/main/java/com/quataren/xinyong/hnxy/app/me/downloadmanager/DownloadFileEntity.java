/*
 * Pairs a downloaded file with a selection flag, so a list row can show the file and remember
 * whether it is checked. The pair is serializable.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager;

import java.io.File;
import java.io.Serializable;

public class DownloadFileEntity implements Serializable {

    private File file;

    private boolean isSelect;

    public File getFile() {
        return file;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
