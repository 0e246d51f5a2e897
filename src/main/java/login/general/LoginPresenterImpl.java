/*
 * Logs a user in as an admin, an enterprise or an individual, and records the session on success.
 * login checks connectivity, then branches on loginType. The admin path enqueues a Retrofit
 * callback and takes the session id from the JSON "msg". The other two paths run an RxJava request
 * on the IO scheduler, deliver the reply on the Android main thread, and take the session id from
 * a response header cookie. Every success path writes LoginPreferences and saves a LoginInfoEntity
 * through LoginHelper before calling onLoginSuccess. Every failure path reports through showError
 * on the view.
 */
package login.general;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.login.LoginHelper;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImpl implements LoginPresenter {

    /**
     * Receives every outcome of a login attempt; it is final and set once.
     */
    public final LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        // Links the view back to this presenter as soon as it is built.
        this.view.attachPresenter(this);
    }

    @Override
    public void login(String username, String password, String loginType) {
        if (!CommonUtils.isNetworkAvailable()) {
            // Offline: nothing is sent, and the network message is posted to the main thread.
            AppExecutors.runOnMainThread(this::showNetworkError);
            return;
        }
        // Only the exact string "admin" takes this branch. It returns early, so the RxJava paths
        // below never run for admins.
        if ("admin".equals(loginType)) {
            // Same endpoint and arguments as the admin login presenter, but here no admin profile
            // is cached and no header cookie is read.
            ApiClient.createCmsService().adminLogin("http://203.0.113.10:8080/subjectCenter/casAppTest", "", username, password)
                    .enqueue(new Callback<ResponseBody>() {
                                 @Override
                                 public void onFailure(Call<ResponseBody> call, Throwable t) {
                                     AppExecutors.runOnMainThread(this::notifyNetworkError);
                                 }

                                 @Override
                                 public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                     // Holds the JSON "msg", which serves as both session id and
                                     // error text. It is null on the early exits, so those end in
                                     // showError(null).
                                     String sid = null;
                                     try {
                                         ResponseBody responseBody = response.body();
                                         if (responseBody == null) {
                                             view.showError(sid);
                                             return;
                                         }
                                         Headers headers = response.headers();
                                         if (headers == null) {
                                             // Missing headers also end the attempt with a null
                                             // message.
                                             view.showError(sid);
                                             return;
                                         }
                                         String result = responseBody.string();
                                         LogUtils.logMessage("result: " + (TextUtils.isEmpty(result) ? "" : "***"));
                                         if (!TextUtils.isEmpty(result)) {
                                             JSONObject jsonObject = new JSONObject(result);
                                             String state = jsonObject.optString("state");
                                             sid = jsonObject.optString("msg");
                                             // Requires state "success" and a non-empty msg. For
                                             // example, {"state":"success","msg":"abc"} stores
                                             // "sid=abc" in preferences and also as the saved
                                             // cookie.
                                             if (!TextUtils.isEmpty(state) && "success".equals(state) && !TextUtils.isEmpty(sid)) {
                                                 LoginPreferences loginPreferences = LoginPreferences.getInstance();
                                                 loginPreferences.setLoginSessionId("sid=" + sid);
                                                 LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                                                 loginInfoEntity.setSuccess("登录成功");
                                                 // loginType is always "admin" here, because this
                                                 // branch is reached only for that value.
                                                 loginInfoEntity.setLoginType(loginType);
                                                 loginInfoEntity.setCookie("sid=" + sid);
                                                 LoginHelper.saveLoginInfo(loginInfoEntity);
                                                 view.onLoginSuccess();
                                                 return;
                                             }
                                         }
                                     } catch (IOException e) {
                                         // IO and JSON errors fall through to the showError below,
                                         // with sid as far as it was read.
                                         e.printStackTrace();
                                     } catch (JSONException e) {
                                         e.printStackTrace();
                                     }
                                     view.showError(sid);
                                 }

                                 private void notifyNetworkError() {
                                     view.showError("请检查网络");
                                 }
                             }
                    );
            return;
        }
        // Catches only exceptions thrown while building the call and subscribing. Errors during
        // the request, or thrown inside the success consumer, go to the Throwable consumer, where
        // RxJava routes them.
        try {
            // Only the exact string "enterprise" picks the enterprise endpoint; any other value,
            // null included, uses the individual endpoint.
            if ("enterprise".equals(loginType)) {
                // subscribeOn runs the request on the IO scheduler and observeOn delivers the
                // Response on the Android main thread. Both consumers therefore call the view
                // directly, and the body is read inside the consumer on that main thread.
                ApiClient.createCmsService().userLogin("http://203.0.113.10:8080/creditdatas/appQylogin", username, password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<ResponseBody>>() {
                            @Override
                            public void accept(Response<ResponseBody> response) throws Exception {
                                ResponseBody responseBody;
                                // Default text, kept when the body or headers are missing.
                                // Retrofit gives a null body for non-2xx replies, so an HTTP error
                                // shows this text.
                                String msg = "自动登录失败";
                                if ((responseBody = response.body()) != null) {
                                    Headers headers = response.headers();
                                    if (headers != null) {
                                        // Unlike the admin path, the session id is the cookie from
                                        // the response headers, and success also requires it to be
                                        // non-empty.
                                        String sessionId = CommonUtils.getSessionCookie(headers);
                                        LogUtils.logMessage("auto-login-sessionId: " + (TextUtils.isEmpty(sessionId) ? "" : "***"));
                                        String result = responseBody.string();
                                        LogUtils.logMessage("result: " + result);
                                        if (!TextUtils.isEmpty(result)) {
                                            JSONObject jsonObject = new JSONObject(result);
                                            String state = jsonObject.optString("state");
                                            msg = jsonObject.optString("msg");
                                            // For example, state "success" with no session cookie
                                            // counts as failure and shows the server's msg.
                                            if (!TextUtils.isEmpty(state) && "success".equals(state) && !TextUtils.isEmpty(sessionId)) {
                                                LoginPreferences loginPreferences = LoginPreferences.getInstance();
                                                // The raw cookie is stored as is, with no "sid="
                                                // prefix, both in preferences and in the saved login
                                                // info.
                                                loginPreferences.setLoginSessionId(sessionId);
                                                LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                                                loginInfoEntity.setSuccess("登录成功");
                                                loginInfoEntity.setLoginType(loginType);
                                                loginInfoEntity.setCookie(sessionId);
                                                LoginHelper.saveLoginInfo(loginInfoEntity);
                                                view.onLoginSuccess();
                                                return;
                                            }
                                            // A parsed reply that is not a success shows its msg,
                                            // which is "" when the key is missing.
                                            view.showError(msg);
                                            return;
                                        } else {
                                            // An empty body string clears the default, so the user
                                            // gets showError(null).
                                            msg = null;
                                        }
                                    }
                                }
                                view.showError(msg);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                String error;
                                // Appends the throwable's message to the fixed prefix; a null
                                // message is concatenated as the text "null".
                                if (throwable != null) {
                                    error = "自动登录失败: " + throwable.getMessage();
                                } else {
                                    error = "自动登录失败";
                                }
                                view.showError(error);
                            }
                        });
            } else {
                // Individual login uses the same pipeline and handling as the enterprise branch,
                // with a different fixed endpoint.
                ApiClient.createCmsService().userLogin("http://203.0.113.10:8080/creditdatas/appNatlogin", username, password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<ResponseBody>>() {
                            @Override
                            public void accept(Response<ResponseBody> response) throws Exception {
                                ResponseBody responseBody;
                                String msg = "自动登录失败";
                                if ((responseBody = response.body()) != null) {
                                    Headers headers = response.headers();
                                    if (headers != null) {
                                        // The session id again comes from the response headers,
                                        // and an empty one blocks success even when state is
                                        // "success".
                                        String sessionId = CommonUtils.getSessionCookie(headers);
                                        LogUtils.logMessage("auto-login-sessionId: " + (TextUtils.isEmpty(sessionId) ? "" : "***"));
                                        String result = responseBody.string();
                                        LogUtils.logMessage("result: " + result);
                                        if (!TextUtils.isEmpty(result)) {
                                            JSONObject jsonObject = new JSONObject(result);
                                            String state = jsonObject.optString("state");
                                            msg = jsonObject.optString("msg");
                                            if (!TextUtils.isEmpty(state) && "success".equals(state) && !TextUtils.isEmpty(sessionId)) {
                                                LoginPreferences loginPreferences = LoginPreferences.getInstance();
                                                loginPreferences.setLoginSessionId(sessionId);
                                                LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                                                loginInfoEntity.setSuccess("登录成功");
                                                loginInfoEntity.setLoginType(loginType);
                                                loginInfoEntity.setCookie(sessionId);
                                                LoginHelper.saveLoginInfo(loginInfoEntity);
                                                view.onLoginSuccess();
                                                return;
                                            }
                                            view.showError(msg);
                                            return;
                                        } else {
                                            msg = null;
                                        }
                                    }
                                }
                                view.showError(msg);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                String error;
                                if (throwable != null) {
                                    // Same error formatting as the enterprise branch: the fixed
                                    // prefix plus the throwable's message.
                                    error = "自动登录失败: " + throwable.getMessage();
                                } else {
                                    error = "自动登录失败";
                                }
                                view.showError(error);
                            }
                        });
            }
        } catch (Exception e) {
            // Reached only if creating the service or subscribing throws synchronously; the
            // exception message is appended to the failure text.
            e.printStackTrace();
            view.showError("自动登录失败: " + e.getMessage());
        }
    }

    /**
     * Target of the method reference on the offline path.
     */
    private void showNetworkError() {
        view.showError("请检查网络");
    }

    /**
     * Static accessor that returns the presenter's final view.
     */
    public static LoginView getView(LoginPresenterImpl loginPresenterImpl) {
        return loginPresenterImpl.view;
    }

}
