package com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content;

import app.mvp.base.PagedListView;

/**
 * One administrative penalty record, looked up by the id the screen was started with.
 */
public interface IXingZhengChuFaContentView extends PagedListView<IXingZhengChuFaContentPresenter, Object> {
    String getContentId();

    void showMessage(String message);

    void showEntity(XingZhengChuFaContentEntity entity);
}
