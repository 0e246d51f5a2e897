/*
 * Loads one enterprise credit score for the subject id the view supplies. It reports either the
 * parsed result or an error message back to that view. onRefreshing first checks the network and
 * the subject id. It then runs the request on an IO thread and handles the reply on the Android
 * main thread, so every view call made from the reply happens there. Paging is not supported.
 */
package app.credit.enterprise;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.mvp.base.ListPresenter;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

@SuppressWarnings("WeakerAccess")
public class CreditPresenter implements ListPresenter {
    public final CreditView view;

    public CreditPresenter(CreditView mView) {
        view = mView;

        view.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {
        // No further pages exist, so a load-more request is closed at once and the refresh
        // indicator is cleared.
        view.onComplete();

        view.setRefreshing(false);
    }

    @Override
    public void onRefreshing() {
        // Each early exit calls onComplete, so the list's pending refresh does not stay open when
        // no request is made.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");

            view.onComplete();

            return;
        }

        String subjectId = view.getSubjectId();

        if (TextUtils.isEmpty(subjectId)) {
            view.showError("SubjectId为空");

            view.onComplete();

            return;
        }

        // The list refresh is closed before the loading display is shown; the request outcome is
        // then reported only through showError or showCreditResult.
        view.onComplete();

        view.showLoading();

        String sessionId = LoginPreferences.getInstance().getLoginSessionId();

        try {
            // RxJava routes any exception thrown inside the success consumer to the Throwable
            // consumer below, which shows the generic failure message. Examples are an IOException
            // from reading the body or a fastjson parse error.
            ApiClient.createService(60).getCreditScore(sessionId, subjectId)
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
                                    JSONValidator validator = JSONValidator.from(result);
                                    // The body is validated before parsing, so non-JSON text such
                                    // as an HTML page gives the format-error message rather than a
                                    // parse exception.
                                    boolean isJsonFormat = validator.validate();
                                    validator.close();

                                    if (isJsonFormat) {
                                        JSONObject jsonObject = JSON.parseObject(result);
                                        // getString returns the value's text, or null for a
                                        // missing key. So a JSON boolean true and the string
                                        // "true" both pass the check below, while a missing
                                        // "success" counts as failure.
                                        String success = jsonObject.getString("success");
                                        String subjectType = jsonObject.getString("subject_type");
                                        String score = jsonObject.getString("score");
                                        String info = jsonObject.getString("info");
                                        String grade = jsonObject.getString("pjjg");
                                        String yjzbxMsg = jsonObject.getString("yjzbxMsg");
                                        String yjzbxdf = jsonObject.getString("yjzbxdf");
                                        String indicatorsForDetails = jsonObject.getString("indicatorsForDetails");

                                        if ("true".equals(success)) {
                                            view.showCreditResult(subjectType, score, grade, info, yjzbxMsg, yjzbxdf, indicatorsForDetails);
                                        } else {
                                            // The server's info text is shown as it is and is null
                                            // when the key is absent.
                                            view.showError(info);
                                        }
                                    } else {
                                        view.showError("获取企业信用分失败: 数据格式不正确！");
                                    }
                                } else {
                                    view.showError("获取企业信用分失败");
                                }
                            } else {
                                view.showError("获取企业信用分失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showError("获取企业信用分失败");
                        }
                    });
        } catch (Exception e) {
            // Only failures raised while building or subscribing to the request reach this block;
            // failures during the request go to the Throwable consumer.
            e.printStackTrace();

            view.showError("获取企业信用分失败");
        }
    }
}
