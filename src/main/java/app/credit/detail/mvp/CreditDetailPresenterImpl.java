/*
 * Fetches the two halves of a credit detail record over Retrofit and hands each result, or an
 * error message, to a CreditDetailView. Each request first checks network availability, then
 * enqueues an asynchronous call built from ApiClient. The static CreditDetailActivity.sessionId is
 * read at the moment of the call as the shared session. A response counts as success only when its
 * body exists and its code is the string "1", and that body goes straight to showTopInfo or
 * showBottomInfo. The two requests are independent and may complete in either order.
 */
package app.credit.detail.mvp;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailBottomEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailTopEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditDetailPresenterImpl implements CreditDetailPresenter {

    /**
     * Both requests report to this one view, set once in the constructor.
     */
    private final CreditDetailView view;

    public CreditDetailPresenterImpl(CreditDetailView view) {
        this.view = view;
        // The view field is assigned before this call, so the view receives a presenter whose only
        // field is already set.
        this.view.attachPresenter(this);
    }

    @Override
    public void requestCreditBottomInfo(String subjectId, String businessLicense, String account) {
        // Without a network no call is made, and the view gets the error at once on the calling
        // thread.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }

        Call<CreditDetailBottomEntity> call = ApiClient.createCmsService().getCreditDetailBottom(
                CreditDetailActivity.sessionId, subjectId, businessLicense, account);
        call.enqueue(new Callback<CreditDetailBottomEntity>() {
            @Override
            public void onResponse(Call<CreditDetailBottomEntity> call, Response<CreditDetailBottomEntity> response) {
                if (response != null) {
                    CreditDetailBottomEntity entity = response.body();
                    if (entity != null) {
                        // The comparison is constant-first, so a null code falls through to the
                        // error branch instead of throwing; a code of "0" or null both end in
                        // showBottomInfoError.
                        if ("1".equals(entity.getCode())) {
                            view.showBottomInfo(entity);
                            return;
                        }
                    }
                }
                // Error reporting goes through AppExecutors.runOnMainThread, while the success
                // path above calls the view directly from the callback.
                AppExecutors.runOnMainThread(() -> showBottomInfoError());
            }

            @Override
            public void onFailure(Call<CreditDetailBottomEntity> call, Throwable t) {
                // A transport failure, where no response arrived, gets the retry message, which
                // differs from the message for a missing or unsuccessful body.
                AppExecutors.runOnMainThread(() -> showNetworkRetryError());
            }

            private void showNetworkRetryError() {
                view.showError("请检查网络后重试");
            }

            private void showBottomInfoError() {
                view.showError("获取信用信息二失败");
            }
        });
    }

    @Override
    public void requestCreditTopInfo(String subjectId, String businessLicense, String account) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        // Unlike the bottom request, a null or empty account is sent as the empty string here.
        if (TextUtils.isEmpty(account)) {
            account = "";
        }

        String finalAccount = account;
        Call<CreditDetailTopEntity> detailTopEntityCall = ApiClient.createCmsService().getCreditDetailTop(
                CreditDetailActivity.sessionId, subjectId, businessLicense, finalAccount);
        detailTopEntityCall.enqueue(new Callback<CreditDetailTopEntity>() {

            @Override
            public void onResponse(Call<CreditDetailTopEntity> call,
                                   Response<CreditDetailTopEntity> response) {
                if (response != null) {
                    CreditDetailTopEntity entity = response.body();
                    if (entity != null) {
                        if ("1".equals(entity.getCode())) {
                            view.showTopInfo(entity);
                            return;
                        }
                    }
                }

                AppExecutors.runOnMainThread(() -> showTopInfoError());
            }

            @Override
            public void onFailure(Call<CreditDetailTopEntity> call, Throwable t) {
                AppExecutors.runOnMainThread(() -> showNetworkRetryError());
            }

            private void showNetworkRetryError() {
                view.showError("请检查网络后重试");
            }

            private void showTopInfoError() {
                view.showError("获取信用信息一失败");
            }
        });
    }
}
