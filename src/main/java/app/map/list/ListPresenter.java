/*
 * Loads map items inside a small latitude/longitude box around the view's current position, one
 * page at a time, and hands the results to a MapListView. Both loaders read position, keyword and
 * category from the view, send the same box to ApiClient.createCmsService().getMapItemList, and
 * call back on the main thread. onRefreshing resets pageIndex to 0 and passes the page to
 * appendList. onLoadMore keeps the current pageIndex and passes the page to showList. Every path,
 * including no network, a null response, a request error or a synchronous exception, ends by
 * calling view.onComplete().
 */
package app.map.list;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ListPresenter implements app.mvp.base.ListPresenter {

    public final MapListView view;

    /**
     * Zero-based page number sent with the next request and shared by both loaders. It is raised
     * only in a success callback, on the main thread, when the page holds at least one item, so an
     * empty page leaves it unchanged and the same page is requested again next time.
     */
    public int pageIndex = 0;

    /**
     * Sent as text with every request as the page size.
     */
    public final int pageSize = 200;

    /**
     * The constructor registers this presenter with the view, so the view can call onLoadMore and
     * onRefreshing afterwards.
     */
    public ListPresenter(MapListView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {

        // With no network this loader ends quietly, showing no error message.
        if (!CommonUtils.isNetworkAvailable()) {
            view.onComplete();
            view.setRefreshing(true);
            return;
        }

        double lng = view.getLongitude();
        double lat = view.getLatitude();
        String keyword = view.getKeyword();
        // A null or empty keyword or category is sent as an empty string, never as null.
        if (TextUtils.isEmpty(keyword)) keyword = "";
        String category = view.getCategory();
        if (TextUtils.isEmpty(category)) category = "";
        // Search box of roughly 0.035 degrees around the current position
        String downLat = String.valueOf(lat - 0.035);
        // For example, a latitude of 30.0 and a longitude of 120.0 give downLat near 29.965, upLat
        // near 30.035, leftLng near 120.035 and rightLng near 119.965. The box spans 0.07 degrees
        // on each axis, and String.valueOf may add trailing floating-point digits.
        String leftLng = String.valueOf(lng + 0.035);
        String upLat = String.valueOf(lat + 0.035);
        String rightLng = String.valueOf(lng - 0.035);

        try {
            String type = "企业";
            // The request runs on the io scheduler, and results are delivered on the Android main
            // thread so the callbacks can update the view directly.
            ApiClient.createCmsService().getMapItemList("", rightLng, upLat, leftLng, downLat,
                            keyword, category, type, String.valueOf(pageIndex), String.valueOf(pageSize))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                            new Consumer<ItemEntity>() {
                                                @Override
                                                public void accept(ItemEntity items) throws Exception {
                                                    List<ItemEntity.ResultBean> list;
                                                    // A null entity only finishes the load; the list is
                                                    // left unchanged.
                                                    if (items != null) {
                                                        list = items.getResult();
                                                        // A null or empty result list is replaced by an
                                                        // empty list, so the view always receives a non-null
                                                        // list.
                                                        if (list != null && list.size() > 0) {
                                                            pageIndex++;
                                                        } else {
                                                            list = new ArrayList<>();
                                                        }
                                                        view.showList(list);
                                                        view.onComplete();
                                                        view.setRefreshing(true);
                                                    } else {
                                                        view.onComplete();
                                                        view.setRefreshing(true);
                                                    }
                                                }
                                            },
                                            new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    view.onComplete();
                                                    view.setRefreshing(true);
                                                }
                                            }
                            );
        } catch (Exception e) {
            e.printStackTrace();
            view.onComplete();
            view.setRefreshing(true);
        }
    }

    @Override
    public void onRefreshing() {

        // Unlike onLoadMore, a refresh without network shows a message before finishing.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            view.onComplete();
            return;
        }

        double lng = view.getLongitude();
        double lat = view.getLatitude();
        String keyword = view.getKeyword();
        if (TextUtils.isEmpty(keyword)) keyword = "";
        String category = view.getCategory();
        if (TextUtils.isEmpty(category)) category = "";
        String downLat = String.valueOf(lat - 0.035);
        String leftLng = String.valueOf(lng + 0.035);
        String upLat = String.valueOf(lat + 0.035);
        String rightLng = String.valueOf(lng - 0.035);

        // The reset happens before the request, so a refresh always asks for the first page,
        // whatever earlier loads left behind.
        pageIndex = 0;
        try {
            String type = "企业";
            // Same request as onLoadMore, except that disposal of the subscription also runs on
            // the io scheduler.
            ApiClient.createCmsService().getMapItemList("", rightLng, upLat, leftLng, downLat,
                            keyword, category, type, String.valueOf(pageIndex), String.valueOf(pageSize))
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                            new Consumer<ItemEntity>() {
                                                @Override
                                                public void accept(ItemEntity items) throws Exception {
                                                    List<ItemEntity.ResultBean> list;
                                                    if (items != null) {
                                                        list = items.getResult();
                                                        if (list != null && list.size() > 0) {
                                                            pageIndex++;
                                                        } else {
                                                            list = new ArrayList<>();
                                                        }
                                                        // A successful page, even an empty one, goes to
                                                        // appendList. onComplete then runs for both null and
                                                        // non-null entities.
                                                        view.appendList(list);
                                                    } else {
                                                        // A null entity and a request error both show the
                                                        // same message.
                                                        view.showError("更多列表加载失败，请重试");
                                                    }
                                                    view.onComplete();
                                                }
                                            },
                                            new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    view.showError("更多列表加载失败，请重试");
                                                    view.onComplete();
                                                }
                                            }
                            );
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("更多列表加载失败，请重试");
            view.onComplete();
        }
    }
}
