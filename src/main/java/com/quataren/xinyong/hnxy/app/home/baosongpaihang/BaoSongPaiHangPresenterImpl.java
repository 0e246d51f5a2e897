/*
 * Gives PagedListPresenter the ranking endpoint and lets it run the paging. First-page, no-more
 * and message events are forwarded to the ranking view's own methods.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang;

import app.credit.api.ApiClient;
import app.mvp.base.PagedListPresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pages the ranking of the type the view gives.
 */
public class BaoSongPaiHangPresenterImpl extends PagedListPresenter<BaoSongPaiHangEntity> implements BaoSongPaiHangPresenter {
    public final BaoSongPaiHangView view;

    public BaoSongPaiHangPresenterImpl(BaoSongPaiHangView view) {
        super(view, "获取排行失败");
        this.view = view;
        // The view gets this presenter back through attachPresenter, so a live view must be passed
        // in.
        this.view.attachPresenter(this);
    }

    @Override
    protected Observable<List<BaoSongPaiHangEntity>> fetchPage() {
        // All arguments go as strings: the ranking type from view.getPage(), then the base class's
        // page size and index. For example, type 2, size 10 and index 1 are sent as "2", "10",
        // "1".
        return ApiClient.createCmsService().getBaoSongPaiHang(String.valueOf(view.getPage()), String.valueOf(pageSize), String.valueOf(pageIndex));
    }

    @Override
    protected void showFirstPage(List<BaoSongPaiHangEntity> data) {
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
