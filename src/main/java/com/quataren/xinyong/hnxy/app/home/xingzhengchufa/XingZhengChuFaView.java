package com.quataren.xinyong.hnxy.app.home.xingzhengchufa;

import app.mvp.base.PagedListView;

import java.util.List;

/**
 * The administrative penalty list: first page through onDataLoaded, later pages through showList.
 */
public interface XingZhengChuFaView extends PagedListView<XingZhengChuFaPresenter, XingZhengChuFaEntity.DataBean> {
    void onDataLoaded(List<XingZhengChuFaEntity.DataBean> data);

    void showNoMore();

    String getSearchKeyword();

    void showMessage(String message);
}
