/*
 * Fetches one credit-repair record by id for the edit screen through an RxJava chain. The request
 * is subscribed on the io scheduler and observed on the Android main thread, where a record goes
 * to showDetail and any failure shows the same error text. No request is made while the network is
 * unavailable.
 */
package app.work.qualavio.edit;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RepairEditPresenterImpl implements RepairEditPresenter {

    public final RepairEditView view;

    public RepairEditPresenterImpl(RepairEditView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void editRepair(String id) {
        // Offline, the error is posted through AppExecutors.runOnMainThread and the method returns
        // without subscribing.
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(this::showNetworkError);
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        // The try/catch covers exceptions thrown while building or subscribing to the chain;
        // errors emitted later by the request go to the second consumer instead.
        try {
            ApiClient.createSsoService()
                    .getQualaVioDetail("http://203.0.113.10:8080/subjectCenter/sys/qualavio/edit", loginSessionId, id)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<QualaVioRequestEntity.DataBean>() {
                        @Override
                        public void accept(QualaVioRequestEntity.DataBean dataBean) throws Exception {
                            // A null record is reported with the same message as a failed request.
                            if (dataBean == null) {
                                view.showError("获取详情失败");
                                return;
                            }
                            view.showDetail(dataBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showError("获取详情失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("获取详情失败");
        }
    }


    private void showNetworkError() {
        view.showError("请检查网络");
    }

}
