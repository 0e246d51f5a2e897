package com.quataren.xinyong.hnxy.app.home.baosongpaihang;

import app.mvp.base.PagedListView;

import java.util.List;

/**
 * The data submission ranking; getPage gives the ranking type (1 units, 2 counties).
 */
public interface BaoSongPaiHangView extends PagedListView<BaoSongPaiHangPresenter, BaoSongPaiHangEntity> {
    void showData(List<BaoSongPaiHangEntity> retData);

    void showNoMoreView();

    int getPage();

    void showToast(String msg);
}
