/*
 * Drives the credit-repair review screen: loads the unit list used as a filter, pages through
 * review records, and submits a review for one record. Unit loading uses an RxJava call subscribed
 * on the io scheduler and observed on the Android main thread, while the list and review calls use
 * Retrofit enqueue callbacks. The list paths share pageNum: onRefreshing restarts at page 1,
 * onLoadMore sends the current pageNum, and only a non-empty page moves it forward. The four
 * filters, selected unit, name, code and status, are read from the view at request time, and blank
 * values are sent as empty strings.
 */
package app.repair.approve;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioApproveEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 信用修复 审核 presenter impl
 */
public class ApprovePresenterImpl implements ApprovePresenter{
    /**
     * Held for the presenter's lifetime; all results, errors and completion signals go back to
     * this view.
     */
    public final ApproveView view;
    /**
     * Paging cursor shared by onRefreshing and onLoadMore; pageSize is set to 10 before each list
     * request.
     */
    public int pageNum , pageSize;

    /**
     * Registers itself with the view during construction so the view can start loading right away.
     */
    public ApprovePresenterImpl(ApproveView view) {
        this.view = view;
        view.attachPresenter(ApprovePresenterImpl.this);
    }

    @Override
    public void loadUnits() {
        // Offline, the unit request is skipped and only showUnitError is called; unit loading does
        // not call onComplete.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showUnitError("请检查网络");
            return;
        }
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        // This try catches exceptions thrown while building or subscribing to the call; errors
        // delivered by the stream itself go to the second Consumer.
        try {
            ApiClient.createSsoService().getAllUnits("http://203.0.113.10:8080/subjectCenter/sys/qualavio/allunit",sessionId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<QualaVioUnitEntity>>() {
                        @Override
                        public void accept(List<QualaVioUnitEntity> list) throws Exception {
                            // A null result becomes an empty list, so showUnits always receives a
                            // list.
                            if (list == null) {
                                list = new ArrayList<QualaVioUnitEntity>();
                            }
                            view.showUnits(list);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Every stream error is reported with the same fixed message, whatever
                            // its cause.
                            view.showUnitError("获取单位列表失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showUnitError("获取单位列表失败");
        }
    }

    @Override
    public void onLoadMore() {
        // Offline, no request is sent but onComplete still ends the view's loading state.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            view.onComplete();
            return;
        }
        // With no unit selected, or one whose pkId is empty, the unit filter is sent as an empty
        // string.
        QualaVioUnitEntity unit = view.getSelectedUnit();
        String unitId = "";
        if (unit != null && !TextUtils.isEmpty(unit.getPkId())) {
            unitId = unit.getPkId();
        }
        String name = view.getSearchName();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        String code = view.getSearchCode();
        if (TextUtils.isEmpty(code)) {
            code = "";
        }
        String state = view.getSearchStatus();
        if (TextUtils.isEmpty(state)) {
            state = "";
        }
        // pageNum is not reset, so this requests the page after the last one that returned data.
        pageSize = 10;
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        ApiClient.createSsoService().getQualaVioCheckList("http://203.0.113.10:8080/subjectCenter/sys/qualavio/checklist",
                sessionId, String.valueOf(pageSize), String.valueOf(pageNum), unitId, name, code, state).enqueue(new Callback<QualaVioApproveEntity>() {
            @Override
            public void onResponse(Call<QualaVioApproveEntity> call, Response<QualaVioApproveEntity> response) {
                try {
                    QualaVioApproveEntity body = response.body();
                    if (body != null) {
                        List<QualaVioApproveEntity.DataBean> list = body.getData();
                        // Only a non-empty page advances pageNum: after a refresh has loaded page
                        // 1, pageNum is 2, a full page here makes it 3, and an empty page leaves
                        // it at 2.
                        if (list != null && list.size() > 0) {
                            pageNum++;
                            view.showList(list);
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached for a null body, a null or empty list, or an exception while reading;
                // the view is completed on the main thread.
                AppExecutors.runOnMainThread(() -> finishLoadMoreEmpty());
            }

            @Override
            public void onFailure(Call<QualaVioApproveEntity> call, Throwable t) {
                LogUtils.logTrace("获取信用修复审核列表失败：" + t.toString());
                // A transport failure is only logged and then the view is completed; the user gets
                // no message.
                AppExecutors.runOnMainThread(() -> finishLoadMore());
            }

            // Both helpers make the same calls; only the case that reaches them differs.
            private void finishLoadMoreEmpty() {
                view.onComplete();
                view.setRefreshing(true);
            }

            private void finishLoadMore() {
                view.onComplete();
                view.setRefreshing(true);
            }
        });
    }

    @Override
    public void onRefreshing() {
        // Offline refresh resets the list; the catch repeats onComplete so it still runs if
        // resetList throws.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            try {
                view.resetList();
                view.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                view.onComplete();
            }
            return;
        }
        QualaVioUnitEntity unit = view.getSelectedUnit();
        String unitId = "";
        if (unit != null && !TextUtils.isEmpty(unit.getPkId())) {
            unitId = unit.getPkId();
        }
        String name = view.getSearchName();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        String code = view.getSearchCode();
        if (TextUtils.isEmpty(code)) {
            code = "";
        }
        String state = view.getSearchStatus();
        if (TextUtils.isEmpty(state)) {
            state = "";
        }
        // Refresh always requests page 1, leaving pageNum at 2 once it succeeds.
        pageNum = 1;
        pageSize = 10;
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        ApiClient.createSsoService().getQualaVioCheckList("http://203.0.113.10:8080/subjectCenter/sys/qualavio/checklist",
                sessionId, String.valueOf(pageSize), String.valueOf(pageNum), unitId, name, code, state).enqueue(new Callback<QualaVioApproveEntity>() {
            @Override
            public void onResponse(Call<QualaVioApproveEntity> call, Response<QualaVioApproveEntity> response) {
                try {
                    QualaVioApproveEntity body = response.body();
                    if (body != null) {
                        List<QualaVioApproveEntity.DataBean> list = body.getData();
                        // A non-empty first page is passed to appendList, the view is told to
                        // redraw, and pageNum moves past page 1.
                        if (list != null && list.size() > 0) {
                            pageNum++;
                            view.appendList(list);
                            view.notifyDataChanged();
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty or unreadable first page resets the list so rows from an earlier filter
                // are not left on screen.
                AppExecutors.runOnMainThread(() -> refreshEmpty());
            }

            @Override
            public void onFailure(Call<QualaVioApproveEntity> call, Throwable t) {
                LogUtils.logTrace("获取信用修复审核列表失败：" + t.toString());
                // A failed refresh also resets the list; retryRefresh and refreshEmpty run the
                // same steps.
                AppExecutors.runOnMainThread(() -> retryRefresh());
            }

            private void retryRefresh() {
                try {
                    view.resetList();
                    view.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onComplete();
                }
            }

            private void refreshEmpty() {
                try {
                    view.resetList();
                    view.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onComplete();
                }
            }
        });
    }

    @Override
    public void checkApprove(String repairId) {
        // Offline, the review is not submitted and only an error is shown.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        ApiClient.createSsoService().checkQualaVio("http://203.0.113.10:8080/subjectCenter/sys/qualavio/check",
                sessionId, repairId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // info stays empty when the body is null, blank or cannot be parsed, so showError
                // then receives an empty string.
                String info = "";
                try {
                    // Retrofit gives a null body for a non-success HTTP status, which therefore
                    // ends in showError with an empty message.
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole response body at once.
                        String resp = body.string();
                        if (!TextUtils.isEmpty(resp)) {
                            JSONObject json = new JSONObject(resp);
                            // optString returns an empty string for a missing key, so a reply
                            // without success counts as a failure; a JSON boolean true also reads
                            // as "true" and counts as success.
                            String success = json.optString("success");
                            info = json.optString("info");
                            // On a reply whose success is false, the server's info text is what
                            // the user sees.
                            if ("true".equals(success)) {
                                view.showApproveSuccess();
                                return;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.showError(info);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures show a fixed message rather than the exception text.
                view.showError("操作失败，请稍后重试");
            }
        });
    }


}
