/*
 * Callbacks for a download's start, progress, saved file path, or error message.
 */
package c.d.a.a.download;

public interface DownloadListener {
    void onError(String message);

    void onProgress(int progress, long bytesRead, long contentLength);

    void onStart();

    void onSuccess(String filePath);
}
