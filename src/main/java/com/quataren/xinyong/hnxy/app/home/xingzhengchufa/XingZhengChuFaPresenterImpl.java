/*
 * Gives PagedListPresenter the penalty search endpoint and lets it run the paging. The keyword is
 * read from the view on each fetch, so a new keyword takes effect on the next page request.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.mvp.base.PagedListPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the subjects with administrative penalty records, filtered by the view's keyword.
 */
public class XingZhengChuFaPresenterImpl extends PagedListPresenter<XingZhengChuFaEntity.DataBean> implements XingZhengChuFaPresenter {
    public final XingZhengChuFaView view;

    public XingZhengChuFaPresenterImpl(XingZhengChuFaView view) {
        super(view, "获取列表失败");
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    protected Observable<List<XingZhengChuFaEntity.DataBean>> fetchPage() {
        String keyword = view.getSearchKeyword();
        // A null keyword is sent as "", so the request never gets null. A response whose data is
        // null becomes an empty list, so the base class always receives a list.
        return ApiClient.createCmsService().getXingZhengChuFaList(TextUtils.isEmpty(keyword) ? "" : keyword,
                        String.valueOf(pageSize), String.valueOf(pageIndex))
                .map(entity -> entity.getData() == null ? new ArrayList<>() : entity.getData());
    }

    @Override
    protected void showFirstPage(List<XingZhengChuFaEntity.DataBean> data) {
        view.onDataLoaded(data);
    }

    @Override
    protected void showNoMore() {
        view.showNoMore();
    }

    @Override
    protected void showMessage(String message) {
        view.showMessage(message);
    }
}
