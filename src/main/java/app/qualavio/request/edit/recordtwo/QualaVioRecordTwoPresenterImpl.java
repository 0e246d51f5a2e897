/*
 * Fetches a paged, filtered record list from a remote endpoint for a QualaVioRecordTwoView, with
 * the same flow as QualaVioRecordOnePresenterImpl but a different endpoint, service method and
 * toast method. onRefreshing resets to page 1, and onLoadMore goes on from the stored page. Both
 * collect ten filter strings from the view, replace null or empty ones with "", and enqueue a
 * Retrofit request carrying the login session id. Only a reply with a non-empty data list advances
 * pageIndex and reaches the view. Every other outcome just closes the view's loading state.
 */
package app.qualavio.request.edit.recordtwo;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordTwoEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QualaVioRecordTwoPresenterImpl implements QualaVioRecordTwoPresenter {

    private final QualaVioRecordTwoView view;
    /**
     * Next page to request. It stays 0 until the first onRefreshing sets 1, and it grows only when
     * a reply has at least one item.
     */
    private int pageIndex;
    /**
     * Reassigned to 10 before every request, so its default value of 0 is never sent.
     */
    private int pageSize;

    /**
     * Attaches itself to the view passed in, so the view's list events can reach this presenter.
     */
    public QualaVioRecordTwoPresenterImpl(QualaVioRecordTwoView repairRecordTwoView) {
        view = repairRecordTwoView;
        repairRecordTwoView.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {
        // Offline: no request is sent and pageIndex is untouched, but onComplete is still called
        // to end the load-more state.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showToast9("请检查网络");
            view.onComplete();
            return;
        }
        String from = "http://203.0.113.10:8080/subjectCenter/sys/xzcf/list";
        String keyword = view.getKeyword();
        // Both null and "" count as empty for TextUtils.isEmpty, so each filter is sent as a
        // non-null string and "" stands for no filter.
        String keyword1 = TextUtils.isEmpty(keyword) ? "" : keyword;
        String companyName = view.getCompanyName();
        String companyName1 = TextUtils.isEmpty(companyName) ? "" : companyName;
        String creditCode = view.getCreditCode();
        String creditCode1 = TextUtils.isEmpty(creditCode) ? "" : creditCode;
        String recordType = view.getRecordType();
        String recordType1 = TextUtils.isEmpty(recordType) ? "" : recordType;
        String startDate = view.getStartDate();
        String startDate1 = TextUtils.isEmpty(startDate) ? "" : startDate;
        String endDate = view.getEndDate();
        String endDate1 = TextUtils.isEmpty(endDate) ? "" : endDate;
        String status = view.getStatus();
        String status1 = TextUtils.isEmpty(status) ? "" : status;
        String handler = view.getHandler();
        String handler1 = TextUtils.isEmpty(handler) ? "" : handler;
        String remark = view.getRemark();
        String remark1 = TextUtils.isEmpty(remark) ? "" : remark;
        String region = view.getRegion();
        String region1 = TextUtils.isEmpty(region) ? "" : region;

        pageSize = 10;
        // The stored login session id is sent as the token argument.
        String tokenId = LoginPreferences.getInstance().getLoginSessionId();

        // The call is enqueued and this method returns at once. The page number in the request is
        // the pageIndex value at this moment.
        ApiClient.createSsoService().getRecordTwoList(from, tokenId, String.valueOf(pageSize), String.valueOf(pageIndex),keyword1,companyName1,creditCode1,recordType1,startDate1,endDate1,status1,handler1,remark1,region1).enqueue(new Callback<QualaVioRequestAddRecordTwoEntity>() {
            @Override
            public void onResponse(Call<QualaVioRequestAddRecordTwoEntity> call, Response<QualaVioRequestAddRecordTwoEntity> response) {
                try {
                    QualaVioRequestAddRecordTwoEntity entity = response.body();
                    // A non-2xx response yields a null body in Retrofit, so HTTP errors end up in
                    // onEmpty just like an empty list.
                    if(entity != null) {
                        List<QualaVioRequestAddRecordTwoEntity.DataBean> mlist = entity.getData();
                        if (mlist != null && mlist.size() > 0) {
                            // Example: pageIndex 2 sends page "2"; a reply with items makes it 3.
                            // An empty reply keeps it at 2, and the next load repeats page 2.
                            pageIndex++;
                            view.showList(mlist);
                            view.onComplete();
                            return;
                        }
                    }
                }catch (Exception e){
                    // Errors thrown while handling the body or the view are printed, then
                    // execution continues to the empty handling.
                    e.printStackTrace();
                }
                // onEmpty here is the anonymous Callback's private helper, posted with
                // AppExecutors.runOnMainThread, whereas the success branch updates the view
                // directly.
                AppExecutors.runOnMainThread(this::onEmpty);
            }

            @Override
            public void onFailure(Call<QualaVioRequestAddRecordTwoEntity> call, Throwable throwable) {
                // Logs a failure message with the throwable's text before the loading state is
                // cleared.
                LogUtils.logTrace("获取信用修复记录内容列表失败：" + throwable.toString());
                AppExecutors.runOnMainThread(this::onFailed);
            }

            // Load-more failure and empty results both end loading and then call
            // setRefreshing(true) on the view.
            private void onFailed() {
                view.onComplete();
                view.setRefreshing(true);
            }

            private void onEmpty() {
                view.onComplete();
                view.setRefreshing(true);
            }
        });
    }

    /**
     * Starts the list over from page 1 using the current filter values.
     */
    @Override
    public void onRefreshing() {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showToast9("请检查网络");
            // If showRefreshing throws, the exception is printed and onComplete still runs, so the
            // view's loading state is always ended.
            try {
                view.showRefreshing();
                view.onComplete();
            }catch (Exception e){
                e.printStackTrace();
                view.onComplete();
            }
            return;
        }
        String from = "http://203.0.113.10:8080/subjectCenter/sys/xzcf/list";
        String keyword = view.getKeyword();
        String keyword1 = TextUtils.isEmpty(keyword) ? "" : keyword;
        String companyName = view.getCompanyName();
        String companyName1 = TextUtils.isEmpty(companyName) ? "" : companyName;
        String creditCode = view.getCreditCode();
        String creditCode1 = TextUtils.isEmpty(creditCode) ? "" : creditCode;
        String recordType = view.getRecordType();
        String recordType1 = TextUtils.isEmpty(recordType) ? "" : recordType;
        String startDate = view.getStartDate();
        String startDate1 = TextUtils.isEmpty(startDate) ? "" : startDate;
        String endDate = view.getEndDate();
        String endDate1 = TextUtils.isEmpty(endDate) ? "" : endDate;
        String status = view.getStatus();
        String status1 = TextUtils.isEmpty(status) ? "" : status;
        String handler = view.getHandler();
        String handler1 = TextUtils.isEmpty(handler) ? "" : handler;
        String remark = view.getRemark();
        String remark1 = TextUtils.isEmpty(remark) ? "" : remark;
        String region = view.getRegion();
        String region1 = TextUtils.isEmpty(region) ? "" : region;

        // Reset only on the path that sends a request. When offline, the previous pageIndex is
        // kept.
        pageIndex = 1;
        pageSize = 10;
        String tokenId = LoginPreferences.getInstance().getLoginSessionId();

        ApiClient.createSsoService().getRecordTwoList(from, tokenId, String.valueOf(pageSize), String.valueOf(pageIndex),keyword1,companyName1,creditCode1,recordType1,startDate1,endDate1,status1,handler1,remark1,region1).enqueue(new Callback<QualaVioRequestAddRecordTwoEntity>() {
            @Override
            public void onResponse(Call<QualaVioRequestAddRecordTwoEntity> call, Response<QualaVioRequestAddRecordTwoEntity> response) {
                try {
                    QualaVioRequestAddRecordTwoEntity entity = response.body();
                    if(entity != null) {
                        List<QualaVioRequestAddRecordTwoEntity.DataBean> mlist = entity.getData();
                        if (mlist != null && mlist.size() > 0) {
                            // A successful refresh moves pageIndex from 1 to 2, the page the
                            // following onLoadMore requests.
                            pageIndex++;
                            // Refresh data goes to appendList and the refresh indicator is then
                            // hidden. How this differs from showList is defined by the view.
                            view.appendList(mlist);
                            view.hideRefreshing();
                            view.onComplete();
                            return;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                AppExecutors.runOnMainThread(this::onEmpty);
            }

            @Override
            public void onFailure(Call<QualaVioRequestAddRecordTwoEntity> call, Throwable throwable) {
                LogUtils.logTrace("获取信用修复记录内容列表失败：" + throwable.toString());
                AppExecutors.runOnMainThread(this::onFailed);
            }

            // Refresh failure and empty results are handled the same way: showRefreshing then
            // onComplete, with onComplete in the catch so it runs even when showRefreshing throws.
            private void onFailed() {
                try {
                    view.showRefreshing();
                    view.onComplete();
                }catch (Exception e){
                    e.printStackTrace();
                    view.onComplete();
                }
            }

            private void onEmpty() {
                try {
                    view.showRefreshing();
                    view.onComplete();
                }catch (Exception e){
                    e.printStackTrace();
                    view.onComplete();
                }
            }
        });
    }
}
