/*
 * Presenter type for the penalty detail; it adds nothing to ListPresenter.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content;

import app.mvp.base.ListPresenter;

public interface IXingZhengChuFaContentPresenter extends ListPresenter {
}
