/*
 * Runs a face liveness check in the SDK's activity and turns a successful capture into either a
 * face login or a two-step identity check. launch keeps the caller's callback in a static field
 * and passes the face type, login name and password as extras; onCreate prepares the SDK and its
 * config, reads the extras, and closes the screen if any of them is empty. When liveness
 * completes, onLivenessCompletion saves one captured image to the face image path. It then picks a
 * branch from the stored login type and the face type: loginByFace, loginByFaceEnterprise or
 * uploadFaceImage. uploadFaceImage chains into verifyIdentity, which reports success through the
 * static callback. Both success and failure of these requests end with the activity finishing.
 */
package com.quataren.xinyong.hnxy.face;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.idl.face.platform.FaceSDKManager;
import app.login.LoginHelper;
import app.credit.api.ApiClient;
import app.preferences.LoginPreferences;
import app.util.FileUtils;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.image.BitmapUtils;
import app.config.FaceConfig2;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 说明：百度人脸活体检测，用于人脸登录与人证校验
 */
public class FaceLivenessBDActivity extends FaceLivenessActivity {

    /**
     * Filled from the intent extras in onCreate. loginName goes into both face login requests, and
     * loginName with loginPassword goes into verifyIdentity.
     */
    public String faceType;
    public String loginName;
    public String loginPassword;

    /**
     * Static so that launch can hand it to the activity instance the system creates. Only
     * verifyIdentity reads it, and each launch clears it and then replaces it.
     */
    public static VerifyCallback callback;

    /**
     * Gets a single string on success; verifyIdentity passes "人证校验成功" when the reply's statecode
     * is 0.
     */
    public interface VerifyCallback {

        void onResult(String result);
    }

    /**
     * The extra keys written here must match those read in onCreate, or onCreate finds empty
     * values and closes at once.
     */
    public static void launch(Context context, String faceType, String loginName, String loginPassword, VerifyCallback verifyCallback) {
        callback = null;
        Intent intent = new Intent(context, FaceLivenessBDActivity.class);
        intent.putExtra("face_type", faceType);
        intent.putExtra("login_name", loginName);
        intent.putExtra("login_password", loginPassword);
        callback = verifyCallback;
        context.startActivity(intent);
    }

    /**
     * The SDK manager is initialized with the app id and license file from FaceConfig2 before
     * configureLiveness reads its config, and both run before the parent's onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        FaceSDKManager.getInstance().initialize(this, FaceConfig2.appId, FaceConfig2.licenseFile);
        configureLiveness();
        super.onCreate(savedInstanceState);

        // Reset first so that a null Intent leaves all three values null and the checks below
        // close the activity.
        faceType = null;
        loginName = null;
        loginPassword = null;

        Intent intent = getIntent();
        if (intent != null) {
            faceType = intent.getStringExtra("face_type");
            loginName = intent.getStringExtra("login_name");
            loginPassword = intent.getStringExtra("login_password");
        }
        // The checks run in order: face type, then login name, then password. The first empty
        // value shows its toast and finishes, so at most one message appears. The last check needs
        // no return because nothing follows it.
        if (TextUtils.isEmpty(faceType)) {
            BaseApplication.showToast("暂时无法获取功能类型，请重试");
            finish();
            return;
        }
        if (TextUtils.isEmpty(loginName)) {
            BaseApplication.showToast("暂时无法使用此功能，请重新登录后重试");
            finish();
            return;
        }
        if (TextUtils.isEmpty(loginPassword)) {
            BaseApplication.showToast("暂时无法使用此功能，请重新登录后重试");
            finish();
        }
    }

    /**
     * Eye is the only liveness action requested. This is called from onCreate before
     * super.onCreate, and the adjusted config is passed back through setFaceConfig at the end.
     */
    public final void configureLiveness() {
        // Eye is the only entry, so the random order set below has only this one action to choose
        // from.
        ArrayList<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
        livenessTypeList.add(LivenessTypeEnum.Eye);

        // 活体检测参数配置
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setLivenessTypeList(livenessTypeList);
        config.setLivenessRandom(true);
        config.setLivenessRandomCount(1);
        config.setBlurnessValue(0.5F);
        config.setBrightnessValue(40.0F);
        config.setCropFaceValue(600);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(120);
        config.setOcclusionValue(0.5F);
        config.setNotFaceValue(0.6F);
        config.setCheckFaceQuality(true);
        config.setFaceDecodeNumberOfThreads(2);
        config.setSound(true);

        // Stores the adjusted config on the SDK manager; it is the same object fetched from it
        // above.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        // The parent's handling runs first. The success branch also needs mIsCompletion, a field
        // of the parent activity, to be set.
        super.onLivenessCompletion(status, message, base64ImageMap);
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // The camera preview stops before the image is saved and any request is sent.
            stopPreview();
            // Becomes true once any image has been decoded and written. It decides whether the
            // fallback loop runs and whether the session is abandoned.
            boolean parseFlag = false;
            Set<Map.Entry<String, String>> entrySet = base64ImageMap.entrySet();
            if (entrySet.size() > 0) {
                // 优先保存 bestImage0，失败时改存任意一张可解析的图片
                Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Only the bestImage0 entry is tried in this loop. A decode or save exception
                    // is printed and the loop goes on, but no other key can match here.
                    if ("bestImage0".equals(key)) {
                        try {
                            Bitmap bitmap = BitmapUtils.decodeBase64(value);
                            BitmapUtils.saveBitmapToPath(bitmap, FileUtils.getFaceImagePath(this), Bitmap.CompressFormat.PNG, true);
                            parseFlag = true;
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!parseFlag) {
                    // Fallback: tries each entry in map order, including bestImage0 again, and
                    // keeps the first one that decodes and saves. Every save targets the same
                    // path, so only one file remains. Example: bestImage0 fails to decode and
                    // another entry decodes; that other image becomes the face image file.
                    iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        String value = entry.getValue();
                        try {
                            Bitmap bitmap = BitmapUtils.decodeBase64(value);
                            BitmapUtils.saveBitmapToPath(bitmap, FileUtils.getFaceImagePath(this), Bitmap.CompressFormat.PNG, true);
                            parseFlag = true;
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // No entry could be saved, so the later requests would have no file to send.
                if (!parseFlag) {
                    if (mTipsTopView != null) {
                        mTipsTopView.setText("活体检测人脸解析失败");
                    }
                    BaseApplication.showLongToast("活体检测人脸解析失败");
                    finish();
                    return;
                }
            } else {
                // An empty image map ends the session here, even with status OK.
                if (mTipsTopView != null) {
                    mTipsTopView.setText("活体检测人脸截取失败");
                }
                BaseApplication.showToast("活体检测人脸截取失败");
                finish();
                return;
            }
            if (mTipsTopView != null) {
                mTipsTopView.setText("正在人证校验，请稍后...");
            }
            BaseApplication.showToast("正在人证校验，请稍后...");
            // Checked only after the image is saved, so a missing network still leaves the file on
            // disk.
            boolean networkAvailable = CommonUtils.isNetworkAvailable();
            if (!networkAvailable) {
                if (mTipsTopView != null) {
                    mTipsTopView.setText("请检查网络后再试");
                }
                BaseApplication.showToast("请检查网络后再试");
                finish();
                return;
            }
            // The stored login type picks the branch. "enterprise" allows only face login. Any
            // other value, including null, allows face login or the personal credit check
            // (face_type_gerenxinyong).
            String loginType = LoginPreferences.getInstance().getLoginType();
            boolean flag = "enterprise".equals(loginType);
            if (flag) {
                if (faceType.equals("face_type_denglu")) {
                    loginByFaceEnterprise();
                } else {
                    BaseApplication.showToast("不支持的功能类型, 请重试");
                    finish();
                }
            } else {
                if (faceType.equals("face_type_denglu")) {
                    loginByFace();
                } else if (faceType.equals("face_type_gerenxinyong")) {
                    uploadFaceImage();
                } else {
                    BaseApplication.showToast("不支持的功能类型, 请重试");
                    finish();
                }
            }
        } else if (status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            if (mTipsTopView != null) {
                mTipsTopView.setText("活体检测超时, 请重试");
            }
            BaseApplication.showToast("活体检测超时, 请重试");
            finish();
        }
    }

    /**
     * Sends loginName and the saved face image, under the part "file_fileHeadPhoto", to the face
     * login endpoint. If no image file exists at the path written in onLivenessCompletion, the
     * activity closes without a request.
     */
    public final void loginByFace() {
        File log = new File(FileUtils.getFaceImagePath(this));
        if (log.exists()) {
            // The image goes in a file part named file_fileHeadPhoto and the login name in a
            // text/plain part.
            RequestBody filedfile = RequestBody.create(MediaType.parse("multipart/form-data"), log);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file_fileHeadPhoto", log.getName(), filedfile);
            RequestBody userNameRequestBodyView = RequestBody.create(MediaType.parse("text/plain"), loginName);
            try {
                // The request runs on the io scheduler, and the reply is handled on the main
                // thread, where the views and toasts are touched.
                ApiClient.createCmsService()
                        .uploadFaceLogin(userNameRequestBodyView, filePart)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<ResponseBody>>() {
                            @Override
                            public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                                String message = null;
                                ResponseBody responseBody = responseBodyResponse.body();
                                if ((responseBody != null)) {
                                    Headers headers = responseBodyResponse.headers();
                                    if (headers != null) {
                                        String cookie = CommonUtils.getSessionCookie(headers);
                                        // The log records only whether a session cookie was found,
                                        // never its value.
                                        LogUtils.logMessage("login-sessionId: " + (TextUtils.isEmpty(cookie) ? "none" : "***"));
                                        // string() consumes the body, so it is read once and kept
                                        // in result.
                                        String result = responseBody.string();
                                        LogUtils.logMessage("result: " + result);
                                        if (!TextUtils.isEmpty(result)) {
                                            JSONObject jsonObject = new JSONObject(result);
                                            // optString returns "" for a missing key, so a reply
                                            // without msg leaves message empty.
                                            String state = jsonObject.optString("state");
                                            message = jsonObject.optString("msg");
                                            if (!TextUtils.isEmpty(state) && "success".equals(state) && !TextUtils.isEmpty(cookie) && cookie.contains("JSESSIONID=")) {
                                                // The cookie is stored as the session id and,
                                                // together with the login type already in
                                                // preferences, in the saved login info.
                                                LoginPreferences.getInstance().setLoginSessionId(cookie);
                                                String loginType = LoginPreferences.getInstance().getLoginType();
                                                LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                                                loginInfoEntity.setSuccess("登录成功");
                                                loginInfoEntity.setLoginType(loginType);
                                                loginInfoEntity.setCookie(cookie);
                                                LoginHelper.saveLoginInfo(loginInfoEntity);
                                                if (mTipsTopView != null) {
                                                    mTipsTopView.setText("登录成功");
                                                }

                                                BaseApplication.showToast("登录成功");
                                                // Marks auto-login as successful, broadcasts the
                                                // login-success action, and opens the main screen
                                                // before this one closes.
                                                LoginPreferences.getInstance().setAutoLoginSuccess(true);
                                                sendBroadcast(new Intent("com.quataren.xinyong.hnxy.login.success"));
                                                MainActivity.launch(FaceLivenessBDActivity.this, false);
                                                FaceLivenessBDActivity.this.finish();
                                                // Returning skips the shared failure handling below.
                                                return;
                                            }
                                        }
                                    } else {
                                        message = "登录失败: 暂时无法使人脸识别登录";
                                    }
                                } else {
                                    message = "登录失败: 暂时无法使面部识别登录";
                                }
                                // Reached on every non-success reply. message holds the server's
                                // msg, one of the two fallback texts when the body or headers are
                                // missing, or stays null when the text was empty.
                                if (mTipsTopView != null) {
                                    mTipsTopView.setText(message);
                                }
                                BaseApplication.showToast(message);
                                FaceLivenessBDActivity.this.finish();
                            }
                        }, new Consumer<Throwable>() {
                            // Receives request failures. RxJava also routes exceptions thrown by
                            // the consumer above here, for example a JSONException from a
                            // malformed reply.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mTipsTopView != null) {
                                    mTipsTopView.setText("登录失败");
                                }
                                BaseApplication.showToast("登录失败");
                                FaceLivenessBDActivity.this.finish();
                            }
                        });
            } catch (Exception e) {
                // Covers exceptions raised while building or subscribing to the request, not those
                // from the asynchronous reply.
                e.printStackTrace();
                if (mTipsTopView != null) {
                    mTipsTopView.setText("登录失败");
                }
                BaseApplication.showToast("登录失败");
                finish();
            }
        } else {
            // No saved image file exists, so no request is sent.
            BaseApplication.showToast("人脸识别失败");
            finish();
        }
    }

    /**
     * Does the same as loginByFace: the same uploadFaceLogin call with the same parts, the same
     * success test and the same storage of the cookie. It is reached only when the stored login
     * type is "enterprise".
     */
    public final void loginByFaceEnterprise() {
        File log = new File(FileUtils.getFaceImagePath(this));
        if (log.exists()) {
            RequestBody filedfile = RequestBody.create(MediaType.parse("multipart/form-data"), log);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file_fileHeadPhoto", log.getName(), filedfile);
            RequestBody userNameRequestBodyView = RequestBody.create(MediaType.parse("text/plain"), loginName);
            try {
                ApiClient.createCmsService()
                        .uploadFaceLogin(userNameRequestBodyView, filePart)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<ResponseBody>>() {
                            @Override
                            public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                                String message = null;
                                ResponseBody responseBody = responseBodyResponse.body();
                                if ((responseBody != null)) {
                                    Headers headers = responseBodyResponse.headers();
                                    if (headers != null) {
                                        String cookie = CommonUtils.getSessionCookie(headers);
                                        LogUtils.logMessage("login-sessionId: " + (TextUtils.isEmpty(cookie) ? "none" : "***"));
                                        String result = responseBody.string();
                                        LogUtils.logMessage("result: " + result);
                                        if (!TextUtils.isEmpty(result)) {
                                            JSONObject jsonObject = new JSONObject(result);
                                            String state = jsonObject.optString("state");
                                            message = jsonObject.optString("msg");
                                            // The same success conditions as in loginByFace: state
                                            // "success" and a session cookie containing
                                            // "JSESSIONID=".
                                            if (!TextUtils.isEmpty(state) && "success".equals(state) && !TextUtils.isEmpty(cookie) && cookie.contains("JSESSIONID=")) {
                                                LoginPreferences.getInstance().setLoginSessionId(cookie);
                                                String loginType = LoginPreferences.getInstance().getLoginType();
                                                LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                                                loginInfoEntity.setSuccess("登录成功");
                                                loginInfoEntity.setLoginType(loginType);
                                                loginInfoEntity.setCookie(cookie);
                                                LoginHelper.saveLoginInfo(loginInfoEntity);
                                                if (mTipsTopView != null) {
                                                    mTipsTopView.setText("登录成功");
                                                }
                                                BaseApplication.showToast("登录成功");
                                                LoginPreferences.getInstance().setAutoLoginSuccess(true);
                                                sendBroadcast(new Intent("com.quataren.xinyong.hnxy.login.success"));
                                                MainActivity.launch(FaceLivenessBDActivity.this, false);
                                                finish();
                                                return;
                                            }
                                        }
                                    } else {
                                        message = "登录失败: 暂时无法使人脸识别登录";
                                    }
                                } else {
                                    message = "登录失败: 暂时无法使面部识别登录";
                                }
                                if (mTipsTopView != null) {
                                    mTipsTopView.setText(message);
                                }
                                BaseApplication.showToast(message);
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            // Handles both request errors and exceptions thrown while parsing in
                            // the consumer above.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mTipsTopView != null) {
                                    mTipsTopView.setText("登录失败");
                                }
                                BaseApplication.showToast("登录失败");
                                finish();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                if (mTipsTopView != null) {
                    mTipsTopView.setText("登录失败");
                }
                BaseApplication.showToast("登录失败");
                finish();
            }
        } else {
            // Without a saved image there is nothing to upload, so the activity closes.
            BaseApplication.showToast("人脸识别失败");
            finish();
        }
    }

    /**
     * First step of the personal credit check. It uploads the saved image with the stored session
     * id and, when the reply names a fileUrl, hands that URL to verifyIdentity.
     */
    public final void uploadFaceImage() {
        File log = new File(FileUtils.getFaceImagePath(this));
        if (log.exists()) {
            String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
            // Unlike the login requests, the image goes in a part named "image" as
            // application/octet-stream, on a service from ApiClient.createService(60), through a
            // Retrofit Call instead of an Observable.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), log);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", log.getName(), requestFile);
            Call<ResponseBody> call = ApiClient.createService(60)
                    .uploadFile(loginSessionId, body);
            // Retrofit runs the enqueued call in the background and delivers these callbacks on
            // the Android main thread.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The activity may have been destroyed while the upload ran; the callback then
                    // returns without touching views.
                    if (FaceLivenessBDActivity.this.isDestroyed()) {
                        return;
                    }
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        try {
                            String result = responseBody.string();
                            // Only a non-empty fileUrl lets the check go on. An empty reply, a
                            // missing key, or an IOException or JSONException all lead to the
                            // upload failure message below.
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject jsonObject = new JSONObject(result);
                                String fileUrl = jsonObject.optString("fileUrl");
                                if (!TextUtils.isEmpty(fileUrl)) {
                                    // verifyIdentity finishes the activity itself on every
                                    // outcome, so the return skips the failure path here.
                                    verifyIdentity(fileUrl);
                                    return;
                                }
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (mTipsTopView != null) {
                        mTipsTopView.setText("面部信息上传失败, 请重试");
                    }
                    BaseApplication.showToast("面部信息上传失败, 请重试");
                    finish();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The same destroyed check as in onResponse applies to network failures.
                    if (FaceLivenessBDActivity.this.isDestroyed()) {
                        return;
                    }
                    if (mTipsTopView != null) {
                        mTipsTopView.setText("面部信息上传失败, 请重试");
                    }
                    BaseApplication.showToast("面部信息上传失败, 请重试");
                    finish();
                }
            });
        } else {
            // The image file written during liveness is missing, so nothing is uploaded.
            if (mTipsTopView != null) {
                mTipsTopView.setText("面部信息读取失败, 请重试");
            }
            BaseApplication.showToast("面部信息读取失败, 请重试");
            finish();
        }
    }

    /**
     * Second step of the check: sends the stored session id, loginName, loginPassword and the
     * uploaded file URL to verifyFace. The result reaches the caller only through the static
     * callback.
     */
    public final void verifyIdentity(String pathUrl) {
        // An empty name or password skips the request and asks the user to log in again.
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(loginPassword)) {
            String sessionId = LoginPreferences.getInstance().getLoginSessionId();
            ApiClient.createCmsService()
                    .verifyFace(sessionId, loginName, loginPassword, pathUrl)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            if (responseBody != null) {
                                String result;
                                try {
                                    // A null body, empty text, or an IOException or JSONException
                                    // while reading all fall through to the failure message below.
                                    result = responseBody.string();
                                    if (!TextUtils.isEmpty(result)) {
                                        JSONObject jsonObject = new JSONObject(result);
                                        int statecode = jsonObject.optInt("statecode", -1);
                                        // A reply without a numeric "statecode" counts as failed.
                                        // Success also needs a registered callback: with callback
                                        // null the user sees the failure message even when
                                        // statecode is 0.
                                        if (statecode == 0 && callback != null) {
                                            // The caller receives only this fixed string, and the
                                            // activity finishes right after it.
                                            callback.onResult("人证校验成功");
                                            finish();
                                            return;
                                        }
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (mTipsTopView != null) {
                                mTipsTopView.setText("人证校验失败, 请重试");
                            }
                            BaseApplication.showToast("人证校验失败, 请重试");
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        // Request errors arrive here, and so do exceptions the consumer above did
                        // not catch.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mTipsTopView != null) {
                                mTipsTopView.setText("人证校验失败, 请重试");
                            }
                            BaseApplication.showToast("人证校验失败, 请重试");
                            finish();
                        }
                    });
        } else {
            // Both credentials are needed for verifyFace, so a missing one ends the session here.
            if (mTipsTopView != null) {
                mTipsTopView.setText("登录信息读取失败, 请重新登录后再试");
            }
            BaseApplication.showToast("登录信息读取失败, 请重新登录后再试");
            finish();
        }
    }
}
