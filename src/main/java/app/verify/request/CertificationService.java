/*
 * Fetches three kinds of verification data for the logged-in user: personal verification,
 * legal-person status and legal-person detail. Each comes through its own static method and
 * callback interface. Every method checks the callback, network availability and the login session
 * id stored in LoginPreferences. It then subscribes to a Retrofit-backed RxJava stream on an io
 * thread and reports on the main thread. Response bodies are read as text, logged, parsed with
 * org.json and flattened into positional String arguments with optString, so absent keys arrive as
 * empty strings. Failures end in the method's error callback with a fixed message, apart from a
 * null callback and, for personal data, a missing session.
 */
package app.verify.request;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.login.LoginActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 认证状态服务类
 */
public class CertificationService {
    
    /**
     * 个人认证状态回调接口
     */
    public interface PersonalCertCallback {
        /**
         * This only ever receives the no-network text or the single generic failure text; a
         * missing session never reaches it.
         */
        void onPersonalStatusError(String errorMessage);
        /**
         * Arguments are positional and follow the JSON keys in order, with subjectId read from
         * "subject_id". Because all of them are Strings, swapping two parameters would still
         * compile but mislabel the data.
         */
        void onPersonalStatusLoaded(String id, String cdate, String mdate, String username, String telephone,
                                   String status, String subjectId, String name, String sex, String nation,
                                   String political, String culture, String title, String birthday,
                                   String idcard, String idaddr, String address, String phone,
                                   String unit, String workdate, String cardphoto1, String cardphoto2,
                                   String cardfile);
    }
    
    /**
     * 获取个人认证状态
     * @param callback 回调接口
     */
    public static void getGeRenRenZheng(PersonalCertCallback callback) {
        // 参数校验
        if (callback == null) {
            BaseApplication.showToast("接口回调对象为空");
            return;
        }
        if (!CommonUtils.isNetworkAvailable()) {
            callback.onPersonalStatusError("请检查网络");
            return;
        }
        // The session id comes from stored login state rather than a parameter, and is the
        // request's only argument.
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            // On this path an expired session only shows a toast and opens the login screen; the
            // callback is not invoked, unlike in the two legal-person methods.
            BaseApplication.showToast("登录过期，请重新登录");
            LoginActivity.start(BaseApplication.getContext());
            return;
        }
        
        try {
            ApiClient.createCmsService().getPersonalCertStatus(sessionId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            if (responseBody != null) {
                                // string() consumes the whole body, and the full text is logged
                                // before parsing.
                                String result = responseBody.string();
                                LogUtils.logMessage("result: " + result);
                                
                                if (!TextUtils.isEmpty(result)) {
                                    // An exact "{}" body skips parsing and reports 23 empty
                                    // strings, the same values optString would give for absent
                                    // keys. A body such as "{ }" with a space takes the parsing
                                    // branch instead.
                                    if ("{}".equals(result)) {
                                        // 返回空JSON对象时回调空字段
                                        callback.onPersonalStatusLoaded("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                                    } else {
                                        // A body that is not a JSON object makes this constructor
                                        // throw a JSONException, which RxJava passes to the error
                                        // consumer and which is then reported as the generic
                                        // failure.
                                        JSONObject jsonObject = new JSONObject(result);
                                        // optString renders non-string values as text, so a
                                        // numeric id 42 arrives as "42", and a missing key arrives
                                        // as "".
                                        String id = jsonObject.optString("id");
                                        String cdate = jsonObject.optString("cdate");
                                        String mdate = jsonObject.optString("mdate");
                                        String username = jsonObject.optString("username");
                                        String telephone = jsonObject.optString("telephone");
                                        String status = jsonObject.optString("status");
                                        String subjectId = jsonObject.optString("subject_id");
                                        String name = jsonObject.optString("name");
                                        String sex = jsonObject.optString("sex");
                                        String nation = jsonObject.optString("nation");
                                        String political = jsonObject.optString("political");
                                        String culture = jsonObject.optString("culture");
                                        String title = jsonObject.optString("title");
                                        String birthday = jsonObject.optString("birthday");
                                        String idcard = jsonObject.optString("idcard");
                                        String idaddr = jsonObject.optString("idaddr");
                                        String address = jsonObject.optString("address");
                                        String phone = jsonObject.optString("phone");
                                        String unit = jsonObject.optString("unit");
                                        String workdate = jsonObject.optString("workdate");
                                        String cardphoto1 = jsonObject.optString("cardphoto1");
                                        String cardphoto2 = jsonObject.optString("cardphoto2");
                                        String cardfile = jsonObject.optString("cardfile");
                                        
                                        // 调用成功回调，传递所有字段
                                        callback.onPersonalStatusLoaded(id, cdate, mdate, username, telephone,
                                                status, subjectId, name, sex, nation, political, culture, title,
                                                birthday, idcard, idaddr, address, phone, unit, workdate,
                                                cardphoto1, cardphoto2, cardfile);
                                    }
                                } else {
                                    // An empty body string counts as failure, whereas "{}" is
                                    // treated as a loaded record with no data.
                                    callback.onPersonalStatusError("获取个人认证状态失败");
                                }
                            } else {
                                callback.onPersonalStatusError("获取个人认证状态失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Stream errors and exceptions from the success consumer share one
                            // message, so the callback cannot tell them apart.
                            callback.onPersonalStatusError("获取个人认证状态失败");
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while creating the service or subscribing reach here, never
            // anything after the response.
            e.printStackTrace();
            callback.onPersonalStatusError("获取个人认证状态失败");
        }
    }
    
    /**
     * 法人状态回调接口
     */
    public interface LegalPersonStatusCallback {
        void onLegalStatusError(String errorMessage);
        /**
         * status is the response's "info" value as text, delivered only when "success" reads
         * "true".
         */
        void onLegalStatusLoaded(String status);
    }
    
    /**
     * 获取法人状态
     * @param callback 回调接口
     */
    public static void getFaRenRenZheng(LegalPersonStatusCallback callback) {
        // 参数校验
        if (callback == null) {
            BaseApplication.showToast("接口回调对象为空");
            return;
        }
        if (!CommonUtils.isNetworkAvailable()) {
            callback.onLegalStatusError("请检查网络");
            return;
        }
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            // Unlike getGeRenRenZheng, an expired session is reported through the callback as well
            // as opening the login screen.
            callback.onLegalStatusError("登录过期，请重新登录");
            LoginActivity.start(BaseApplication.getContext());
            return;
        }
        
        try {
            ApiClient.createCmsService().getLegalPersonStatus(sessionId)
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
                                    // optString renders a JSON boolean true as "true", so both
                                    // {"success":true} and {"success":"true"} pass the check
                                    // below; a missing key gives "" and fails.
                                    String success = jsonObject.optString("success");
                                    String info = jsonObject.optString("info");
                                    
                                    if ("true".equals(success)) {
                                        callback.onLegalStatusLoaded(info);
                                    } else {
                                        // A "success" value other than "true", such as "false",
                                        // discards the server's info and reports the fixed failure
                                        // text.
                                        callback.onLegalStatusError("获取法人认证状态失败");
                                    }
                                } else {
                                    callback.onLegalStatusError("获取法人认证状态失败");
                                }
                            } else {
                                callback.onLegalStatusError("获取法人认证状态失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Stream errors, including a JSONException from a non-JSON body thrown
                            // in the consumer above, end here.
                            callback.onLegalStatusError("获取法人认证状态失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLegalStatusError("获取法人认证状态失败");
        }
    }
    
    /**
     * 法人认证信息回调接口
     */
    public interface LegalPersonInfoCallback {
        /**
         * Takes twenty-one positional Strings in the same order as the JSON keys read below; each
         * parameter is named after its key.
         */
        void onLegalInfoLoaded(String username, String telephone, String qymc, String tyshxydm, 
                              String fr_name, String fr_card, String xybsm, String cdate, 
                              String mdate, String zzjgdm, String gszch, String swdjh, 
                              String email, String id, String qylx_type, String qylx_type_name, 
                              String status, String status_name, String yyzh_path, 
                              String fr_card_path1, String fr_card_path2);
        void onLegalInfoError(String errorMessage);
    }
    
    /**
     * 获取法人认证信息
     * @param callback 回调接口
     */
    public static void getFaRenRenZhengInfo(LegalPersonInfoCallback callback) {
        // 参数校验
        if (callback == null) {
            BaseApplication.showToast("接口回调对象为空");
            return;
        }
        if (!CommonUtils.isNetworkAvailable()) {
            callback.onLegalInfoError("请检查网络");
            return;
        }
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            // Like getFaRenRenZheng, the expired-session case both reports an error and opens the
            // login screen.
            callback.onLegalInfoError("登录过期，请重新登录");
            LoginActivity.start(BaseApplication.getContext());
            return;
        }
        
        try {
            // The second argument is the fixed "01" on every call, so callers cannot vary it.
            ApiClient.createCmsService().getLegalPersonInfo(sessionId, "01")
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
                                    // No success flag is checked here. Any parseable JSON object,
                                    // even {} or an error object, is reported as loaded, with
                                    // absent fields as empty strings.
                                    JSONObject jsonObject = new JSONObject(result);
                                    String username = jsonObject.optString("username");
                                    String telephone = jsonObject.optString("telephone");
                                    String qymc = jsonObject.optString("qymc");
                                    String tyshxydm = jsonObject.optString("tyshxydm");
                                    String fr_name = jsonObject.optString("fr_name");
                                    String fr_card = jsonObject.optString("fr_card");
                                    String xybsm = jsonObject.optString("xybsm");
                                    String cdate = jsonObject.optString("cdate");
                                    String mdate = jsonObject.optString("mdate");
                                    String zzjgdm = jsonObject.optString("zzjgdm");
                                    String gszch = jsonObject.optString("gszch");
                                    String swdjh = jsonObject.optString("swdjh");
                                    String email = jsonObject.optString("email");
                                    String id = jsonObject.optString("id");
                                    String qylx_type = jsonObject.optString("qylx_type");
                                    String qylx_type_name = jsonObject.optString("qylx_type_name");
                                    String status = jsonObject.optString("status");
                                    String status_name = jsonObject.optString("status_name");
                                    String yyzh_path = jsonObject.optString("yyzh_path");
                                    String fr_card_path1 = jsonObject.optString("fr_card_path1");
                                    String fr_card_path2 = jsonObject.optString("fr_card_path2");
                                    
                                    // 调用成功回调，传递所有字段
                                    callback.onLegalInfoLoaded(username, telephone, qymc, tyshxydm,
                                            fr_name, fr_card, xybsm, cdate, mdate, zzjgdm,
                                            gszch, swdjh, email, id, qylx_type, qylx_type_name,
                                            status, status_name, yyzh_path, fr_card_path1, fr_card_path2);
                                } else {
                                    // An empty body is the only parsed-text case that reports
                                    // failure here.
                                    callback.onLegalInfoError("获取法人认证信息失败");
                                }
                            } else {
                                callback.onLegalInfoError("获取法人认证信息失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onLegalInfoError("获取法人认证信息失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLegalInfoError("获取法人认证信息失败");
        }
    }
}
