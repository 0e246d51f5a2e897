/*
 * Logs an administrator in through the service that ApiClient.createCmsService returns, and stores
 * the resulting session. login checks connectivity, then enqueues a Retrofit call to a fixed
 * endpoint. onResponse takes a cookie from the response headers and caches or clears the admin
 * profile found under "loginUser". On a success state it saves a session id in LoginPreferences
 * and a LoginInfoEntity through LoginHelper. These writes happen before onLoginSuccess, so the
 * view's success handler runs with the session already stored.
 */
package login.admin;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.login.LoginHelper;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.GsonHelper;
import app.util.LogUtils;

import com.google.gson.Gson;
import com.quataren.xinyong.hnxy.app.login.admin.AdminLoginEntity;
import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.util.CacheManager;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminLoginPresenterImpl implements AdminLoginPresenter {

    /**
     * Receives every outcome of the login call; it is final and set once.
     */
    public final AdminLoginView view;

    public AdminLoginPresenterImpl(AdminLoginView view) {
        this.view = view;
        // Links the view back to this presenter as soon as it is built.
        this.view.attachPresenter(this);
    }

    public static AdminLoginView getView(AdminLoginPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void login(String sid, String username, String password) {
        // Offline: the request is skipped and the retry message is posted to the main thread.
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(this::showNetworkError);
            return;
        }
        // Calls a fixed endpoint with an empty second argument and the entered credentials.
        ApiClient.createCmsService().adminLogin("http://203.0.113.10:8080/subjectCenter/casAppTest", "", username, password).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failure: the callback's own notifyNetworkError is posted to the
                // main thread to show the retry message.
                AppExecutors.runOnMainThread(this::notifyNetworkError);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String sessionId = null;
                // Both values start null, so the early exits below call showError(null).
                String message = null;
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        view.showError(message);
                        return;
                    }
                    Headers headers = response.headers();
                    if (headers == null) {
                        view.showError(message);
                        return;
                    }
                    // The cookie comes from the headers, not the body, and later becomes the saved
                    // login cookie. The log records only whether one was found, not its value.
                    sessionId = CommonUtils.getCasCookie(headers);
                    LogUtils.logMessage("admin_login-sessionId: " + (TextUtils.isEmpty(sessionId) ? "" : "***"));
                    String result = responseBody.string();
                    LogUtils.logMessage("result: " + (TextUtils.isEmpty(result) ? "" : "***"));
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // The admin profile is cached only when "loginUser" is present and Gson
                        // yields an object. Otherwise the cached profile is deleted, so an older
                        // one does not outlive this reply.
                        String loginUser = jsonObject.optString("loginUser");
                        if (!TextUtils.isEmpty(loginUser)) {
                            Gson gson = GsonHelper.getGson();
                            AdminLoginEntity loginEntity = gson.fromJson(loginUser, AdminLoginEntity.class);
                            if (loginEntity != null) {
                                CacheManager.saveCache(BaseApplication.getContext(), "admin_login_cache", loginEntity);
                            } else {
                                CacheManager.deleteCache(BaseApplication.getContext(), "admin_login_cache");
                            }
                        } else {
                            CacheManager.deleteCache(BaseApplication.getContext(), "admin_login_cache");
                        }
                        String state = jsonObject.optString("state");
                        message = jsonObject.optString("msg");
                        // Success needs state "success" and a non-empty "msg". That msg is the
                        // session id and is stored with a prefix, so msg "abc" becomes "sid=abc".
                        // On failure the same msg is the text shown.
                        if (!TextUtils.isEmpty(state) && "success".equals(state) && !TextUtils.isEmpty(message)) {
                            LoginPreferences loginPreferences = LoginPreferences.getInstance();
                            loginPreferences.setLoginSessionId("sid=" + message);
                            LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                            loginInfoEntity.setSuccess("登录成功");
                            loginInfoEntity.setLoginType("admin");
                            // The saved login info keeps the header cookie, not the "sid=" value
                            // written to preferences.
                            loginInfoEntity.setCookie(sessionId);
                            LoginHelper.saveLoginInfo(loginInfoEntity);
                            view.onLoginSuccess();
                            return;
                        }
                    }
                } catch (IOException e) {
                    // IO and JSON errors fall through to showError with the message read so far,
                    // which is null if parsing never reached "msg".
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.showError(message);
            }

            // Declared on the anonymous callback so that the method reference in onFailure
            // resolves to it.
            private void notifyNetworkError() {
                view.showError("请检查网络后重试");
            }
        });
    }

    /**
     * Offline message, with the same text as notifyNetworkError.
     */
    private void showNetworkError() {
        view.showError("请检查网络后重试");
    }

}
