package com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji;

import app.credit.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the data count per unit.
 */
public class ShuJuTongJiPresenterImpl implements ShuJuTongJiPresenter {
    public final ShuJuTongJiView view;
    public int pageSize = 10, pageIndex = 1;

    public ShuJuTongJiPresenterImpl(ShuJuTongJiView view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void onRefreshing() {
        pageIndex = 1;
        load(true);
    }

    @Override
    public void onLoadMore() {
        load(false);
    }

    private void load(boolean refresh) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showToast("请检查网络");
            if (refresh) view.showNoMoreView();
            view.onComplete();
            return;
        }
        ApiClient.createCmsService().getShuJuTongJi(String.valueOf(pageSize), String.valueOf(pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    List<ShuJuTongJiEntity> data = list == null ? new ArrayList<>() : list;
                    if (data.size() > 0) pageIndex++;
                    if (refresh) {
                        if (data.isEmpty()) view.showNoMoreView();
                        view.showData(data);
                    } else {
                        view.showList(data);
                        view.setRefreshing(data.size() < pageSize);
                    }
                    view.onComplete();
                }, throwable -> {
                    view.showToast("获取统计失败");
                    if (refresh) view.showNoMoreView();
                    view.onComplete();
                });
    }
}
