/*
 * Runs on a background executor and performs three independent blocking multipart uploads, one for
 * each non-empty path, each sent with the session id. Each reply is parsed for a fileUrl field.
 * The results go into one-slot arrays supplied by the caller, and UploadCallback reads them once
 * run has posted it through AppExecutors.runOnMainThread. The presenter reference is kept only so
 * that the callback can reach the view.
 */
package app.verify.person;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.util.LogUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uploads up to three images one after another, then hands the returned file URLs to the view on the main thread.
 */
public class UploadTask implements Runnable {
    /**
     * Held only so UploadCallback can reach presenter.view.
     */
    public final RegisterPresenterImpl presenter;
    public final String path0;
    public final String sessionId;
    /**
     * url0, url1 and url2 are the arrays created in RegisterPresenterImpl.uploadImages; only slot
     * 0 is used, and it is written here and read by UploadCallback.
     */
    public final String[] url0;
    public final String path1;
    public final String[] url1;
    public final String path2;
    public final String[] url2;
    public final String certId;

    public UploadTask(RegisterPresenterImpl presenter, String path0, String sessionId, String[] url0,
                      String path1, String[] url1, String path2, String[] url2, String certId) {
        this.presenter = presenter;
        this.path0 = path0;
        this.sessionId = sessionId;
        this.url0 = url0;
        this.path1 = path1;
        this.url1 = url1;
        this.path2 = path2;
        this.url2 = url2;
        this.certId = certId;
    }

    @Override
    public void run() {
        MultipartBody.Part part0 = null;
        // A null or empty path yields no part, so that image is never uploaded and its URL slot
        // stays null.
        if (!TextUtils.isEmpty(path0)) {
            File file = new File(path0);
            // Every file is sent as application/octet-stream regardless of its real type, under
            // form field image0, image1 or image2, with the file's own name.
            String mediaType = "application/octet-stream";
            RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), file);
            part0 = MultipartBody.Part.createFormData("image0", file.getName(), fileBody);
        }
        if (part0 != null) {
            Call<ResponseBody> uploadCall = ApiClient.createService(60).uploadFile(sessionId, part0);
            try {
                // execute() blocks until the reply arrives, which is why this task must run off
                // the main thread; Android rejects network calls made on the main thread.
                Response<ResponseBody> response = uploadCall.execute();
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // The raw reply is logged before parsing. A missing file shows up as an
                    // IOException from execute and, like bad JSON, is caught so the next image is
                    // still tried.
                    String tempResult0 = responseBody.string();
                    LogUtils.logMessage("tempResult0: " + tempResult0);
                    if (!TextUtils.isEmpty(tempResult0)) {
                        JSONObject jsonObject = new JSONObject(tempResult0);
                        String imageUrl = jsonObject.optString("fileUrl");
                        // An empty or absent fileUrl leaves the slot as it was.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            url0[0] = imageUrl;
                        }
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        // Same steps for the second image; a failure in the first block does not stop it.
        MultipartBody.Part part1 = null;
        if (!TextUtils.isEmpty(path1)) {
            File file = new File(path1);
            String mediaType = "application/octet-stream";
            RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), file);
            part1 = MultipartBody.Part.createFormData("image1", file.getName(), fileBody);
        }
        if (part1 != null) {
            Call<ResponseBody> uploadCall = ApiClient.createService(60).uploadFile(sessionId, part1);
            try {
                Response<ResponseBody> response = uploadCall.execute();
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String tempResult1 = responseBody.string();
                    LogUtils.logMessage("tempResult1: " + tempResult1);
                    if (!TextUtils.isEmpty(tempResult1)) {
                        JSONObject jsonObject = new JSONObject(tempResult1);
                        String imageUrl = jsonObject.optString("fileUrl");
                        if (!TextUtils.isEmpty(imageUrl)) {
                            url1[0] = imageUrl;
                        }
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        // Same steps for the third image, independent of the two before it.
        MultipartBody.Part part2 = null;
        if (!TextUtils.isEmpty(path2)) {
            File file = new File(path2);
            String mediaType = "application/octet-stream";
            RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), file);
            part2 = MultipartBody.Part.createFormData("image2", file.getName(), fileBody);
        }
        if (part2 != null) {
            Call<ResponseBody> uploadCall = ApiClient.createService(60).uploadFile(sessionId, part2);
            try {
                Response<ResponseBody> response = uploadCall.execute();
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    String tempResult2 = responseBody.string();
                    LogUtils.logMessage("tempResult2: " + tempResult2);
                    if (!TextUtils.isEmpty(tempResult2)) {
                        JSONObject jsonObject = new JSONObject(tempResult2);
                        String imageUrl = jsonObject.optString("fileUrl");
                        if (!TextUtils.isEmpty(imageUrl)) {
                            url2[0] = imageUrl;
                        }
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }

        // Posted after all three attempts, failed ones included. For example, paths "/a.jpg", ""
        // and "/c.jpg" with both uploads answered give the view (certId, URL for a, null, URL for
        // c).
        AppExecutors.runOnMainThread(new UploadCallback(this));
    }
}
