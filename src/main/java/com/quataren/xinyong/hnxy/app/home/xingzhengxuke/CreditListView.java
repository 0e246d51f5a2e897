package com.quataren.xinyong.hnxy.app.home.xingzhengxuke;

import app.mvp.base.ListPresenter;
import app.mvp.base.PagedListView;

import java.util.List;

/**
 * The administrative licensing list: first page through onDataLoaded, later pages through showList.
 */
public interface CreditListView extends PagedListView<ListPresenter, XingZhengXuKeEntity.DataBean> {
    void onDataLoaded(List<XingZhengXuKeEntity.DataBean> dataList);

    void showNoMore();

    String getKeyword();

    void showMessage(String message);
}
