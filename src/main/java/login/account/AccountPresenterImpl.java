/*
 * Sends a registration form to the service that ApiClient.createCmsService returns, and reports
 * the outcome to an AccountView. The constructor links the presenter and the view both ways.
 * register first checks connectivity, then picks the enterprise or person endpoint by userType and
 * enqueues an asynchronous Retrofit call. Both callbacks parse the reply the same way: the body is
 * read as JSON, a state of "success" or "true" means the account was created, and anything else is
 * shown as an error carrying the server's message.
 */
package login.account;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.util.CommonUtils;
import app.util.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountPresenterImpl implements AccountPresenter {
    /**
     * Receives every result of a registration attempt; it is set once in the constructor.
     */
    public final AccountView view;

    public AccountPresenterImpl(AccountView view) {
        this.view = view;
        // Hands this presenter to the view right away, so the view can call register as soon as
        // the pair exists.
        this.view.attachPresenter(this);
    }

    /**
     * Static accessor that returns the same final view the callbacks report to.
     */
    public static AccountView getView(AccountPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void register(String cookie, String userType, String name, String mobile, String password, String password2, String captcha) {
        // Offline: no request is made, and the view's network error is posted to the main thread
        // instead.
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(this::showNetworkError);
            return;
        }
        // Only the exact string "enterprise" selects the enterprise endpoint; any other value,
        // null included, registers a person.
        if ("enterprise".equals(userType)) {
            ApiClient.createCmsService().registerEnterprise(cookie, name, mobile, password, password2, captcha).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Stays null until JSON is parsed, so a missing body, empty text, an
                    // IOException or a parse failure all end in showError(null).
                    String msg = null;
                    if (response != null) {
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                // string() consumes the body and can be read only once. Retrofit
                                // gives a null body for non-2xx replies, so those skip straight to
                                // the error path.
                                String result = responseBody.string();
                                LogUtils.logMessage("result: " + result);
                                if (!TextUtils.isEmpty(result)) {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String state = jsonObject.optString("state");
                                    // optString returns "" for a missing key, so when neither
                                    // "message" nor "msg" exists msg ends up "" rather than null.
                                    msg = jsonObject.optString("message");
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = jsonObject.optString("msg");
                                    }
                                    // Either "success" or "true" counts as success. For example,
                                    // {"state":"true"} calls onSuccess, while
                                    // {"state":"fail","msg":"taken"} shows "taken".
                                    if (!TextUtils.isEmpty(state) && ("success".equals(state) || "true".equals(state))) {
                                        view.onSuccess();
                                        return;
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    view.showError(msg);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure such as a timeout or no connection shows a fixed network
                    // message, not any server text.
                    view.showError("请检查网络");
                }
            });
        } else {
            // Person registration sends the same arguments and handles the reply exactly like the
            // enterprise branch; only the endpoint method differs.
            ApiClient.createCmsService().registerPerson(cookie, name, mobile, password, password2, captcha).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String msg = null;
                    if (response != null) {
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                String result = responseBody.string();
                                LogUtils.logMessage("result: " + result);
                                if (!TextUtils.isEmpty(result)) {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String state = jsonObject.optString("state");
                                    msg = jsonObject.optString("message");
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = jsonObject.optString("msg");
                                    }
                                    if (!TextUtils.isEmpty(state) && ("success".equals(state) || "true".equals(state))) {
                                        view.onSuccess();
                                        return;
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    view.showError(msg);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    view.showError("请检查网络");
                }
            });
        }
    }

    /**
     * Target of the method reference on the offline path; it delegates to the view's own
     * network-error display.
     */
    private void showNetworkError() {
        view.showNetworkError();
    }

}
