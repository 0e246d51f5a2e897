/*
 * Drives personal certification for a RegisterView. loadPersonalAuth relays the stored personal
 * record from CertificationService. registerAccount calls registerFaceImage with the saved login
 * name and password. submitPersonalInfo posts the filled-in form. uploadImages hands up to three
 * local image paths to an UploadTask on a background executor. Each network method checks
 * connectivity first and reports through its own error callback on the view. Replies are JSON:
 * registration accepts a state field equal to success, while the form submission accepts a success
 * field equal to true.
 */
package app.verify.person;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.verify.request.CertificationService;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenterImpl implements RegisterPresenter {
    /**
     * Set once in the constructor; UploadCallback also reaches it through UploadTask.presenter to
     * deliver upload results.
     */
    public final RegisterView view;

    public RegisterPresenterImpl(RegisterView view) {
        this.view = view;

        view.attachPresenter(this);
    }

    @Override
    public void loadPersonalAuth() {
        CertificationService.getGeRenRenZheng(new CertificationService.PersonalCertCallback() {
            @Override
            public void onPersonalStatusError(String errorMessage) {
                view.showPersonalStatusError(errorMessage);
            }

            @Override
            public void onPersonalStatusLoaded(String customerId, String state, String userInfoId, String userId, String name, String idCard, String phone, String registerUrl, String licenseUrl, String servicePassword, String cardUrl, String cardReverseUrl, String location, String telephone, String address, String livingTime, String linkman, String contactRelation, String filerPhone, String nation, String birthday, String registerState, String failure) {
                // All 23 values are forwarded unchanged and in the same order.
                view.showPersonalInfo(customerId, state, userInfoId, userId, name, idCard, phone, registerUrl, licenseUrl, servicePassword, cardUrl, cardReverseUrl, location, telephone, address, livingTime, linkman, contactRelation, filerPhone, nation, birthday, registerState, failure);
            }
        });
    }

    /**
     * Only used by uploadImages, through AppExecutors.runOnMainThread; the other methods report
     * lost connectivity through their own error callbacks instead.
     */
    private void showNetworkError() {
        view.showError("请检查网络");
    }

    @Override
    public void registerAccount() {
        // Here the connectivity error goes straight to showRegisterError, without posting to an
        // executor.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showRegisterError("请检查网络");
            return;
        }

        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        String userName = LoginPreferences.getInstance().getLoginUserName();
        String password = LoginPreferences.getInstance().getLoginUserPwd();

        // Both stored credentials must be non-empty, otherwise no request is made and a fixed
        // error message is shown.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            view.showRegisterError("登录信息读取失败, 请重新登录后再试");
            return;
        }
        Call<ResponseBody> registerCall = ApiClient.createService(120).registerFaceImage(sessionId, userName, password);
        registerCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.showRegisterError("请检查网络");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    // A null body or empty text skips the inner return and falls through to the
                    // generic failure at the end, as do IO and JSON errors once their stack trace
                    // is printed.
                    if (responseBody != null) {
                        String temp = responseBody.string();
                        if (!TextUtils.isEmpty(temp)) {
                            JSONObject resultObject = new JSONObject(temp);
                            String status = resultObject.optString("state");
                            // Only a state exactly equal to success counts; any other value,
                            // including the "" that optString gives for a missing key, reports
                            // failure.
                            if ("success".equals(status)) {
                                view.onFaceImageUploaded();
                            } else {
                                view.showRegisterError("注册面部图片失败");
                            }
                            // Returning here keeps a parsed reply from also triggering the
                            // fallback error below.
                            return;
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                view.showRegisterError("注册面部图片失败");
            }
        });
    }

    /**
     * type is final because the callback echoes it back through onSubmitSuccess; the other fields
     * go to the service in their declared order.
     */
    @Override
    public void submitPersonalInfo(final String type, String id, String username, String telephone, String status,
                                   String name, String sex, String nation, String political, String culture,
                                   String title, String birthday, String idcard, String idaddr, String address,
                                   String phone, String unit, String workdate, String cardphoto1,
                                   String cardphoto2, String cardfile) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showSubmitError("请检查网络");
            return;
        }

        // An empty status is sent as "0"
        if (TextUtils.isEmpty(status)) {
            status = "0";
        }

        String sessionId = LoginPreferences.getInstance().getLoginSessionId();

        Call<ResponseBody> submitCall = ApiClient.createCmsService().submitPersonalCertification(sessionId, type, id,
                username, telephone, status, name, sex, nation, political, culture, title, birthday, idcard, idaddr,
                address, phone, unit, workdate, cardphoto1, cardphoto2, cardfile);
        submitCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.showSubmitError("请检查网络");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        String temp = responseBody.string();
                        if (!TextUtils.isEmpty(temp)) {
                            JSONObject resultObject = new JSONObject(temp);
                            // optString turns a JSON boolean into its text, so both "success":true
                            // and "success":"true" match; any other reply shows info unchanged,
                            // which is "" when the key is missing.
                            String success = resultObject.optString("success");
                            String info = resultObject.optString("info");
                            if ("true".equals(success)) {
                                view.onSubmitSuccess(type);
                            } else {
                                view.showSubmitError(info);
                            }
                            return;
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                // Reached for a null or empty body, an unreadable body, or text that is not a JSON
                // object.
                view.showSubmitError("操作失败");
            }
        });
    }

    @Override
    public void uploadImages(final String certId, String path0, String path1, String path2) {
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(this::showNetworkError);
            return;
        }

        // Logs the three paths before any upload; UploadTask later skips a null or empty path.
        LogUtils.logMessage("path0: " + path0 + ", path1: " + path1 + ", path2: " + path2);

        final String sessionId = LoginPreferences.getInstance().getLoginSessionId();

        // One-element arrays act as mutable holders: UploadTask writes each returned URL into slot
        // 0 and UploadCallback reads them afterwards; a slot stays null when its image is skipped
        // or its upload yields no URL.
        final String[] url0 = {null};
        final String[] url1 = {null};
        final String[] url2 = {null};

        Runnable runnable = new UploadTask(this,
                path0, sessionId, url0,
                path1, url1,
                path2, url2,
                certId);
        // The blocking uploads run through AppExecutors.runOnBackground and this method returns
        // without waiting; results arrive only through UploadCallback.
        AppExecutors.runOnBackground(runnable);
    }
}
