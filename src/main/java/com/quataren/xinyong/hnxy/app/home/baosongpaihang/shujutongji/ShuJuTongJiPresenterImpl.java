/*
 * Gives PagedListPresenter the per-unit count endpoint and lets it run the paging. First-page,
 * no-more and message events are forwarded to the count view.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji;

import app.credit.api.ApiClient;
import app.mvp.base.PagedListPresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pages the data count per unit.
 */
public class ShuJuTongJiPresenterImpl extends PagedListPresenter<ShuJuTongJiEntity> implements ShuJuTongJiPresenter {
    public final ShuJuTongJiView view;

    public ShuJuTongJiPresenterImpl(ShuJuTongJiView view) {
        super(view, "获取统计失败");
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    protected Observable<List<ShuJuTongJiEntity>> fetchPage() {
        // Unlike the ranking there is no type argument: only the base class's page size and index,
        // sent as strings.
        return ApiClient.createCmsService().getShuJuTongJi(String.valueOf(pageSize), String.valueOf(pageIndex));
    }

    @Override
    protected void showFirstPage(List<ShuJuTongJiEntity> data) {
        view.showData(data);
    }

    @Override
    protected void showNoMore() {
        view.showNoMoreView();
    }

    @Override
    protected void showMessage(String message) {
        view.showToast(message);
    }
}
