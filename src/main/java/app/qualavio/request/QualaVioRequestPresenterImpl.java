/*
 * Drives a request-list screen against the SSO service and reports every outcome back to the view.
 * Each method first checks connectivity and reads the login session id from preferences. Submit
 * and delete use Retrofit callbacks and read the raw body as JSON with "success" and "info"
 * fields. Unit and list loads use RxJava, with the request on the io scheduler and results on the
 * main thread. The paging fields are shared by onRefreshing, which restarts at page 1, and
 * onLoadMore, which continues from pageNum. Both filter by the view's current unit and search
 * text.
 */
package app.qualavio.request;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;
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

public class QualaVioRequestPresenterImpl implements QualaVioRequestPresenter {
    /**
     * The only output channel. Every result, message and loading-state change goes through this
     * view.
     */
    private final QualaVioRequestView view;
    // Next page to request; advanced after each non-empty page
    private int pageNum;
    /**
     * Set to 10 before each list request, so the view always pages in tens.
     */
    private int pageSize;

    public QualaVioRequestPresenterImpl(QualaVioRequestView view) {
        this.view = view;
        // Registers this presenter with the view on construction, so the view can call back before
        // any load starts.
        view.attachPresenter(this);
    }

    @Override
    public void submitRequest(String pkId, String code) {
        // Without connectivity no request is built; the view gets a message and the method
        // returns.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        // The session id is sent as a parameter on every call rather than kept in this class.
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        // enqueue runs the call asynchronously, and on Android Retrofit delivers onResponse and
        // onFailure on the main thread, so the view can be touched directly.
        ApiClient.createSsoService().submitQualaVio("http://203.0.113.10:8080/subjectCenter/sys/qualavio/submit", loginSessionId,pkId,code).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stays empty unless the body parses, so a null or empty body or a parse failure
                // ends in showError with an empty message.
                String info = "";
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // string() reads the whole body once; it cannot be read again later.
                        String value = body.string();
                        if (!TextUtils.isEmpty(value)) {
                            JSONObject object = new JSONObject(value);
                            String success = object.optString("success");
                            info = object.optString("info");
                            // optString turns a JSON boolean true into "true", so both
                            // {"success":true} and {"success":"true"} count as success.
                            if ("true".equals(success)) {
                                view.onSubmitSuccess();
                                // Returning here skips the shared showError at the end of the
                                // method.
                                return;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached for any non-success reply. For example, {"success":false,"info":"X"}
                // shows "X".
                view.showError(info);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport-level failures arrive here; the server's info text is not
                // available, so a fixed message is shown.
                view.showError("操作失败，请稍后重试");
            }
        });
    }

    @Override
    public void loadUnits(boolean value) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showUnitError("请检查网络");
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            ApiClient.createSsoService().getAllUnits("http://203.0.113.10:8080/subjectCenter/sys/qualavio/allunit",loginSessionId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<QualaVioUnitEntity>>() {
                        @Override
                        public void accept(List<QualaVioUnitEntity> list) throws Exception {
                            // A null list becomes an empty one, so showUnits always receives a
                            // non-null list.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            view.showUnits(list,value);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                           view.showUnitError("获取单位列表失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showUnitError("获取单位列表失败");
        }
    }

    @Override
    public void deleteRequest(String pkId) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        ApiClient.createSsoService().deleteQualaVio("http://203.0.113.10:8080/subjectCenter/sys/qualavio/delete", loginSessionId,pkId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String info = "";
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String value = body.string();
                        if (!TextUtils.isEmpty(value)) {
                            JSONObject object = new JSONObject(value);
                            String success = object.optString("success");
                            info = object.optString("info");
                            if ("true".equals(success)) {
                                view.onDeleteSuccess();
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
                view.showError("删除失败，请稍后重试");
            }
        });
    }

    @Override
    public void onLoadMore() {
        if (!CommonUtils.isNetworkAvailable()) {
            view.onComplete();
            view.setRefreshing(true);
            return;
        }
        QualaVioUnitEntity currentUnit = view.getCurrentUnit();
        // A unit with a non-empty pkId must be selected. Without one, the load just ends quietly.
        if (currentUnit == null || TextUtils.isEmpty(currentUnit.getPkId())) {
            view.onComplete();
            view.setRefreshing(true);
            return;
        }
        String pkId = currentUnit.getPkId();
        String searchText = view.getSearchText();
        // A null search text becomes "", so the name filter sent is never null.
        String name = TextUtils.isEmpty(searchText) ? "" : searchText;
        pageSize = 10;
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            // pageNum is sent as it stands, without a reset. After a refresh that returned rows,
            // pageNum is 2, so this asks for page 2.
            ApiClient.createSsoService().getQualaVioApplyList("http://203.0.113.10:8080/subjectCenter/sys/qualavio/applylist", loginSessionId,
                            String.valueOf(pageSize),
                            String.valueOf(pageNum),pkId,name)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<QualaVioRequestEntity>() {
                        @Override
                        public void accept(QualaVioRequestEntity requestEntity) throws Exception {
                            if (requestEntity == null) {
                                view.onComplete();
                                view.setRefreshing(true);
                                return;
                            }
                            List<QualaVioRequestEntity.DataBean> data = requestEntity.getData();
                            // pageNum advances only when rows came back. An empty page leaves it
                            // unchanged, so the next load-more asks for the same page again.
                            if (data != null && data.size() >0){
                                pageNum ++;
                            } else {
                                data = new ArrayList<>();
                            }
                            // The page is passed to showList; an empty list is sent when nothing
                            // came back.
                            view.showList(data);
                            view.onComplete();
                            view.setRefreshing(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.onComplete();
                            view.setRefreshing(true);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.onComplete();
            view.setRefreshing(true);
        }
    }

    @Override
    public void onRefreshing() {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            view.onComplete();
            return;
        }
        QualaVioUnitEntity currentUnit = view.getCurrentUnit();
        if (currentUnit == null || TextUtils.isEmpty(currentUnit.getPkId())) {
            view.showError("请先选择单位列表");
            view.onComplete();
            return;
        }
        String pkId = currentUnit.getPkId();
        String s = view.getSearchText();
        String name = TextUtils.isEmpty(s) ? "" : s;
        // Restarts paging at page 1 before the request, so the first page is always fetched.
        pageNum = 1;
        pageSize = 10;
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            ApiClient.createSsoService().getQualaVioApplyList("http://203.0.113.10:8080/subjectCenter/sys/qualavio/applylist", loginSessionId,
                            String.valueOf(pageSize),
                            String.valueOf(pageNum),pkId,name)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<QualaVioRequestEntity>() {
                        @Override
                        public void accept(QualaVioRequestEntity requestEntity) throws Exception {
                            if (requestEntity == null) {
                                view.showError("获取列表失败");
                                view.onComplete();
                                return;
                            }
                            List<QualaVioRequestEntity.DataBean> data = requestEntity.getData();
                            // For example, if page 1 returns 10 rows, pageNum becomes 2 for the
                            // next onLoadMore.
                            if (data != null && data.size() >0){
                                pageNum ++;
                            } else {
                                data = new ArrayList<>();
                            }
                            // Rows from this first page are passed to appendList.
                            view.appendList(data);
                            view.onComplete();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showError("获取列表失败");
                            view.onComplete();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("获取列表失败");
            view.onComplete();
        }
    }
}
