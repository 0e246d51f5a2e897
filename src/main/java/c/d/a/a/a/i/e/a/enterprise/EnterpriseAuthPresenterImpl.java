/*
 * Connects the enterprise authentication view to the remote service: loadEnterpriseAuth fetches
 * one record by id and hands it to the view, and updateEnterpriseAuth posts the edited fields and
 * reports the outcome. Both methods first check connectivity, then read the login session id and
 * enqueue an asynchronous Retrofit call whose callback answers through the view. Load problems go
 * to showInitError and submit problems to showError, so the view can tell the two apart. The
 * constructor attaches itself to the view, so the view holds its presenter before any request is
 * made.
 */
package c.d.a.a.a.i.e.a.enterprise;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.EnterpriseAuthenticationEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterpriseAuthPresenterImpl implements EnterpriseAuthPresenter {
    /**
     * Both callbacks report their outcome only through this view: success, a server message or a
     * fixed error text.
     */
    public final EnterpriseAuthView view;

    public EnterpriseAuthPresenterImpl(EnterpriseAuthView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void updateEnterpriseAuth(String id, String companyname, String history) {
        if (!CommonUtils.isNetworkAvailable()) {
            // When offline, the error is posted through AppExecutors.runOnMainThread and the
            // method returns without sending a request.
            AppExecutors.runOnMainThread(() -> EnterpriseAuthPresenterImpl.this.showNetworkError());
            return;
        }
        LoginPreferences loginPreferences = LoginPreferences.getInstance();
        String sessionKey = loginPreferences.getLoginSessionId();
        // The session id from LoginPreferences goes with every request, together with the record
        // id and the two edited fields.
        Call<ResponseBody> call = ApiClient.createSsoService().updateEnterpriseAuthentication("http://203.0.113.10:8080/subjectCenter/sys/cmsuserenterprise/update",sessionKey, id,companyname,history);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // msg stays null when the body is missing, empty or fails to read or parse, so
                // showError can receive null; after parsing it holds the info text, which
                // optString makes an empty string when the key is absent.
                String msg = null;
                try {
                    ResponseBody result = response.body();
                    if (result != null) {
                        String resultStr = result.string();
                        LogUtils.logMessage("result: " + resultStr);
                        if (!TextUtils.isEmpty(resultStr)) {
                            JSONObject jsonObject = new JSONObject(resultStr);
                            String value = jsonObject.optString("success");
                            msg = jsonObject.optString("info");
                            // Only the exact text true counts as success; for example
                            // {"success":true,"info":"ok"} gives value true and calls
                            // onSubmitSuccess, while success false falls through to showError with
                            // the info text.
                            if (!TextUtils.isEmpty(value) && "true".equals(value)) {
                                view.onSubmitSuccess();
                                return;
                            }
                        }
                    }
                } catch (IOException e) {
                    // Read and parse errors are only printed; control then falls through to
                    // showError with whatever msg held.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.showError(msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as timeouts ignore the throwable and show a fixed
                // message.
                view.showError("提交认证信息失败");
            }
        });

    }


    @Override
    public void loadEnterpriseAuth(String id) {
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(() -> EnterpriseAuthPresenterImpl.this.showInitNetworkError());
            return;
        }
        LoginPreferences loginPreferences = LoginPreferences.getInstance();
        String sessionKey = loginPreferences.getLoginSessionId();
        Call<EnterpriseAuthenticationEntity.DataBean> call  = ApiClient.createSsoService().getEnterpriseAuthenticationDetail("http://203.0.113.10:8080/subjectCenter/sys/cmsuserenterprise/edit", sessionKey, id);
        call.enqueue(new Callback<EnterpriseAuthenticationEntity.DataBean>() {
            @Override
            public void onResponse(Call<EnterpriseAuthenticationEntity.DataBean> call, Response<EnterpriseAuthenticationEntity.DataBean> response) {
                try {
                    // Retrofit has already converted the body to a DataBean; a null body, for
                    // example from a non-2xx status, leads to the fixed init error below.
                    EnterpriseAuthenticationEntity.DataBean dataBeans = response.body();
                    if (dataBeans != null) {
                        view.showEnterpriseAuth(dataBeans);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.showInitError("初始化认证信息失败");
            }

            @Override
            public void onFailure(Call<EnterpriseAuthenticationEntity.DataBean> call, Throwable t) {
                view.showInitError("初始化认证信息失败");
            }
        });
    }
    /**
     * These helpers let the offline lambdas reach the right view channel: init errors for loading,
     * plain errors for submitting.
     */
    private void showInitNetworkError() {
        view.showInitError("请检查网络后重试");
    }
    private void showNetworkError() {
        view.showError("请检查网络后重试");
    }


}
