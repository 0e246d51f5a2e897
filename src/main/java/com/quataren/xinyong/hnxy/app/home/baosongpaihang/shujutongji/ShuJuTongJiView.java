/*
 * View side of the per-unit count list, called from ShuJuTongJiPresenterImpl's paging callbacks.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji;

import app.mvp.base.PagedListView;

import java.util.List;

/**
 * The data count per unit.
 */
public interface ShuJuTongJiView extends PagedListView<ShuJuTongJiPresenter, ShuJuTongJiEntity> {
    void showData(List<ShuJuTongJiEntity> retData);

    void showNoMoreView();

    void showToast(String msg);
}
