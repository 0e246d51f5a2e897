/*
 * Fetches one licensing record by the view's content id and shows it. Each path, including the
 * no-network one, finishes with view.onComplete so the refresh indicator stops.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content;

import app.credit.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the record on each refresh; there is nothing more to page.
 */
public class ContentPresenterImpl implements ContentPresenter {
    public final ContentView view;

    public ContentPresenterImpl(ContentView view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void onRefreshing() {
        // With no network the request is skipped and the refresh ends at once.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showMessage("请检查网络");
            view.onComplete();
            return;
        }
        // The request runs on the io scheduler and results arrive on the main thread, where
        // showContent can update views.
        ApiClient.createCmsService().getXingZhengXuKeContent(view.getContentId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.showContent(entity);
                    view.onComplete();
                }, throwable -> {
                    view.showMessage("获取详情失败");
                    view.onComplete();
                });
    }

    @Override
    public void onLoadMore() {
        // A single record has nothing more to page, so this only stops the indicator.
        view.onComplete();
    }
}
