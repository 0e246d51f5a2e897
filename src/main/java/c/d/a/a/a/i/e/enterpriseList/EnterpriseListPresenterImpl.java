/*
 * Pages through the enterprise authentication list for a refreshable, pageable view. onRefreshing
 * resets pageNum to 1 and fetches the first page, and onLoadMore fetches the page held in pageNum;
 * each non-empty page that arrives advances pageNum, which, with pageSize, is the state the two
 * methods share. Both read the page-size text and keyword from the view, send them with the
 * session id, and finish each path with view.onComplete. Empty or failed results are finished on
 * the main thread: a refresh clears the list, while load-more keeps the rows already shown.
 */
package c.d.a.a.a.i.e.enterpriseList;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.EnterpriseAuthenticationEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterpriseListPresenterImpl implements EnterpriseListPresenter {
    public final EnterpriseListView view;

    /**
     * Set to 10 before each request, so the list endpoint always gets 10 here; the view's
     * page-size text travels as a separate parameter.
     */
    public int pageSize;
    /**
     * Starts at Java's default 0 until onRefreshing sets it to 1; after a refresh that returns
     * rows it is 2, so the next onLoadMore asks for page 2 and, if that page has rows, leaves it
     * at 3.
     */
    public int pageNum;

    public EnterpriseListPresenterImpl(EnterpriseListView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {
        if (!CommonUtils.isNetworkAvailable()) {
            // When offline, the view gets a toast and onComplete still runs, as on every other
            // path; pageNum is untouched.
            view.showToast6("请检查网络");
            view.onComplete();
            return;
        }
        String pageSizeStr = view.getPageSize();
        // An empty or null page-size text falls back to "5", and a null or empty keyword becomes
        // the empty string, so neither is sent as null.
        if (TextUtils.isEmpty(pageSizeStr)){
            pageSizeStr="5";
        }
        String keyword = view.getKeyword();
        if (TextUtils.isEmpty(keyword)){
            keyword="";
        }
        LoginPreferences loginPreferences = LoginPreferences.getInstance();
        pageSize = 10;
        String sessionkey = loginPreferences.getLoginSessionId();
        Call<EnterpriseAuthenticationEntity> call  = ApiClient.createSsoService().getEnterpriseAuthenticationList("http://203.0.113.10:8080/subjectCenter/sys/cmsuserenterprise/list", sessionkey, String.valueOf(pageSize), String.valueOf(pageNum),keyword,pageSizeStr);
        call.enqueue(new Callback<EnterpriseAuthenticationEntity>() {
            @Override
            public void onResponse(Call<EnterpriseAuthenticationEntity> call, Response<EnterpriseAuthenticationEntity> response) {
                try {
                    EnterpriseAuthenticationEntity result = response.body();
                    if (result != null) {
                        List<EnterpriseAuthenticationEntity.DataBean> list = result.getData();
                        if (list != null && list.size() > 0) {
                            // pageNum advances only after a non-empty page, so an empty or failed
                            // request asks for the same page again next time.
                            pageNum++;
                            view.showList(list);
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The empty case covers a null body, a null or empty data list, and anything
                // thrown inside the try, including from the view calls.
                AppExecutors.runOnMainThread(this::finishLoadMoreEmpty);
            }

            @Override
            public void onFailure(Call<EnterpriseAuthenticationEntity> call, Throwable e) {
                LogUtils.logTrace("获取企业认证列表失败：" + e.toString());
                // The throwable is logged, then the view is finished the same way as in the empty
                // case.
                AppExecutors.runOnMainThread(this::finishLoadMore);
            }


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
        if (!CommonUtils.isNetworkAvailable()) {
            view.showToast6("请检查网络");
            // resetList is guarded so that a failure there still reaches onComplete.
            try {
                view.resetList();
                view.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                view.onComplete();
            }
            return;
        }
        String pageSizeStr = view.getPageSize();
        if (TextUtils.isEmpty(pageSizeStr)){
            pageSizeStr="5";
        }
       String keyword = view.getKeyword();
        if (TextUtils.isEmpty(keyword)){
            keyword="";
        }
        LoginPreferences loginPreferences = LoginPreferences.getInstance();
        // A refresh always restarts at page 1; when that first page has rows, pageNum becomes 2
        // for the following load-more.
        pageNum = 1;
        pageSize = 10;
        String sessionkey = loginPreferences.getLoginSessionId();
        Call<EnterpriseAuthenticationEntity> call  = ApiClient.createSsoService().getEnterpriseAuthenticationList("http://203.0.113.10:8080/subjectCenter/sys/cmsuserenterprise/list", sessionkey, String.valueOf(pageSize), String.valueOf(pageNum),keyword,pageSizeStr);
        call.enqueue(new Callback<EnterpriseAuthenticationEntity>() {
            @Override
            public void onResponse(Call<EnterpriseAuthenticationEntity> call, Response<EnterpriseAuthenticationEntity> response) {
                try {
                    EnterpriseAuthenticationEntity result = response.body();
                    if (result != null) {
                        List<EnterpriseAuthenticationEntity.DataBean> list = result.getData();
                        if (list != null && list.size() > 0) {
                            pageNum++;
                            view.appendList(list);
                            view.finishRefresh();
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in onLoadMore, empty covers a null body, a null or empty list, or anything
                // thrown inside the try.
                AppExecutors.runOnMainThread(this::finishRefreshEmpty);
            }

            @Override
            public void onFailure(Call<EnterpriseAuthenticationEntity> call, Throwable e) {
                LogUtils.logTrace("获取企业认证列表失败：" + e.toString());
                AppExecutors.runOnMainThread(this::finishRefreshFailure);
            }


            // Unlike load-more, an empty or failed refresh clears the shown list, and onComplete
            // runs even if resetList throws.
            private void finishRefreshEmpty() {
                try {
                    view.resetList();
                    view.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onComplete();
                }
            }

            private void finishRefreshFailure() {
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
}
