/*
 * Fetches one record's detail and submits a review decision over Retrofit, reporting each outcome
 * to the attached ApproveView. Both operations first check connectivity and stop with a view error
 * when offline. Otherwise they read the login session id from LoginPreferences and enqueue an
 * asynchronous call. Success paths call the view directly from the callback, while every error
 * path is posted through AppExecutors.runOnMainThread. The constructor registers itself with the
 * view, so the view already holds this presenter before any load is requested.
 */
package app.renritia.approve;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovePresenterImpl implements ApprovePresenter {

    /**
     * Set once in the constructor; every result and error from both requests is delivered here.
     */
    public final ApproveView view;

    public ApprovePresenterImpl(ApproveView view) {
        this.view = view;
        // The view field is assigned before this call, so anything attachPresenter triggers on
        // this presenter can already reach the view.
        view.attachPresenter(this);
    }
    private void showNetworkError(){
        view.showError("请检查网络");
    }
    private void showSubmitNetworkError(){
        view.showSubmitError("请检查网络");
    }
    @Override
    public void loadDetail(final String pkId) {
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(this::showNetworkError);
            return;
        }
        // The stored session id is sent with the request as it is; nothing here checks whether it
        // is empty.
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        Call<RenriTiaEntity.DataBean> call = ApiClient.createSsoService().getRenriTiaDetail(
                "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/edit", sessionId, pkId);
        call.enqueue(new Callback<RenriTiaEntity.DataBean>() {
            @Override
            public void onResponse(Call<RenriTiaEntity.DataBean> call, Response<RenriTiaEntity.DataBean> response) {
                try {
                    RenriTiaEntity.DataBean detail = response.body();
                    // A null body, which Retrofit returns for a non-2xx response, falls through to
                    // the shared error below.
                    if (detail!= null) {
                        view.showDetail(detail);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the body is null or when reading or showing it threw, so the view
                // gets the error instead of a detail.
                AppExecutors.runOnMainThread(()-> onDetailEmpty());
            }

            @Override
            public void onFailure(Call<RenriTiaEntity.DataBean> call, Throwable t) {
                // Transport and conversion failures produce the same message as an empty body, so
                // the view cannot tell them apart.
                AppExecutors.runOnMainThread(()-> onDetailFailed());
            }

            private void onDetailEmpty() {
                view.showError("初始化详情信息失败");
            }
            private void onDetailFailed() {
                view.showError("初始化详情信息失败");
            }
        });
    }

    @Override
    public void submitApproval(String id, String status, String remark) {
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(this::showSubmitNetworkError);
            return;
        }
        Call<ResponseBody> call;
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        // Status "3" is sent without the remark; any other status, null included, goes to the
        // variant that also carries the remark.
        if ("3".equals(status)) {
            call = ApiClient.createSsoService().checkRenriTia(
                    "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/check", sessionId, status, id);
        } else {
            call = ApiClient.createSsoService().checkRenriTiaWithRemark(
                    "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/check", sessionId, status, remark, id);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body in one go and may throw IOException, which
                        // is caught below.
                        String content = responseBody.string();
                        if (!TextUtils.isEmpty(content)) {
                            JSONObject jo = new JSONObject(content);
                            // optString renders both a JSON true and the string "true" as "true",
                            // and returns an empty string when the key is missing.
                            String success = jo.optString("success");
                            jo.optString("info");
                            // For example, {"success":true} leads to onSubmitSuccess, while
                            // {"success":false}, a blank body or malformed JSON end in the submit
                            // error.
                            if ("true".equals(success)) {
                                view.onSubmitSuccess();
                                return;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every non-success outcome ends here: null body, empty text, a caught exception
                // or a success flag other than "true".
                AppExecutors.runOnMainThread(()-> onSubmitEmpty());
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppExecutors.runOnMainThread(()-> onSubmitFailed());
            }
            private void onSubmitEmpty() {
                view.showSubmitError("提交失败，请重试");
            }
            private void onSubmitFailed() {
                view.showSubmitError("提交失败，请重试");
            }
        });
    }
}
