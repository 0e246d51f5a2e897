/*
 * Uploads a batch of local image files one after another on a background thread and joins the
 * returned file URLs into one semicolon-separated string. Each file is sent as a synchronous
 * multipart request, so the task must not run on the main thread. After the loop it posts an
 * UploadResultNotifier to the main thread, which reads the joined result back out of the shared
 * one-element array.
 */
package app.draleza.region;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ImageUploadTask implements Runnable {
    public final CreateAppealPresenter presenter;
    public final List images;
    public final String sessionId;
    public final String[] uploadedUrls;
    public final int requestId;

    public ImageUploadTask(
            CreateAppealPresenter presenter,
            List images,
            String sessionId,
            String[] uploadedUrls,
            int requestId) {
        this.presenter = presenter;
        this.images = images;
        this.sessionId = sessionId;
        this.uploadedUrls = uploadedUrls;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        for(int i=0; i<images.size(); i++){
            String imagePath = (String) images.get(i);
            // Empty paths and paths with no file on disk are skipped without any message, so the
            // joined result may cover fewer images than were passed in.
            if (TextUtils.isEmpty(imagePath)) continue;
            File file = new File(imagePath);
            if(file.exists()){
                RequestBody upLoadFile =
                        RequestBody.create(MediaType.parse("application/octet-stream"),file);

                // The part name carries the list index even when earlier paths were skipped, so
                // the third path is always sent as image2.
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("image" + i, file.getName(), upLoadFile);

                Call<ResponseBody> mResponse =
                        ApiClient.createService(60).uploadFile(sessionId, body);
                try {
                    Response<ResponseBody> response = mResponse.execute();
                    ResponseBody responseBody = response.body();
                    if(responseBody != null){
                        String tempResult = responseBody.string();
                        LogUtils.logMessage("tempResult: " + tempResult);
                        if (!TextUtils.isEmpty(tempResult)){
                            JSONObject tempJsonObj = new JSONObject(tempResult);
                            // Only a non-empty fileUrl is kept, and a response without one adds
                            // nothing.
                            String curImageUrl = tempJsonObj.optString("fileUrl");
                            if(!TextUtils.isEmpty(curImageUrl)){
                                // The first URL fills the empty slot and later ones are appended
                                // after a semicolon, so uploads returning a and b give "a;b".
                                if(TextUtils.isEmpty(uploadedUrls[0])) {
                                    uploadedUrls[0] = curImageUrl;
                                } else{
                                    uploadedUrls[0] += ";" + curImageUrl;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // This is posted once, after every path has been tried, whether or not any upload
        // succeeded.
        AppExecutors.runOnMainThread(new UploadResultNotifier(this));

    }
}
