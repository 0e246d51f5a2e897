/*
 * Sends a user's credentials to one of two login endpoints, chosen by login type, on an IO thread
 * and handles the reply on the main thread. A login succeeds only when the JSON body's state is
 * "success" and the response headers carry a session cookie. The cookie is then stored in
 * LoginPreferences, and also through LoginHelper as the persisted login info, before the view is
 * told. Every other outcome ends in showLoginError.
 */
package app.login;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class LoginPresenterImpl implements LoginPresenter {

  public final LoginView view;

  /**
   * The view is handed this presenter during construction.
   */
  public LoginPresenterImpl(LoginView view) {
    this.view = view;
    view.attachPresenter(this);
  }

  @Override
  public void login(final String user, final String pwd, final String login_type) {
    // With no network nothing is sent, and only showNetworkError is called.
    if (!CommonUtils.isNetworkAvailable()) {
      view.showNetworkError();
      return;
    }
    try {
      // Only the exact string "enterprise" selects this endpoint; any other type, null included,
      // goes to the else branch.
      if ("enterprise".equals(login_type)) {
        ApiClient
                .createCmsService()
                .userLogin("http://203.0.113.10:8080/creditdatas/appQylogin", user, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                  @Override
                  public void accept(Response<ResponseBody> response) throws Exception {
                    ResponseBody responseHtml = response.body();
                    // This default message is kept when the body or the headers are missing.
                    String errorMsg = "登录失败";
                    if (responseHtml != null) {
                      Headers headers = response.headers();
                      if (headers != null) {
                        String sessionId = CommonUtils.getSessionCookie(headers);
                        // Only whether a session id exists is logged, never its value.
                        LogUtils.logMessage("login-sessionId: " + (TextUtils.isEmpty(sessionId) ? "" : "***"));
                        String result = responseHtml.string();
                        LogUtils.logMessage("result: " + result);

                        if (!TextUtils.isEmpty(result)) {
                          JSONObject jsonObject = new JSONObject(result);
                          String status = jsonObject.optString("state");
                          // optString yields an empty string when msg is absent, so the view can
                          // receive "" as its error text.
                          errorMsg = jsonObject.optString("msg");

                          // Both conditions are required: a reply whose state is "success" but
                          // that has no session cookie falls through to showLoginError with the
                          // server's msg.
                          if (!TextUtils.isEmpty(status) && "success".equals(status)
                                  && !TextUtils.isEmpty(sessionId)) {
                            LoginPreferences.getInstance().setLoginSessionId(sessionId);
                            LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                            loginInfoEntity.setSuccess("登录成功");
                            loginInfoEntity.setLoginType(login_type);
                            loginInfoEntity.setCookie(sessionId);
                            // The boolean from the save is not checked, so onLoginSuccess follows
                            // whether or not the info was persisted.
                            LoginHelper.saveLoginInfo(loginInfoEntity);
                            view.onLoginSuccess();
                            return;
                          }
                        } else {
                          // An empty body leads to showLoginError(null).
                          errorMsg = null;
                        }
                      }
                    }

                    view.showLoginError(errorMsg);
                  }
                }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    // Any error delivered by the request stream shows the generic failure message.
                    view.showLoginError("登录失败");
                  }
                });
      } else {
        // Handles the reply exactly as the enterprise branch does; only the endpoint path differs.
        ApiClient
                .createCmsService()
                .userLogin("http://203.0.113.10:8080/creditdatas/appNatlogin", user, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                  @Override
                  public void accept(Response<ResponseBody> response) throws Exception {
                    ResponseBody responseHtml = response.body();
                    String errorMsg = "登录失败";
                    if (responseHtml != null) {
                      Headers headers = response.headers();
                      if (headers != null) {
                        String sessionId = CommonUtils.getSessionCookie(headers);
                        LogUtils.logMessage("login-sessionId: " + (TextUtils.isEmpty(sessionId) ? "" : "***"));
                        String result = responseHtml.string();
                        LogUtils.logMessage("result: " + result);

                        if (!TextUtils.isEmpty(result)) {
                          JSONObject jsonObject = new JSONObject(result);
                          String status = jsonObject.optString("state");
                          errorMsg = jsonObject.optString("msg");

                          if (!TextUtils.isEmpty(status) && "success".equals(status)
                                  && !TextUtils.isEmpty(sessionId)) {
                            LoginPreferences.getInstance().setLoginSessionId(sessionId);
                            LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                            loginInfoEntity.setSuccess("登录成功");
                            loginInfoEntity.setLoginType(login_type);
                            loginInfoEntity.setCookie(sessionId);
                            LoginHelper.saveLoginInfo(loginInfoEntity);
                            view.onLoginSuccess();
                            return;
                          }
                        } else {
                          errorMsg = null;
                        }
                      }
                    }

                    view.showLoginError(errorMsg);
                  }
                }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    view.showLoginError("登录失败");
                  }
                });
      }
    } catch (Exception e) {
      e.printStackTrace();
      view.showLoginError("登录失败");
    }

  }


}
