/*
 * Loads the home screen's banners, news and nearby businesses and hands each result or failure to
 * the view. Every load first checks the network and stops with a message if it is down. Banners
 * and nearby items come through RxJava streams run on an io thread and observed on the main
 * thread, while news uses a Retrofit Callback. Each kind of data has its own error method on the
 * view, so a failure in one load leaves the others untouched.
 */
package app.home.mvp;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.home.entity.BannerEntity;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListEntity;
import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenterImpl implements HomePresenter {
    public final HomeView view;
    /**
     * Registers itself with the view during construction, so the view has its presenter as soon as
     * this object exists.
     */
    public HomePresenterImpl(HomeView view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void loadNearby(double lon, double lat, String membersCode, String membersName) {
        boolean networkAvailable = CommonUtils.isNetworkAvailable();
        if (!networkAvailable) {
            view.showError("请检查网络");
            return;
        }
        // Upper bound of the requested range; it is sent with 0 as the last two query arguments.
        short end = 200;
        String memCode = membersCode;
        // A null or empty member code or name is sent as an empty string, so the request never
        // carries null.
        if (TextUtils.isEmpty(membersCode)) {
            memCode = "";
        }
        String memName = membersName;
        if (TextUtils.isEmpty(membersName)) {
            memName = "";
        }
        // Search box of +/- 0.035 degrees around the given point
        String minLatStr = String.valueOf(lat - 0.035d);
        String maxLngStr = String.valueOf(lon + 0.035d);
        String maxLatStr = String.valueOf(lat + 0.035d);
        String minLngStr = String.valueOf(lon - 0.035d);
        // Corners go as (min lng, max lat) and (max lng, min lat). For example, lat 34.75 gives
        // roughly 34.715 and 34.785.
        ApiClient.createService(60).getMapItemList("", minLngStr, maxLatStr, maxLngStr, minLatStr, memCode, memName,
                "企业", String.valueOf(0), String.valueOf(end))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ItemEntity>() {
                    // Runs on the main thread because of observeOn, so the view can be touched
                    // directly; a null item is reported the same way as a failed request.
                    @Override
                    public void accept(ItemEntity itemEntity) throws Exception {
                        if (itemEntity == null) {
                            view.showError("获取周边数据失败，请重试");
                            return;
                        }
                        view.showNearby(itemEntity);
                    }
                }, new Consumer<Throwable>() {
                    // Network and parsing errors end up here with the same message as a null
                    // result.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError("获取周边数据失败，请重试");
                    }
                });
    }

    @Override
    public void loadNews() {
        boolean networkAvailable = CommonUtils.isNetworkAvailable();
        if (!networkAvailable) {
            view.showNewsError("请检查网络");
            return;
        }
        // Unlike the other loads this uses enqueue, and Retrofit delivers the callback on the
        // Android main thread.
        ApiClient.createCmsService().getArticleList("http://203.0.113.10:8080/articleApp.sp?act=index&", "20151118000021",
                "", "", "5", "1", "1", "0").enqueue(new Callback<List<BaseNewsListEntity>>() {
                    @Override
                    public void onResponse(Call<List<BaseNewsListEntity>> call, Response<List<BaseNewsListEntity>> response) {
                        // A non-success response gives a null body, which falls into the
                        // empty-list check below; the catch also turns any exception thrown by the
                        // view into the same error.
                        try {
                            List<BaseNewsListEntity> list = response.body();
                            if (list == null || list.size() <= 0) {
                                view.showNewsError("更新信用动态失败");
                                return;
                            }
                            // Only the first element is used and its nested list holds the news
                            // items; an empty nested list is still passed on.
                            BaseNewsListEntity baseNewsListEntity = list.get(0);
                            if (baseNewsListEntity == null) {
                                view.showNewsError("更新信用动态失败");
                                return;
                            }
                            List<BaseNewsListEntity.ListBean> list2 = baseNewsListEntity.getList();
                            if (list2 == null) {
                                view.showNewsError("更新信用动态失败");
                                return;
                            }
                            view.showNews(list2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showNewsError("更新信用动态失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BaseNewsListEntity>> call, Throwable throwable) {
                        view.showNewsError("更新信用动态失败");
                    }
                });
    }

    @Override
    public void loadBanners() {
        boolean networkAvailable = CommonUtils.isNetworkAvailable();
        if (!networkAvailable) {
            view.showBannerError("请检查网络");
            return;
        }
        try {
            // The try only covers building and subscribing; errors inside the stream reach the
            // Throwable consumer instead.
            ApiClient.createCmsService().getBannerList("lunbotu", "5", "1").subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<BannerEntity>>() {
                        @Override
                        public void accept(List<BannerEntity> list) throws Exception {
                            if (list == null) {
                                // Banner failures pass an empty message, unlike the offline case
                                // above.
                                view.showBannerError("");
                                return;
                            }
                            view.showBanners(list);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showBannerError("");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showBannerError("");
        }
    }
}
