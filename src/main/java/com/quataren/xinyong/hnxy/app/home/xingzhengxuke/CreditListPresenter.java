package com.quataren.xinyong.hnxy.app.home.xingzhengxuke;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.mvp.base.ListPresenter;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the subjects with administrative licensing records, filtered by the view's keyword.
 */
public class CreditListPresenter implements ListPresenter {
    public final CreditListView view;
    public int pageSize = 10, pageIndex = 1;

    public CreditListPresenter(CreditListView view) {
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
            view.showMessage("请检查网络");
            if (refresh) view.showNoMore();
            view.onComplete();
            return;
        }
        String keyword = view.getKeyword();
        ApiClient.createCmsService().getXingZhengXuKeList(TextUtils.isEmpty(keyword) ? "" : keyword,
                        String.valueOf(pageSize), String.valueOf(pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    List<XingZhengXuKeEntity.DataBean> data = entity.getData();
                    if (data == null) data = new ArrayList<>();
                    if (data.size() > 0) pageIndex++;
                    if (refresh) {
                        if (data.isEmpty()) view.showNoMore();
                        view.onDataLoaded(data);
                    } else {
                        view.showList(data);
                        view.setRefreshing(data.size() < pageSize);
                    }
                    view.onComplete();
                }, throwable -> {
                    view.showMessage("获取列表失败");
                    if (refresh) view.showNoMore();
                    view.onComplete();
                });
    }
}
