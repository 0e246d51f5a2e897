/*
 * Loads the credit-repair statistics detail list page by page, following the same paging and
 * completion flow as the statistics list but filtered by one keyword read from the view. The
 * keyword is required: when it is null or empty, no request is sent and the view shows its empty
 * layout. onRefreshing resets pageNum to 1, onLoadMore uses the current pageNum, and only a
 * non-empty page adds one to it. Empty or failed results end with view.onComplete, and the refresh
 * path also clears the list.
 */
package app.work.qualavio.census.detail;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.mvp.base.ListPresenter;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRecordCensusDetailEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the generic ListPresenter directly, with no dedicated detail presenter interface.
 */
public class RepairCensusDetailPresenterImpl implements ListPresenter {

    public final RepairCensusDetailView view;
    public int pageSize;
    /**
     * Starts at 0 until onRefreshing sets it to 1; after a successful refresh it is 2, so the next
     * load-more requests page 2.
     */
    public int pageNum;

    public RepairCensusDetailPresenterImpl(RepairCensusDetailView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {
        // The network check runs before the keyword is read, so the offline message appears even
        // when no keyword was entered.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            view.onComplete();
            return;
        }

        String keyword = view.getKeyword();
        // With no keyword there is nothing to search: loading stops, setRefreshing(true) is called
        // and the empty layout appears, with no request sent and pageNum unchanged.
        if (TextUtils.isEmpty(keyword)) {
            view.onComplete();
            view.setRefreshing(true);
            view.showEmptyState();
            return;
        }
        pageSize = 10;

        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();


        // Asynchronous request with session id, page size, page number and keyword as strings; the
        // keyword is already known to be non-empty here.
        ApiClient.createSsoService().getQualaVioRecordCensusDetailList("http://203.0.113.10:8080/subjectCenter/sys/qualavio/checklist", loginSessionId, String.valueOf(pageSize), String.valueOf(pageNum), keyword)
                .enqueue(new Callback<QualaVioRecordCensusDetailEntity>() {
                    @Override
                    public void onResponse(Call<QualaVioRecordCensusDetailEntity> call, Response<QualaVioRecordCensusDetailEntity> response) {
                        try {
                            QualaVioRecordCensusDetailEntity censusEntity = response.body();
                            if (censusEntity != null) {
                                List<QualaVioRecordCensusDetailEntity.DataBean> content = censusEntity.getData();
                                // A null body, null data, an empty list or a thrown exception all
                                // skip this block and end in handleEmpty, so pageNum moves only on
                                // real data.
                                if (content != null && content.size() > 0) {
                                    pageNum++;
                                    view.showList(content);
                                    view.onComplete();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //回退到主线程
                        AppExecutors.runOnMainThread(RepairCensusDetailPresenterImpl.this::handleEmpty);
                    }

                    @Override
                    public void onFailure(Call<QualaVioRecordCensusDetailEntity> call, Throwable t) {
                        LogUtils.logTrace("获取信用修复记录统计详情列表失败：" + t.toString());
                        //回退到主线程
                        AppExecutors.runOnMainThread(RepairCensusDetailPresenterImpl.this::handleFailure);
                    }
                });

    }

    /**
     * Empty load-more result keeps the current rows and pageNum; handleFailure repeats these steps
     * for a failed request.
     */
    private void handleEmpty() {
        view.onComplete();
        view.setRefreshing(true);
    }

    private void handleFailure() {
        view.onComplete();
        view.setRefreshing(true);
    }

    /**
     * Refresh produced nothing: clears the list, and the catch repeats onComplete so loading ends
     * even if clearList throws; handleRefreshFailure does the same.
     */
    private void handleRefreshEmpty() {
        try {
            view.clearList();
            view.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            view.onComplete();
        }
    }

    private void handleRefreshFailure() {
        try {
            view.clearList();
            view.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            view.onComplete();
        }
    }


    @Override
    public void onRefreshing() {
        // Offline refresh clears the displayed rows and ends loading without touching pageNum.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            try {
                view.clearList();
                view.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                view.onComplete();
            }
            return;
        }

        String keyword = view.getKeyword();
        // Without a keyword a refresh clears the list and shows the empty layout before any
        // request is made.
        if (TextUtils.isEmpty(keyword)) {
            view.clearList();
            view.onComplete();
            view.showEmptyState();
            return;
        }
        // Reset ahead of the request so that every refresh asks for page 1 with a page size of 10.
        pageNum = 1;
        pageSize = 10;
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        ApiClient.createSsoService().getQualaVioRecordCensusDetailList("http://203.0.113.10:8080/subjectCenter/sys/qualavio/checklist", loginSessionId, String.valueOf(pageSize), String.valueOf(pageNum), keyword)
                .enqueue(new Callback<QualaVioRecordCensusDetailEntity>() {
                    @Override
                    public void onResponse(Call<QualaVioRecordCensusDetailEntity> call, Response<QualaVioRecordCensusDetailEntity> response) {
                        try {
                            QualaVioRecordCensusDetailEntity censusEntity = response.body();
                            if (censusEntity != null) {
                                List<QualaVioRecordCensusDetailEntity.DataBean> content = censusEntity.getData();
                                // First page found: pageNum becomes 2, the rows go through
                                // appendList then notifyDataChanged, and onComplete ends loading.
                                if (content != null && content.size() > 0) {
                                    pageNum++;
                                    view.appendList(content);
                                    view.notifyDataChanged();
                                    view.onComplete();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //回退到主线程
                        AppExecutors.runOnMainThread(RepairCensusDetailPresenterImpl.this::handleRefreshEmpty);
                    }

                    @Override
                    public void onFailure(Call<QualaVioRecordCensusDetailEntity> call, Throwable t) {
                        LogUtils.logTrace("获取信用修复记录统计详情列表失败：" + t.toString());
                        //回退到主线程
                        AppExecutors.runOnMainThread(RepairCensusDetailPresenterImpl.this::handleRefreshFailure);
                    }
                });

    }

}
