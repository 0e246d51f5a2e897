/*
 * Runs the nearby search for the view. With no network it reports an error at once. Otherwise it
 * requests map items in a box around the point on an IO thread. The result, or a fixed failure
 * message, is handed to the view on the main thread.
 */
package lib.credit.android.app.ui.service.map;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The nearby query of the home tab (HomePresenterImpl.loadNearby) for the service map.
 */
public class NearbySearchPresenterImpl implements NearbySearchPresenter {
    public final NearbySearchView view;

    public NearbySearchPresenterImpl(NearbySearchView view) {
        this.view = view;
        // Registers itself with the view, so constructing the presenter is all the wiring needed.
        view.setPresenter(this);
    }

    @Override
    public void search(double lat, double lng, String industryName, String industryCode) {
        // Checked first so that no request is made while offline.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        // Box of +/- 0.035 degrees, corners (min lng, max lat) and (max lng, min lat), items 0 to 200.
        ApiClient.createService(60).getMapItemList("", String.valueOf(lng - 0.035d), String.valueOf(lat + 0.035d),
                String.valueOf(lng + 0.035d), String.valueOf(lat - 0.035d),
                TextUtils.isEmpty(industryName) ? "" : industryName, TextUtils.isEmpty(industryCode) ? "" : industryCode,
                "企业", "0", "200")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showSearchResult, throwable -> view.showError("获取周边数据失败，请重试"));
    }
}
