/*
 * Drives the paged list of credit-repair statistics by reading the keyword, status and type
 * filters from the attached view and requesting one page of ten records with the stored login
 * session id. onRefreshing restarts at page 1, while onLoadMore requests whatever page pageNum
 * currently holds. Both advance pageNum only after a non-empty page arrives, so they share that
 * counter and a refresh normally runs first. Offline, empty and failed results all end with
 * view.onComplete, and the refresh variants also clear the list.
 */
package app.work.qualavio.census;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRecordCensusEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairCensusPresenterImpl implements RepairCensusPresenter {

    public final RepairCensusView view;
    /**
     * Set to 10 right before every request and used only as the page-size argument.
     */
    public int pageSize;
    /**
     * Next page to request: 0 until onRefreshing sets it to 1, then one more per non-empty page; a
     * refresh asks for page 1, its success sets 2, and the next onLoadMore asks for page 2.
     */
    public int pageNum;

    /**
     * Registers itself with the view during construction, so the view has its presenter before any
     * load call.
     */
    public RepairCensusPresenterImpl(RepairCensusView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {
        // Offline, no request is made: the error text is shown, loading is ended and pageNum stays
        // as it was.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            view.onComplete();
            return;
        }

        String keyword = view.getKeyword();
        // TextUtils.isEmpty is true for null as well as "", so a missing filter is sent as an
        // empty string, never null; status and type below are handled the same way.
        keyword = TextUtils.isEmpty(keyword) ? "" : keyword;

        String status = view.getStatus();
        status = TextUtils.isEmpty(status) ? "" : status;

        String type = view.getType();
        type = TextUtils.isEmpty(type) ? "" : type;

        pageSize = 10;

        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();

        String finalKeyword = keyword;
        String finalStatus = status;
        String finalType = type;
        // Asynchronous request whose string arguments are session id, page size, page number,
        // keyword, status and type, in that order.
        ApiClient.createSsoService().getQualaVioRecordCensusList("http://203.0.113.10:8080/subjectCenter/sys/qualavio/repairlist", loginSessionId, String.valueOf(pageSize), String.valueOf(pageNum), finalKeyword, finalStatus, finalType)
                .enqueue(new Callback<QualaVioRecordCensusEntity>() {
                    @Override
                    public void onResponse(Call<QualaVioRecordCensusEntity> call, Response<QualaVioRecordCensusEntity> response) {
                        try {
                            QualaVioRecordCensusEntity censusEntity = response.body();
                            if (censusEntity != null) {
                                List<QualaVioRecordCensusEntity.DataBean> content = censusEntity.getData();
                                // Only a non-empty page advances pageNum and reaches the view; a
                                // null body, null data, an empty list or an exception thrown here
                                // all fall through to handleEmpty.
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
                        AppExecutors.runOnMainThread(RepairCensusPresenterImpl.this::handleEmpty);
                    }

                    @Override
                    public void onFailure(Call<QualaVioRecordCensusEntity> call, Throwable t) {
                        LogUtils.logTrace("获取信用修复记录统计列表失败：" + t.toString());
                        //回退到主线程
                        AppExecutors.runOnMainThread(RepairCensusPresenterImpl.this::handleFailure);
                    }
                });

    }

    /**
     * End of a load-more that produced nothing: stops loading and calls setRefreshing(true),
     * leaving the shown rows and pageNum untouched; handleFailure repeats these steps for a failed
     * request.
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
     * Refresh produced nothing: clears the list, and the catch calls onComplete again so loading
     * still ends if clearList throws; handleRefreshFailure repeats these steps.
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
        // An offline refresh clears the rows already shown, and pageNum is not reset on this path.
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
        keyword = TextUtils.isEmpty(keyword) ? "" : keyword;

        String status = view.getStatus();
        status = TextUtils.isEmpty(status) ? "" : status;

        String type = view.getType();
        type = TextUtils.isEmpty(type) ? "" : type;


        // Reset before the request, so a refresh always asks for page 1 whatever earlier load-more
        // calls did.
        pageNum = 1;
        pageSize = 10;

        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();


        String finalKeyword = keyword;
        String finalStatus = status;
        String finalType = type;
        ApiClient.createSsoService().getQualaVioRecordCensusList("http://203.0.113.10:8080/subjectCenter/sys/qualavio/repairlist", loginSessionId, String.valueOf(pageSize), String.valueOf(pageNum), finalKeyword, finalStatus, finalType)
                .enqueue(new Callback<QualaVioRecordCensusEntity>() {
                    @Override
                    public void onResponse(Call<QualaVioRecordCensusEntity> call, Response<QualaVioRecordCensusEntity> response) {
                        try {
                            QualaVioRecordCensusEntity censusEntity = response.body();
                            if (censusEntity != null) {
                                List<QualaVioRecordCensusEntity.DataBean> content = censusEntity.getData();
                                // On a non-empty first page pageNum becomes 2 and the rows go to
                                // appendList then notifyDataChanged; anything else ends in
                                // handleRefreshEmpty.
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
                        AppExecutors.runOnMainThread(RepairCensusPresenterImpl.this::handleRefreshEmpty);
                    }

                    @Override
                    public void onFailure(Call<QualaVioRecordCensusEntity> call, Throwable t) {
                        LogUtils.logTrace("获取信用修复记录统计列表失败：" + t.toString());
                        //回退到主线程
                        AppExecutors.runOnMainThread(RepairCensusPresenterImpl.this::handleRefreshFailure);
                    }
                });

    }

}
