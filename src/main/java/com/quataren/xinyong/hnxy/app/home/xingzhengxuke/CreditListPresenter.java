/*
 * Gives PagedListPresenter the licensing search endpoint and lets it run the paging. The keyword
 * comes from the view on each fetch. This class implements no presenter interface of its own;
 * CreditListView accepts any ListPresenter.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.mvp.base.PagedListPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the subjects with administrative licensing records, filtered by the view's keyword.
 */
public class CreditListPresenter extends PagedListPresenter<XingZhengXuKeEntity.DataBean> {
    public final CreditListView view;

    public CreditListPresenter(CreditListView view) {
        super(view, "获取列表失败");
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    protected Observable<List<XingZhengXuKeEntity.DataBean>> fetchPage() {
        String keyword = view.getKeyword();
        // A null keyword is sent as "". Null data in the response becomes an empty list, so the
        // base class never receives null.
        return ApiClient.createCmsService().getXingZhengXuKeList(TextUtils.isEmpty(keyword) ? "" : keyword,
                        String.valueOf(pageSize), String.valueOf(pageIndex))
                .map(entity -> entity.getData() == null ? new ArrayList<>() : entity.getData());
    }

    @Override
    protected void showFirstPage(List<XingZhengXuKeEntity.DataBean> data) {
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
