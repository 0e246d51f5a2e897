/*
 * Requests SMS verification codes in two ways, by mobile number with an image captcha or by
 * username, and reports the outcome through a shared SmsCallback. Both methods check the callback,
 * network and required arguments in a fixed order and return after the first failed check. They
 * then subscribe to a Retrofit-backed RxJava stream on an io thread, with results on the main
 * thread. The two endpoints signal success differently: the first with a "state" string, the
 * second with a boolean "flag". On rejection, each passes on the server's own message.
 */
package app.verify.request;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.base.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 短信验证码服务类
 */
public class SmsService {
    
    /**
     * 短信发送回调接口
     */
    public interface SmsCallback {
        /**
         * Receives either a fixed local message or, when the server rejects the request, the
         * server's message text, which can be empty.
         */
        void onSmsError(String errorMessage);
        void onSmsSent();
    }
    
    /**
     * 发送短信验证码
     * @param sessionId 会话COOKIE
     * @param captcha 图片验证码
     * @param mobile 手机号
     * @param callback 回调接口
     */
    public static void sendSmsCode(String sessionId, String captcha, String mobile, SmsCallback callback) {
        // 参数校验
        if (callback == null) {
            BaseApplication.showToast("接口回调对象为空");
            return;
        }
        if (!CommonUtils.isNetworkAvailable()) {
            callback.onSmsError("请检查网络");
            return;
        }
        // The checks run in order, so with both sessionId and mobile empty the caller hears only
        // about the cookie.
        if (TextUtils.isEmpty(sessionId)) {
            callback.onSmsError("COOKIE为空");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            callback.onSmsError("图片验证码为空");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            callback.onSmsError("手机号为空");
            return;
        }
        
        try {
            // The caller passes the session cookie in explicitly, unlike CertificationService,
            // which reads the stored login session.
            ApiClient.createCmsService().sendSmsCode(sessionId, captcha, mobile)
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
                                    
                                    // Only the exact lowercase "success" counts. A state of
                                    // "SUCCESS", or no state at all, calls onSmsError with msg,
                                    // which is "" when the server sent none.
                                    if (!TextUtils.isEmpty(state) && "success".equals(state)) {
                                        callback.onSmsSent();
                                    } else {
                                        callback.onSmsError(msg);
                                    }
                                } else {
                                    // An empty body has no server message to pass on, so the fixed
                                    // failure text is used.
                                    callback.onSmsError("短信发送失败");
                                }
                            } else {
                                callback.onSmsError("短信发送失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // This receives stream errors, and exceptions from the consumer above
                            // such as a JSONException from a non-JSON body, all with the fixed
                            // failure message.
                            callback.onSmsError("短信发送失败");
                        }
                    });
        } catch (Exception e) {
            // Only failures while building or subscribing the request reach here.
            e.printStackTrace();
            callback.onSmsError("短信发送失败");
        }
    }
    
    /**
     * 按用户名发送短信验证码
     * @param sessionId 会话COOKIE
     * @param username 用户名
     * @param callback 回调接口
     */
    public static void sendSmsCodeByUsername(String sessionId, String username, SmsCallback callback) {
        // 参数校验
        if (callback == null) {
            BaseApplication.showToast("接口回调对象为空");
            return;
        }
        if (!CommonUtils.isNetworkAvailable()) {
            callback.onSmsError("请检查网络");
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            callback.onSmsError("COOKIE为空");
            return;
        }
        // No captcha is needed on this path; the session cookie and username make up the whole
        // request.
        if (TextUtils.isEmpty(username)) {
            callback.onSmsError("用户名为空");
            return;
        }
        
        try {
            ApiClient.createCmsService().sendSmsCodeByUsername(sessionId, username)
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
                                    // optBoolean yields false when "flag" is absent, so a body
                                    // without it counts as failure and reports errorMsg, which may
                                    // be "".
                                    boolean flag = jsonObject.optBoolean("flag");
                                    String errorMsg = jsonObject.optString("errorMsg");
                                    
                                    if (flag) {
                                        callback.onSmsSent();
                                    } else {
                                        callback.onSmsError(errorMsg);
                                    }
                                } else {
                                    callback.onSmsError("短信发送失败");
                                }
                            } else {
                                callback.onSmsError("短信发送失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onSmsError("短信发送失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onSmsError("短信发送失败");
        }
    }
}
