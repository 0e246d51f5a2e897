/*
 * Submits a password change and reports the result to a PasswordView. changePassword checks
 * connectivity, then runs the request with RxJava on the IO scheduler and handles the ResponseBody
 * on the Android main thread. A JSON state of "success" calls onPasswordChanged. A parsed failure
 * shows the server's msg, and every other problem shows one fixed failure text.
 */
package password.change;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.util.CommonUtils;
import app.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class PasswordPresenterImpl implements PasswordPresenter {

    public final PasswordView view;

    public PasswordPresenterImpl(PasswordView view) {
        this.view = view;
        // Links the view back to this presenter as soon as it is built.
        view.attachPresenter(this);
    }

    public static PasswordView getView(PasswordPresenterImpl presenter) {
        return presenter.view;
    }

    @Override
    public void changePassword(String cookie, String forgetType, String mobile, String password, String confirmPassword, String imgCaptcha, String captcha) {
        if (!CommonUtils.isNetworkAvailable()) {
            // Offline: shown directly on the calling thread, with no request made.
            view.showNetworkError();
            return;
        }
        try {
            // unsubscribeOn also keeps disposal on the IO scheduler. The body itself is read in
            // the consumer, after observeOn has moved delivery to the main thread.
            ApiClient.createCmsService().changePassword(cookie, forgetType, mobile, password, confirmPassword, imgCaptcha, captcha)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                                   @Override
                                   public void accept(ResponseBody responseBody) throws Exception {
                                       if (responseBody != null) {
                                           String result = responseBody.string();
                                           LogUtils.logMessage("result: " + result);
                                           if (!TextUtils.isEmpty(result)) {
                                               JSONObject jsonObject = new JSONObject(result);
                                               String state = jsonObject.optString("state");
                                               String msg = jsonObject.optString("msg");
                                               // For example, {"state":"success"} reports the
                                               // change without needing a message, while
                                               // {"state":"error","msg":"bad code"} shows "bad
                                               // code", or "" if msg is absent.
                                               if (!TextUtils.isEmpty(state) && "success".equals(state)) {
                                                   view.onPasswordChanged();
                                                   return;
                                               }
                                               view.showError(msg);
                                               return;
                                           }
                                       }
                                       // A null body or empty text ends in the fixed failure
                                       // message.
                                       view.showError("修改密码失败");
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Request failures, and exceptions thrown in the success
                                    // consumer such as invalid JSON, land here, and their detail
                                    // is not shown.
                                    view.showError("修改密码失败");
                                }
                            });
        } catch (Exception e) {
            // Only synchronous errors while building the call or subscribing are caught here.
            e.printStackTrace();
            view.showError("修改密码失败");
        }
    }
}
