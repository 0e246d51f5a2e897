/*
 * Presenter for the personal credit screen. A refresh validates the inputs the view supplies,
 * fetches the user's personal certification record, then loads credit entries and shows them
 * together with the certification values. The steps form a chain: the CertificationService
 * callback starts the RxJava request, so credit data is requested only after certification data
 * arrives. Failures at every stage are reported through view.showError, and there is no paging.
 */
package app.credit.login.person;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.mvp.base.ListPresenter;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.verify.request.CertificationService;

import com.quataren.xinyong.hnxy.app.me.gerenxinyong.GeRenXinYongEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PersonalCreditPresenter implements ListPresenter {
    /**
     * Set once; the constructor attaches this presenter to it so the view can trigger refreshes.
     */
    public final PersonalCreditView view;

    public PersonalCreditPresenter(PersonalCreditView view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {
        // Load-more has nothing to fetch, so it completes and stops the refresh indicator.
        view.onComplete();
        view.setRefreshing(false);
    }

    @Override
    public void onRefreshing() {
        // Checks run in order: network, name, ID card, then subject id. The first failure shows
        // its message, ends the refresh and stops.
        boolean netWorkAvailable = CommonUtils.isNetworkAvailable();
        if (!netWorkAvailable) {
            view.showError("请检查网络");
            view.onComplete();
            return;
        }
        String name = view.getName();
        if (TextUtils.isEmpty(name)) {
            view.showError("姓名为空");
            view.onComplete();
            return;
        }
        String idCardNo = view.getIdCard();
        if (TextUtils.isEmpty(idCardNo)) {
            view.showError("身份证号为空");
            view.onComplete();
            return;
        }
        String id = view.getSubjectId();
        if (TextUtils.isEmpty(id)) {
            view.showError("ID为空");
            view.onComplete();
            return;
        }
        // The refresh state ends before the request, and progress is shown with showLoading
        // instead. A later failure therefore only calls showError.
        view.onComplete();
        view.showLoading();
        // The certification lookup must succeed before credit data is requested; its error message
        // goes straight to the view.
        CertificationService.getGeRenRenZheng(new CertificationService.PersonalCertCallback() {
            @Override
            public void onPersonalStatusError(String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onPersonalStatusLoaded(String certAuthTime, String certification, String companyName,
                                             String who, String idType, String idNum,
                                             String bankNo, String bankName, String bankCity, String registMobileNo,
                                             String sex, String birthday, String bankProv, String careerType,
                                             String duty, String company, String age,
                                             String lastCertificationTime, String order, String cardStatus,
                                             String otherCard, String situation230, String smId) {
                // The session id is read when the certification result arrives, not when the
                // refresh starts.
                String sessionId = LoginPreferences.getInstance().getLoginSessionId();
                try {
                    // Network work runs on the io scheduler and results come back on the Android
                    // main thread, so both consumers may touch the view directly.
                    ApiClient.createCmsService().getGeRenXinYong(sessionId, name, idCardNo, id)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<GeRenXinYongEntity>>() {
                                @Override
                                public void accept(List<GeRenXinYongEntity> geRenXinYongEntityList) throws Exception {
                                    // Only a non-empty list counts as success. A null list, an
                                    // empty list and a stream error all show the same message.
                                    if (geRenXinYongEntityList != null) {
                                        if (geRenXinYongEntityList.size() > 0) {
                                            // The list is shown with all twenty-three
                                            // certification values, passed in the order received.
                                            view.showResult(geRenXinYongEntityList,
                                                    certAuthTime, certification, companyName,
                                                    who, idType, idNum,
                                                    bankNo, bankName, bankCity, registMobileNo,
                                                    sex, birthday, bankProv, careerType,
                                                    duty, company, age,
                                                    lastCertificationTime, order, cardStatus,
                                                    otherCard, situation230, smId);
                                        } else {
                                            view.showError("获取个人信用信息失败");
                                        }
                                    } else {
                                        view.showError("获取个人信用信息失败");
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    view.showError("获取个人信用信息失败");
                                }
                            });
                } catch (Exception e) {
                    // Covers exceptions thrown synchronously while creating the service or the
                    // call chain; the message matches the other failure paths.
                    e.printStackTrace();
                    view.showError("获取个人信用信息失败");
                }
            }
        });
    }
}
