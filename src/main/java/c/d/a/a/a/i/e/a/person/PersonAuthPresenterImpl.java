/*
 * Ties the personal authentication view to the remote service: loadPersonAuth fetches one user
 * record by id for display, and updatePersonAuth posts the edited name, email, phone and remark.
 * Each method checks connectivity first, then sends the login session id with an asynchronous
 * Retrofit call whose callback answers through the view. Load failures use showInitError and
 * submit failures use showError, keeping the two kinds of error apart. The constructor registers
 * itself on the view before any request is made.
 */
package c.d.a.a.a.i.e.a.person;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.PersonAuthenticationEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonAuthPresenterImpl implements PersonAuthPresenter {
    /**
     * Both callbacks report their outcome only through this view.
     */
    public final PersonAuthView view;

    public PersonAuthPresenterImpl(PersonAuthView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void updatePersonAuth(String id, String user_name, String email, String phone, String remark) {
        if (!CommonUtils.isNetworkAvailable()) {
            // When offline, the error goes through AppExecutors.runOnMainThread and no request is
            // made.
            AppExecutors.runOnMainThread(() -> PersonAuthPresenterImpl.this.showNetworkError());
            return;
        }
        LoginPreferences loginPreferences = LoginPreferences.getInstance();
        String sessionKey = loginPreferences.getLoginSessionId();
        // The session key from LoginPreferences accompanies the record id and the four edited
        // fields.
        Call<ResponseBody> call = ApiClient.createSsoService().updatePersonAuthentication("http://203.0.113.10:8080/subjectCenter/sys/cmsuser/update",sessionKey, id,user_name,email,phone,remark);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Left null when the body is missing, empty or fails to read or parse, so
                // showError may get null; after parsing it holds the info text, or an empty string
                // when that key is absent.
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
                            // Success means the success field reads exactly true, as with
                            // {"success":"true"} or a JSON boolean true; any other value shows the
                            // info text as the error.
                            if (!TextUtils.isEmpty(value) && "true".equals(value)) {
                                view.onSubmitSuccess();
                                return;
                            }
                        }
                    }
                } catch (IOException e) {
                    // Read and parse errors are only printed before falling through to showError
                    // with the current msg.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.showError(msg);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failures drop the throwable and show a fixed message.
                view.showError("提交认证信息失败");
            }
        });
    }


    @Override
    public void loadPersonAuth(String id) {
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(() -> PersonAuthPresenterImpl.this.showInitNetworkError());
            return;
        }
        LoginPreferences loginPreferences = LoginPreferences.getInstance();
        String sessionKey = loginPreferences.getLoginSessionId();
        Call<PersonAuthenticationEntity.DataBean> call  = ApiClient.createSsoService().getPersonAuthenticationDetail("http://203.0.113.10:8080/subjectCenter/sys/cmsuser/edit", sessionKey, id);
        call.enqueue(new Callback<PersonAuthenticationEntity.DataBean>() {
            @Override
            public void onResponse(Call<PersonAuthenticationEntity.DataBean> call, Response<PersonAuthenticationEntity.DataBean> response) {
                try {
                    // The body is already converted to a DataBean; a null one, such as from a
                    // non-2xx response, gives the fixed init error below.
                    PersonAuthenticationEntity.DataBean dataBeans = response.body();
                    if (dataBeans != null) {
                        view.showPersonAuth(dataBeans);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.showInitError("初始化认证信息失败");
            }

            @Override
            public void onFailure(Call<PersonAuthenticationEntity.DataBean> call, Throwable t) {
                view.showInitError("初始化认证信息失败");
            }
        });
    }
    /**
     * Offline helpers keep loading errors on showInitError and submit errors on showError.
     */
    private void showInitNetworkError() {
        view.showInitError("请检查网络后重试");
    }
    private void showNetworkError() {
        view.showError("请检查网络后重试");
    }


}
