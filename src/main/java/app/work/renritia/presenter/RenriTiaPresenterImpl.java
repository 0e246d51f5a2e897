/*
 * Backs a list screen with server calls: it loads unit choices, posts a reply text, closes a
 * record by id, and pages a list filtered by the selected unit and a search keyword. Each request
 * method first checks the network, then sends the login session id from LoginPreferences to a
 * fixed endpoint through createSsoService. The two list methods share pageNo: onRefreshing resets
 * it to 1, and a page with rows advances it for the next onLoadMore. The reply and close calls
 * read the same JSON success and info fields and report through showSuccess or showError.
 */
package app.work.renritia.presenter;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaEntity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaUnitEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 异议受理实现类
 */
public class RenriTiaPresenterImpl implements RenriTiaPresenter {
    /**
     * Supplies filters and receives every result; the constructor attaches this presenter to it.
     */
    private final RenriTiaView view;
    /**
     * Set to 10 just before each list request.
     */
    private int pageSize;
    /**
     * Next list page to ask for; as an int field it starts at 0, and only onRefreshing sets it to
     * 1, so a load-more before any refresh sends page 0.
     */
    private int pageNo;

    public RenriTiaPresenterImpl(RenriTiaView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void loadUnits() {
        // Offline, no request is made and the reason goes to showUnitError.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showUnitError("请检查网络");
            return;
        }
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        Call<List<RenriTiaUnitEntity>> unitCall = ApiClient.createSsoService().getUnitList("http://203.0.113.10:8080/subjectCenter/sys/creditsourceunit/curlist", sessionId);
        unitCall.enqueue(new Callback<List<RenriTiaUnitEntity>>() {
            @Override
            public void onFailure(Call<List<RenriTiaUnitEntity>> call, Throwable t) {
                view.showUnitError("单位列表获取失败");
            }

            @Override
            public void onResponse(Call<List<RenriTiaUnitEntity>> call, Response<List<RenriTiaUnitEntity>> response) {
                try {
                    List<RenriTiaUnitEntity> entityList = response.body();
                    // A null or empty list falls through to the same showUnitError as an exception
                    // does.
                    if (entityList != null && entityList.size() > 0) {
                        view.showUnits(entityList);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.showUnitError("单位列表获取失败");
            }
        });
    }

    @Override
    public void sendReply(String reply) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        // The reply text is posted with the session id; closeObjection calls the same service
        // method with an id and another endpoint.
        Call<ResponseBody> call = ApiClient
                .createSsoService()
                .postObjectionAcceptance(
                        "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/sendmsg",
                        sessionId,
                        reply
                );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.showError("反馈失败，请重试");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both start as failure, and only a body whose success field reads "true" changes
                // them. A null body, empty text, bad JSON or an IO error therefore ends in
                // showError with this default message.
                boolean isSuccess = false;
                String s = "反馈失败，请重试";
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String string = body.string();
                        if (!TextUtils.isEmpty(string)) {
                            JSONObject object = new JSONObject(string);
                            // optString gives an empty string for a missing key and turns a JSON
                            // boolean true into "true", so both forms of the flag pass the check.
                            String success = object.optString("success");
                            String info = object.optString("info");
                            if ("true".equals(success)) {
                                isSuccess = true;
                                // On success the server's info replaces the default, even when it
                                // is empty.
                                s = info;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isSuccess) {
                    view.showSuccess(s);
                } else {
                    view.showError(s);
                }
            }
        });
    }

    @Override
    public void closeObjection(String id) {
        // The offline check and response handling mirror sendReply, with a close-specific failure
        // message.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        Call<ResponseBody> call = ApiClient
                .createSsoService()
                .postObjectionAcceptance(
                        "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/closestate",
                        sessionId,
                        id
                );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.showError("结束失败，请重试");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean isSuccess = false;
                String s = "结束失败，请重试";
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String string = body.string();
                        if (!TextUtils.isEmpty(string)) {
                            JSONObject object = new JSONObject(string);
                            String success = object.optString("success");
                            String info = object.optString("info");
                            if ("true".equals(success)) {
                                isSuccess = true;
                                s = info;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isSuccess) {
                    view.showSuccess(s);
                } else {
                    view.showError(s);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Offline, the error is shown and loading ends without touching the list or pageNo.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showNetworkError("请检查网络");
            view.onComplete();
            return;
        }
        RenriTiaUnitEntity entity = view.getSelectedUnit();
        String unitId;
        // No selected unit, or one without a pkId, sends an empty unitId instead of null.
        if (entity != null && !TextUtils.isEmpty(entity.getPkId())) {
            unitId = entity.getPkId();
        } else {
            unitId = "";
        }
        String keyWord = view.getSearchKeyword();
        // An unset keyword is likewise sent as an empty string.
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
        }
        // pageNo is not reset here: the request uses the page the last success left, e.g. 2 right
        // after a refresh that returned rows.
        pageSize = 10;
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        Call<RenriTiaEntity> call = ApiClient
                .createSsoService()
                .getRenriTiaList(
                        "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/checklist",
                        sessionId,
                        String.valueOf(pageSize),
                        String.valueOf(pageNo),
                        unitId,
                        keyWord
                );
        call.enqueue(new Callback<RenriTiaEntity>() {
            @Override
            public void onFailure(Call<RenriTiaEntity> call, Throwable t) {
                LogUtils.logTrace("获取异议申诉列表失败：" + t.toString());
                // Completion is posted to the main thread through AppExecutors.
                AppExecutors.runOnMainThread(() -> {
                    view.onComplete();
                    view.setRefreshing(true);
                });
            }

            @Override
            public void onResponse(Call<RenriTiaEntity> call, Response<RenriTiaEntity> response) {
                try {
                    RenriTiaEntity entity = response.body();
                    if (entity != null) {
                        List<RenriTiaEntity.DataBean> data = entity.getData();
                        if (data != null && data.size() > 0) {
                            // Only a page with rows advances pageNo; the early return skips the
                            // fallback below.
                            pageNo++;
                            view.showList(data);
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty page, a null body or an exception ends here: the list is left as is and
                // pageNo stays, so the next load-more repeats that page.
                AppExecutors.runOnMainThread(() -> {
                    view.onComplete();
                    view.setRefreshing(true);
                });
            }
        });
    }

    @Override
    public void onRefreshing() {
        // Offline, a refresh also empties the list, not just reports the error.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showNetworkError("请检查网络");
            // The try keeps onComplete running even if clearList throws, so loading is still
            // ended.
            try {
                view.clearList();
                view.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                view.onComplete();
            }
            return;
        }
        RenriTiaUnitEntity entity = view.getSelectedUnit();
        String unitId;
        if (entity != null && !TextUtils.isEmpty(entity.getPkId())) {
            unitId = entity.getPkId();
        } else {
            unitId = "";
        }
        String keyWord = view.getSearchKeyword();
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
        }
        // Refresh always restarts at page 1 with size 10; a reply with rows moves pageNo to 2 for
        // the following onLoadMore.
        pageNo = 1;
        pageSize = 10;
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        Call<RenriTiaEntity> call = ApiClient
                .createSsoService()
                .getRenriTiaList(
                        "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/checklist",
                        sessionId,
                        String.valueOf(pageSize),
                        String.valueOf(pageNo),
                        unitId,
                        keyWord
                );
        call.enqueue(new Callback<RenriTiaEntity>() {
            @Override
            public void onFailure(Call<RenriTiaEntity> call, Throwable t) {
                LogUtils.logTrace("获取异议申诉列表失败：" + t.toString());
                // A transport failure on refresh is handled like an empty result: clear and
                // complete on the main thread.
                AppExecutors.runOnMainThread(() -> {
                    try {
                        view.clearList();
                        view.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.onComplete();
                    }
                });
            }

            @Override
            public void onResponse(Call<RenriTiaEntity> call, Response<RenriTiaEntity> response) {
                try {
                    RenriTiaEntity entity = response.body();
                    if (entity != null) {
                        List<RenriTiaEntity.DataBean> data = entity.getData();
                        if (data != null && data.size() > 0) {
                            pageNo++;
                            // First-page rows go to appendList, then onRefreshDone and onComplete
                            // tell the view the refresh finished.
                            view.appendList(data);
                            view.onRefreshDone();
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed or empty refresh clears the list, so rows from the previous query do
                // not stay on screen.
                AppExecutors.runOnMainThread(() -> {
                    try {
                        view.clearList();
                        view.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.onComplete();
                    }
                });
            }
        });
    }
}
