/*
 * Presenter behind the login screen. Its public methods start a Retrofit call or a
 * CertificationService lookup, some only after a network check, and hand the outcome to the
 * LoginView it was built with. All results arrive later in callbacks, so the view must accept
 * updates after a method has returned. The state it shares with the rest of the app is the session
 * id and login info held by LoginPreferences and LoginHelper. Most requests read the session id,
 * logout clears it, and onRefreshing reads the auto-login flag and login type to pick which
 * profile loader runs.
 */
package app.credit.login;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.login.LoginHelper;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.verify.request.CertificationService;

import lib.sign.SignUtil;

import com.quataren.xinyong.hnxy.app.login.admin.AdminLoginEntity;
import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailBottomEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailTopEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.util.CacheManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImpl implements LoginPresenter {

    /**
     * Receives every result. It is set once, and the constructor registers this presenter on it so
     * the view can drive refreshes and queries.
     */
    public final LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        // Attaching inside the constructor gives the view its presenter as soon as the presenter
        // exists; the view must be non-null here.
        this.view.attachPresenter(this);
    }

    /**************************************************************************/
    // 法人信用信息查询
    /**************************************************************************/
    @Override
    public void loadLegalPersonInfo() {
        // Unlike the query methods, no network check runs before this lookup.
        CertificationService.getFaRenRenZhengInfo(new CertificationService.LegalPersonInfoCallback() {
            @Override
            public void onLegalInfoLoaded(String uniformSocialCreditCode, String situation5, String situation13, String situation3, String situation14, String situation15, String situation9,
                                          String situation16, String situation17, String situation18, String situation19, String situation20,
                                          String situation21, String situation22, String situation23, String situation24, String situation25,
                                          String situation26, String situation27, String situation28, String situation29) {
                // Seven of the twenty-one delivered values are forwarded in the order received;
                // the rest are dropped.
                view.showLegalInfo(uniformSocialCreditCode, situation5, situation13, situation3, situation14, situation15, situation9);
            }

            @Override
            public void onLegalInfoError(String errorMsg) {
                view.showLegalError(errorMsg);
            }
        });
    }

    /**************************************************************************/
    // 信用详情查询
    /**************************************************************************/
    @Override
    public void queryCreditDetail(String name, String creditNo) {
        // 未检测到网络,请检查网络后重试
        boolean netWorkAvailable = CommonUtils.isNetworkAvailable();
        // When offline, fail fast with the retry message and send no request.
        if (!netWorkAvailable) {
            view.showCreditDetailError("请检查网络后重试");
            return;
        }
        LoginPreferences loginPreferences = LoginPreferences.getInstance();
        // The stored session id authenticates the request; logout clears it to an empty string.
        String sessionId = loginPreferences.getLoginSessionId();
        // The fourth argument signs name plus the "_XYBSMS" suffix. It depends on name only.
        ApiClient.createCmsService().getCreditDetailBottom(sessionId, name, creditNo, SignUtil.sign(name + "_XYBSMS"))
                .enqueue(new Callback<CreditDetailBottomEntity>() {
                    @Override
                    public void onFailure(Call<CreditDetailBottomEntity> call, Throwable t) {
                        // A transport failure shows the same retry message as the offline check.
                        view.showCreditDetailError("请检查网络后重试");
                    }

                    @Override
                    public void onResponse(Call<CreditDetailBottomEntity> call, Response<CreditDetailBottomEntity> response) {
                        // Only a non-null body whose code is "1" counts as success. A null
                        // response, a null body or any other code all fall through to the one
                        // generic error below.
                        if (response != null) {
                            CreditDetailBottomEntity creditDetailBottomEntity = response.body();
                            if (creditDetailBottomEntity != null) {
                                String code = creditDetailBottomEntity.getCode();
                                // code=1:请求成功
                                if ("1".equals(code)) {
                                    view.showCreditBottomInfo(creditDetailBottomEntity);
                                    return;
                                }
                            }
                        }
                        view.showCreditDetailError("未获取到信用信息");
                    }
                });
    }

    /**************************************************************************/
    // 登出
    /**************************************************************************/
    @Override
    public void logout() {
        // The current session id is sent so the server can end that session.
        LoginPreferences loginPreferences = LoginPreferences.getInstance();
        String sessionId = loginPreferences.getLoginSessionId();
        ApiClient.createService(5).logout(sessionId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failure is handled exactly like success, so the local session is torn
                        // down even when the server cannot be reached.
                        LoginPreferences.getInstance().setLoginSessionId("");
                        // The session id is cleared before the view is told, so anything the view
                        // starts on logout already sees no session.
                        view.onLogoutSuccess();
                        // With the auto-login flag cleared, the next onRefreshing skips profile
                        // loading and only completes.
                        LoginPreferences.getInstance().setAutoLoginSuccess(false);
                        LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();
                        if (loginInfo != null) {
                            // Blanking the success text keeps onRefreshing's 登录成功 check from
                            // passing again. The entity is saved back so the change lasts.
                            loginInfo.setSuccess("");
                            loginInfo.setLoginType("");
                            loginInfo.setCookie("");
                            LoginHelper.saveLoginInfo(loginInfo);
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Same teardown as onFailure; the response status and body are ignored.
                        // Keep the two blocks identical.
                        LoginPreferences.getInstance().setLoginSessionId("");
                        view.onLogoutSuccess();
                        LoginPreferences.getInstance().setAutoLoginSuccess(false);
                        LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();
                        if (loginInfo != null) {
                            loginInfo.setSuccess("");
                            loginInfo.setLoginType("");
                            loginInfo.setCookie("");
                            LoginHelper.saveLoginInfo(loginInfo);
                        }
                    }
                });
    }

    /**************************************************************************/
    // 信用信息查询
    /**************************************************************************/
    @Override
    public void queryCreditInfo(String type, String content) {
        // 未检测到网络,请检查网络后重试
        boolean netWorkAvailable = CommonUtils.isNetworkAvailable();
        // When offline, fail fast and send no request.
        if (!netWorkAvailable) {
            view.showCreditError("请检查网络后重试");
            return;
        }
        // An empty session id is sent, so this lookup does not use the logged-in session. The
        // signature is built from type, whereas queryCreditDetail signs name.
        ApiClient.createCmsService().getCreditDetailTop("",
                type, content, SignUtil.sign(type + "_XYBSMS"))
                .enqueue(new Callback<CreditDetailTopEntity>() {
                    @Override
                    public void onFailure(Call<CreditDetailTopEntity> call, Throwable t) {
                        // A transport failure and a non-success reply show the same message.
                        view.showCreditError("获取信用基础信息失败");
                    }

                    @Override
                    public void onResponse(Call<CreditDetailTopEntity> call, Response<CreditDetailTopEntity> response) {
                        // Success needs a non-null body whose code is "1"; every other case
                        // reaches the error at the end.
                        if (response != null) {
                            CreditDetailTopEntity creditDetailTopEntity = response.body();
                            if (creditDetailTopEntity != null) {
                                String code = creditDetailTopEntity.getCode();
                                // code=1:请求成功
                                if ("1".equals(code)) {
                                    view.showCreditTopInfo(creditDetailTopEntity);
                                    return;
                                }
                            }
                        }
                        view.showCreditError("获取信用基础信息失败");
                    }
                });
    }

    /**************************************************************************/
    // 修改密码
    /**************************************************************************/
    @Override
    public void changePassword(String userName, String oldPwd, String newPwd, String confirmPwd, String code) {
        // 未检测到网络,请检查网络后重试
        boolean isNetAvailable = CommonUtils.isNetworkAvailable();
        // When offline, report it and send no request.
        if (!isNetAvailable) {
            view.showPasswordError("请检查网络");
            return;
        }
        LoginPreferences loginPreferences = LoginPreferences.getInstance();
        String sessionId = loginPreferences.getLoginSessionId();
        Call<ResponseBody> call = ApiClient.createService(60).changePassword(sessionId, userName, oldPwd, newPwd, code);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.showPasswordError("请检查网络");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stays null unless a non-empty JSON body is parsed. An empty body, a read error
                // or malformed JSON therefore reach showPasswordError with null.
                String errorStr = null;
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() consumes the body stream, so it can be read only once. It may
                        // throw IOException, which is caught below.
                        String result = body.string();
                        LogUtils.logMessage("result: " + result);
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            // optString returns an empty string for a missing key, so a reply
                            // without flag ends in the generic failure text.
                            String flag = jsonObject.optString("flag");
                            String errorMsg = jsonObject.optString("errorMsg");
                            // Flag "0" is the only success. It returns early so no error is shown.
                            if ("0".equals(flag)) {
                                view.onPasswordChanged();
                                return;
                            }
                            // Default for any flag outside 1 to 9; for example {"flag":"12"} shows
                            // 修改失败.
                            errorStr = "修改失败";
                            if ("1".equals(flag)) {
                                errorStr = "密码错误";
                            } else if ("2".equals(flag)) {
                                errorStr = "验证码不能为空";
                            } else if ("3".equals(flag)) {
                                errorStr = "验证码失效，请重新获取";
                            } else if ("4".equals(flag)) {
                                errorStr = "验证码错误，请重新输入";
                            } else if ("5".equals(flag)) {
                                errorStr = "新密码不能为空";
                            } else if ("6".equals(flag)) {
                                errorStr = "原密码不能为空";
                            } else if ("7".equals(flag)) {
                                errorStr = "验证码错误次数过多，请重新获取";
                            } else if ("8".equals(flag)) {
                                // Only flag 8 shows the server's own errorMsg; for every other
                                // flag, errorMsg is ignored.
                                errorStr = errorMsg;
                            } else if ("9".equals(flag)) {
                                errorStr = "请先获取验证码！";
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    // Read and parse errors are only logged, and errorStr is still null at this
                    // point.
                    e.printStackTrace();
                }
                // Reached by every non-success path, including the null cases above.
                view.showPasswordError(errorStr);
            }
        });
    }

    /**************************************************************************/
    // Presenter
    /**************************************************************************/
    @Override
    public void onRefreshing() {
        // Loading is shown first. Every branch below ends with view.onComplete, either directly or
        // from its loader's callback.
        view.showLoading();
        boolean autoLoginSuccess = LoginPreferences.getInstance().isAutoLoginSuccess();
        LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();
        // Profile loading needs both the auto-login flag and a saved login whose success text is
        // 登录成功. Logout clears both, so after logout only onComplete runs.
        if (autoLoginSuccess && loginInfo != null && loginInfo.getSuccess() != null
                && "登录成功".equals(loginInfo.getSuccess())) {
            // The type comes from LoginPreferences, not from the saved entity. For example,
            // "person" calls loadPersonInfo, while an empty or unknown type falls through to
            // onComplete.
            String loginType = LoginPreferences.getInstance().getLoginType();
            if (!TextUtils.isEmpty(loginType)) {
                if ("admin".equals(loginType)) {
                    loadAdminInfoAsync();
                    return;
                }
                if ("enterprise".equals(loginType)) {
                    loadEnterpriseInfo();
                    return;
                }
                if ("person".equals(loginType)) {
                    loadPersonInfo();
                    return;
                }
            }
        }
        view.onComplete();
    }

    @Override
    public void onLoadMore() {
        // There is no paging: load-more completes at once and stops the refresh indicator.
        view.onComplete();
        view.setRefreshing(false);
    }

    public void loadPersonInfo() {
        // Both callbacks end the loading started in onRefreshing. On error, the message is placed
        // where the person's name would appear.
        CertificationService.getGeRenRenZheng(new CertificationService.PersonalCertCallback() {
            @Override
            public void onPersonalStatusError(String errorMsg) {
                view.showPersonName(errorMsg);
                view.onComplete();
            }

            @Override
            public void onPersonalStatusLoaded(String id, String cdate, String mdate, String username, String telephone,
                                               String status, String subjectId, String name, String sex, String nation,
                                               String political, String culture, String title, String birthday,
                                               String idcard, String idaddr, String address, String phone,
                                               String unit, String workdate, String cardphoto1, String cardphoto2,
                                               String cardfile) {
                // Seven of the twenty-three fields are forwarded; cardfile is the photo path and
                // name the report title.
                view.showPersonInfo(id, username, telephone, status, subjectId, cardfile, name);
                view.onComplete();
            }
        });
    }

    public void loadAdminInfoAsync() {
        // The cache read runs off the main thread, and loadAdminFromCache then hops back to update
        // the view.
        AppExecutors.runOnBackground(this::loadAdminFromCache);
    }

    /*************************************************************************/
    // 缓存模式
    /*************************************************************************/
    private void loadAdminFromCache() {
        // Reads the admin login stored under admin_login_cache and passes the entity to the view
        // as returned, without checks.
        AdminLoginEntity adminLoginEntity = CacheManager.loadCache(
                BaseApplication.getContext(),
                "admin_login_cache",
                AdminLoginEntity.class);
        // View calls belong on the main thread, so the result is posted there.
        AppExecutors.runOnMainThread(() -> showAdminLogin(adminLoginEntity));
    }

    private void showAdminLogin(AdminLoginEntity adminLoginEntity) {
        view.showAdminInfo(adminLoginEntity);
        view.onComplete();
    }

    /*************************************************************************/
    // 法人校验
    /*************************************************************************/
    public void loadEnterpriseInfo() {
        // On error, the message goes to setLegalName; on success, the status string goes to
        // showEnterpriseError. Both paths call onComplete.
        CertificationService.getFaRenRenZheng(new CertificationService.LegalPersonStatusCallback() {
            @Override
            public void onLegalStatusError(String errorMsg) {
                view.setLegalName(errorMsg);
                view.onComplete();
            }

            @Override
            public void onLegalStatusLoaded(String status) {
                view.showEnterpriseError(status);
                view.onComplete();
            }
        });
    }

}
