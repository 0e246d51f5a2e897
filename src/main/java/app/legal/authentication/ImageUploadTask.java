/*
 * Uploads up to four image files one after another with blocking calls and stores each returned
 * file URL in the first slot of its one-element array. A null or empty path skips its upload, and
 * a failed or unparsable upload leaves its slot as the presenter created it, null. After all four
 * steps, the task posts an UploadFinishedTask to the main thread, which reads the same arrays.
 * Because call.execute blocks, run must be started off the main thread.
 */
package app.legal.authentication;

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

public class ImageUploadTask implements Runnable {
	public final LegalAuthPresenterImpl presenter;
	public final String path0;
	public final String sessionId;
	/**
	 * One-element arrays act as output slots shared with UploadFinishedTask; only index 0 is ever
	 * written or read.
	 */
	public final String[] url0;
	public final String path1;
	public final String[] url1;
	public final String path2;
	public final String[] url2;
	public final String path3;
	public final String[] url3;
	/**
	 * Not used during the uploads; it is only carried through to the success callback.
	 */
	public final String recordId;

	public ImageUploadTask(LegalAuthPresenterImpl presenter, String path0, String sessionId, String[] url0, String path1,
						   String[] url1, String path2, String[] url2, String path3, String[] url3, String recordId) {
		this.presenter = presenter;
		this.path0 = path0;
		this.sessionId = sessionId;
		this.url0 = url0;
		this.path1 = path1;
		this.url1 = url1;
		this.path2 = path2;
		this.url2 = url2;
		this.path3 = path3;
		this.url3 = url3;
		this.recordId = recordId;
	}

	@Override
	public void run() {
		MultipartBody.Part param0 = null;

		// Each image follows the same pattern with its own form-field name, image0 to image3.
		if (!TextUtils.isEmpty(path0)) {  // 判断path0是否为空
			File file0 = new File(path0);
			// The file is sent as a generic octet-stream part and is read only when the request is
			// written.
			RequestBody requestFile0 = RequestBody.create(MediaType.parse("application/octet-stream"), file0);
			param0 = MultipartBody.Part.createFormData("image0", file0.getName(), requestFile0);
		}

		if (param0 != null) {
			try {
				Call<ResponseBody> call = ApiClient.createService(60).uploadFile(sessionId, param0);
				// A synchronous execute means the four uploads run strictly in order, each waiting
				// for the previous one.
				Response<ResponseBody> response = call.execute();

				// Retrofit gives a null body for a non-2xx response, so such an upload leaves its
				// slot null without raising an error.
				ResponseBody responseBody = response.body();

				if (responseBody != null) {
					String tempResult0 = responseBody.string();

					LogUtils.logMessage("tempResult0: " + tempResult0);

					if (!TextUtils.isEmpty(tempResult0)) {
						JSONObject tmpResult0JSON = new JSONObject(tempResult0);
						// optString returns an empty string when "fileUrl" is missing, so the
						// emptiness check keeps the slot null rather than storing "".
						String url0Tmp = tmpResult0JSON.optString("fileUrl");
						if (!TextUtils.isEmpty(url0Tmp)) {
							url0[0] = url0Tmp;
						}
					}
				}
			} catch (IOException | JSONException e) {
				// A read or parse failure affects only this image; the later uploads still run and
				// the finish task is still posted.
				e.printStackTrace();
			}
		}

		MultipartBody.Part param1 = null;

		if (!TextUtils.isEmpty(path1)) {
			File file1 = new File(path1);
			RequestBody requestFile1 = RequestBody.create(MediaType.parse("application/octet-stream"), file1);
			param1 = MultipartBody.Part.createFormData("image1", file1.getName(), requestFile1);
		}

		if (param1 != null) {
			try {
				Call<ResponseBody> call = ApiClient.createService(60).uploadFile(sessionId, param1);
				Response<ResponseBody> response = call.execute();
				ResponseBody responseBody = response.body();

				if (responseBody != null) {
					String tempResult1 = responseBody.string();

					LogUtils.logMessage("tempResult1: " + tempResult1);

					if (!TextUtils.isEmpty(tempResult1)) {
						JSONObject tmpResult1JSON = new JSONObject(tempResult1);
						String url1Tmp = tmpResult1JSON.optString("fileUrl");

						if (!TextUtils.isEmpty(url1Tmp)) {
							url1[0] = url1Tmp;
						}
					}
				}
			} catch (IOException | JSONException e) {
				e.printStackTrace();
			}
		}

		MultipartBody.Part param2 = null;

		if (!TextUtils.isEmpty(path2)) {
			File file2 = new File(path2);
			RequestBody requestFile2 = RequestBody.create(MediaType.parse("application/octet-stream"), file2);
			param2 = MultipartBody.Part.createFormData("image2", file2.getName(), requestFile2);
		}

		if (param2 != null) {
			try {
				Call<ResponseBody> call = ApiClient.createService(60).uploadFile(sessionId, param2);
				Response<ResponseBody> response = call.execute();
				ResponseBody responseBody = response.body();

				if (responseBody != null) {
					String tempResult2 = responseBody.string();

					LogUtils.logMessage("tempResult2: " + tempResult2);

					if (!TextUtils.isEmpty(tempResult2)) {
						JSONObject tempResult2JSON = new JSONObject(tempResult2);
						String url2Tmp = tempResult2JSON.optString("fileUrl");

						if (!TextUtils.isEmpty(url2Tmp)) {
							url2[0] = url2Tmp;
						}
					}
				}
			} catch (IOException | JSONException e) {
				e.printStackTrace();
			}
		}

		MultipartBody.Part param3 = null;

		if (!TextUtils.isEmpty(path3)) {
			File file3 = new File(path3);
			RequestBody requestFile3 = RequestBody.create(MediaType.parse("application/octet-stream"), file3);

			param3 = MultipartBody.Part.createFormData("image3", file3.getName(), requestFile3);
		}

		if (param3 != null) {
			try {
				Call<ResponseBody> call = ApiClient.createService(60).uploadFile(sessionId, param3);
				Response<ResponseBody> response = call.execute();
				ResponseBody responseBody = response.body();

				if (responseBody != null) {
					String tempResult3 = responseBody.string();

					LogUtils.logMessage("tempResult3: " + tempResult3);

					if (!TextUtils.isEmpty(tempResult3)) {
						JSONObject tempResult3JSON = new JSONObject(tempResult3);
						String url3Tmp = tempResult3JSON.optString("fileUrl");
						if (!TextUtils.isEmpty(url3Tmp)) {
							url3[0] = url3Tmp;
						}
					}
				}
			} catch (IOException | JSONException e) {
				e.printStackTrace();
			}
		}

		// This is posted even when every upload was skipped or failed. For example, if only path2
		// is set and its upload succeeds, the view receives null, null, the URL, null.
		AppExecutors.runOnMainThread(new UploadFinishedTask(this));
	}
}
