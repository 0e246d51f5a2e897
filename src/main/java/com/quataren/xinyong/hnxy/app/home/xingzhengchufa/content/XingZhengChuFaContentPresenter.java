/*
 * Fetches one penalty record by the view's content id and hands it to the view. Every path ends in
 * view.onComplete, so the refresh indicator always stops.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content;

import app.credit.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the record on each refresh; there is nothing more to page.
 */
public class XingZhengChuFaContentPresenter implements IXingZhengChuFaContentPresenter {
    public final IXingZhengChuFaContentView view;

    public XingZhengChuFaContentPresenter(IXingZhengChuFaContentView view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void onRefreshing() {
        // Without a network nothing is requested; the message and onComplete come at once.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showMessage("请检查网络");
            view.onComplete();
            return;
        }
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // showEntity and showMessage touch views on the UI thread.
        ApiClient.createCmsService().getXingZhengChuFaContent(view.getContentId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.showEntity(entity);
                    view.onComplete();
                }, throwable -> {
                    view.showMessage("获取详情失败");
                    view.onComplete();
                });
    }

    @Override
    public void onLoadMore() {
        // A detail has only one page, so loading more just stops the indicator.
        view.onComplete();
    }
}
