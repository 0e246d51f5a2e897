/*
 * Downloads a captcha image and returns it together with the session cookie that the server set
 * while serving it. After checking the callback, network and URL, it fetches the raw response on
 * an RxJava io thread and handles the outcome on the Android main thread. Success needs a body,
 * headers and a session cookie containing "JSESSIONID="; the body stream is then decoded into a
 * Bitmap. Failures end in onCaptchaError, except a null callback, which only shows a toast.
 */
package app.verify.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.base.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 验证码图片加载工具类
 */
public class CaptchaLoader {
    
    /**
     * 验证码加载回调接口
     */
    public interface CaptchaCallback {
        void onCaptchaError(String errorMessage);
        /**
         * sessionId is the full string from CommonUtils.getSessionCookie and contains
         * "JSESSIONID="; the bitmap is null when BitmapFactory cannot decode the body.
         */
        void onCaptchaLoaded(String sessionId, Bitmap captchaBitmap);
    }
    
    /**
     * 加载验证码图片
     * @param imageUrl 验证码图片URL
     * @param callback 回调接口
     */
    public static void loadCaptchaImage(String imageUrl, CaptchaCallback callback) {
        // 参数校验
        if (callback == null) {
            BaseApplication.showToast("接口回调对象为空");
            return;
        }
        if (!CommonUtils.isNetworkAvailable()) {
            callback.onCaptchaError("请检查网络");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            callback.onCaptchaError("获取地址为空");
            return;
        }
        
        try {
            // A one-element array lets the anonymous consumer assign the cookie, which a plain
            // local variable, being effectively final, would not allow.
            final String[] session = {""};
            Observable<Response<ResponseBody>> observable = ApiClient.createCmsService().getCaptchaImage(imageUrl);
            // The request runs on io, and both consumers below run on the main thread.
            observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response<ResponseBody>>() {
                        @Override
                        public void accept(Response<ResponseBody> response) throws Exception {
                            ResponseBody body = response.body();
                            // Retrofit leaves body() null for a non-2xx status, so an HTTP error
                            // status ends in the last else branch rather than in the error
                            // consumer.
                            if (body != null) {
                                Headers headers = response.headers();
                                if (headers != null) {
                                    session[0] = CommonUtils.getSessionCookie(headers);
                                    // Only whether a cookie was found is logged; its value is
                                    // masked as ***.
                                    LogUtils.logMessage("image-sessionId: " + (TextUtils.isEmpty(session[0]) ? "" : "***"));
                                    // A cookie without JSESSIONID fails this test. For example,
                                    // "lang=zh" alone yields the retry error even though an image
                                    // arrived.
                                    if (!TextUtils.isEmpty(session[0]) && session[0].contains("JSESSIONID=")) {
                                        InputStream inputStream = body.byteStream();
                                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                        // 调用成功回调
                                        callback.onCaptchaLoaded(session[0], bitmap);
                                    } else {
                                        callback.onCaptchaError("图片验证码获取失败，请重试");
                                    }
                                } else {
                                    callback.onCaptchaError("图片验证码获取失败，请重试");
                                }
                            } else {
                                callback.onCaptchaError("图片验证码获取失败，请重试");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // This receives stream errors, plus any exception thrown inside the
                            // success consumer, which RxJava routes to onError.
                            callback.onCaptchaError("图片验证码获取失败");
                        }
                    });
        } catch (Exception e) {
            // Only failures while building or subscribing the request reach here, before any
            // response exists.
            e.printStackTrace();
            callback.onCaptchaError("图片验证码获取失败");
        }
    }
}
