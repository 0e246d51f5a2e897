package com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content;

import app.mvp.base.PagedListView;

/**
 * One administrative licensing record, looked up by the id the screen was started with.
 */
public interface ContentView extends PagedListView<ContentPresenter, Object> {
    String getContentId();

    void showMessage(String msg);

    void showContent(XingZhengXuKeContentEntity entity);
}
