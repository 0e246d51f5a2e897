/*
 * Implements the dissent-acceptance presenter on top of an SSO service built by ApiClient.
 * updateAcceptance posts a state and description for a record, and fetchDetail loads that record's
 * detail bean. Each call first checks whether the network is available. If it is not, it posts an
 * error message to the view on the main thread and makes no request. Otherwise it attaches the
 * stored login session id and enqueues the call asynchronously. Any failure, exception or unusable
 * response ends in one fixed error message per operation, shown through the view given at
 * construction.
 */
package app.dissent.approve.presenter;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.DissentProcessEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenriTiaPresenterImpl implements RenriTiaPresenter {
    /**
     * Held for the presenter's lifetime; every outcome, success or error, is reported through it.
     */
    public final RenriTiaView view;

    /**
     * Registers this presenter with the view at once, so the view holds its presenter as soon as
     * construction finishes.
     */
    public RenriTiaPresenterImpl(RenriTiaView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void updateAcceptance(final String id, final String state, final String describe) {
        final String key = "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/update";
        // When offline, the error is posted to the main thread and no request is built.
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(() -> showSubmitNetworkError());
            return;
        }
        final String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        // Arguments go in the service method's order: endpoint, session id, state, description,
        // then the record id last.
        ApiClient.createSsoService().updateObjectionAcceptance(key, loginSessionId, state, describe, id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody response_body = response.body();
                    if (response_body != null) {
                        String response_body_string = response_body.string();
                        // Empty body text falls through to the generic failure message below, the
                        // same as a null body.
                        if (!TextUtils.isEmpty(response_body_string)) {
                            JSONObject jsonObject = new JSONObject(response_body_string);
                            String success = jsonObject.optString("success");
                            // optString yields "true" for a JSON boolean true or the string
                            // "true", and "" when the key is absent, so only an explicit true
                            // counts as success.
                            if ("true".equals(success)) {
                                view.onSubmitSuccess();
                                return;
                            }
                            String info = jsonObject.optString("info");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached on a null body, empty text, any success value other than "true", or an
                // exception while reading or parsing.
                AppExecutors.runOnMainThread(() -> showSubmitFailureOnResponse());
            }

            private void showSubmitFailureOnResponse() {
                view.showSubmitError("提交失败，请重试");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, where no response arrived at all, report the same message as
                // a rejected submission.
                AppExecutors.runOnMainThread(() -> showSubmitFailure());
            }

            private void showSubmitFailure() {
                view.showSubmitError("提交失败，请重试");
            }
        });
    }

    private void showSubmitNetworkError() {
        view.showSubmitError("请检查网络");
    }

    @Override
    public void fetchDetail(String docId) {
        final String key = "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/edit";
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(() -> showLoadNetworkError());
            return;
        }
        final String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        ApiClient.createSsoService().getObjectionAcceptanceDetail(key, loginSessionId, docId).enqueue(new Callback<DissentProcessEntity.DataBean>() {
            @Override
            public void onResponse(Call<DissentProcessEntity.DataBean> call, Response<DissentProcessEntity.DataBean> response) {
                try {
                    // Retrofit's body() is null for a non-successful HTTP response, so that case
                    // also ends in the load error.
                    DissentProcessEntity.DataBean detail = response.body();
                    if (detail != null) {
                        view.showDetail(detail);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the body is null or when showing the detail threw.
                AppExecutors.runOnMainThread(() -> showDetailFailureOnResponse());
            }

            private void showDetailFailureOnResponse() {
                view.showLoadError("初始化详情信息失败");
            }

            @Override
            public void onFailure(Call<DissentProcessEntity.DataBean> call, Throwable t) {
                AppExecutors.runOnMainThread(() -> showDetailFailure());
            }

            private void showDetailFailure() {
                view.showLoadError("初始化详情信息失败");
            }
        });
    }

    private void showLoadNetworkError() {
        view.showLoadError("请检查网络");
    }
}
