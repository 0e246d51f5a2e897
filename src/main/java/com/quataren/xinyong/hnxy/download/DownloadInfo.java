/*
 * Mutable holder for one download's details: the path to write to, the wanted file type, whether
 * to keep the name as it is, the reported content type, and the body stream. It only stores the
 * stream, so reading and closing it is left to the code that uses this object.
 */
package com.quataren.xinyong.hnxy.download;

import java.io.InputStream;

/**
 * A response being saved by DownloadManager: target path, wanted type, rename flag, content type and body stream.
 */
public class DownloadInfo {
    private String filePath;
    private String fileType;
    private boolean notRename;
    private String contentType;
    private InputStream inputStream;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public boolean isNotRename() { return notRename; }
    public void setNotRename(boolean notRename) { this.notRename = notRename; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public InputStream getInputStream() { return inputStream; }
    public void setInputStream(InputStream inputStream) { this.inputStream = inputStream; }
}
