/*
 * Runs two CMS record lookups through createCmsService and reports each outcome to a
 * ResultCallback. Both fail fast with an error when CommonUtils reports no network, turn null or
 * empty ids into empty strings, send the stored login session id, and subscribe on the io
 * scheduler with results delivered on the Android main thread. queryRecord only reports whether
 * the body's success field is "true" and passes no data. queryObjection hands the whole parsed
 * JSON body to the caller. A request error or a body that fails to parse ends in onError with a
 * fixed message.
 */
package app.query;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.mvp.base.ResultCallback;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 信用查询相关操作管理类
 */
public class CreditQuery {
    public void queryRecord(final ResultCallback<Object> callback, String datasourceId, String tableId, String recordId, String companyName) {
        if (!CommonUtils.isNetworkAvailable()) {
            callback.onError("请检查网络后冲重试！");
            return;
        }

        // TextUtils.isEmpty also treats null as empty, so every id reaches the request as a
        // non-null string.
        if (TextUtils.isEmpty(datasourceId)) {
            datasourceId = "";
        }

        if (TextUtils.isEmpty(tableId)) {
            tableId = "";
        }

        if (TextUtils.isEmpty(recordId)) {
            recordId = "";
        }

        if (TextUtils.isEmpty(companyName)) {
            companyName = "";
        }

        // Read on each call, so a session id cleared by the CMS client's login check is sent as
        // empty on the next query.
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();

        try {
            ApiClient.createCmsService().getCreditRecords(sessionId, datasourceId, tableId, recordId, companyName)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            if (responseBody == null) {
                                callback.onError("查询失败, 请重试！");
                                return;
                            }

                            String recordsJson = responseBody.string();
                            JSONObject object = new JSONObject(recordsJson);
                            String success = object.optString("success");
                            String info = object.optString("info");
                            // Example: {"success":"true"} gives onSuccess(null, ...), while
                            // {"success":"false","info":"x"} gives onError("x"). A body with no
                            // info gives onError with an empty string, since optString returns ""
                            // for a missing key.
                            if ("true".equals(success)) {
                                callback.onSuccess(null, "查询成功");
                            } else {
                                callback.onError(info);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onError("查询失败, 请重试！");
                        }
                    });
        } catch (Exception e) {
            callback.onError("查询失败, 请重试！");
        }

    }

    /**
     * Same preconditions and threading as queryRecord; the parsed body goes to the caller without
     * its success field being checked.
     */
    public void queryObjection(final ResultCallback<JSONObject> callback, String datasourceId, String tableId, String recordId) {
        if (!CommonUtils.isNetworkAvailable()) {
            callback.onError("请检查网络后冲重试！");
            return;
        }

        if (TextUtils.isEmpty(datasourceId)) {
            datasourceId = "";
        }

        if (TextUtils.isEmpty(tableId)) {
            tableId = "";
        }

        if (TextUtils.isEmpty(recordId)) {
            recordId = "";
        }

        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            ApiClient.createCmsService().getDataByIds(sessionId, datasourceId, tableId, recordId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            if (responseBody == null) {
                                callback.onError("查询异议数据失败, 请重试！");
                                return;
                            }

                            String resultJson = responseBody.string();
                            // A body that is not a JSON object throws here and ends in the error
                            // consumer's message.
                            JSONObject object = new JSONObject(resultJson);
                            callback.onSuccess(object, "查询异议数据成功");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onError("查询异议数据失败, 请重试！");
                        }
                    });
        } catch (Exception e) {
            callback.onError("查询异议数据失败, 请重试！");
        }
    }
}
