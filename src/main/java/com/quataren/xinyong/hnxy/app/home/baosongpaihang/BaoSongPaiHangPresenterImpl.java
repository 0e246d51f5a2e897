package com.quataren.xinyong.hnxy.app.home.baosongpaihang;

import app.credit.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the ranking of the type the view gives.
 */
public class BaoSongPaiHangPresenterImpl implements BaoSongPaiHangPresenter {
    public final BaoSongPaiHangView view;
    public int pageSize = 10, pageIndex = 1;

    public BaoSongPaiHangPresenterImpl(BaoSongPaiHangView view) {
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
        ApiClient.createCmsService().getBaoSongPaiHang(String.valueOf(view.getPage()), String.valueOf(pageSize), String.valueOf(pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    List<BaoSongPaiHangEntity> data = list == null ? new ArrayList<>() : list;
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
                    view.showToast("获取排行失败");
                    if (refresh) view.showNoMoreView();
                    view.onComplete();
                });
    }
}
