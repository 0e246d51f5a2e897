/*
 * Presenter type for the penalty list; it adds nothing to ListPresenter.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa;

import app.mvp.base.ListPresenter;

public interface XingZhengChuFaPresenter extends ListPresenter {
}
