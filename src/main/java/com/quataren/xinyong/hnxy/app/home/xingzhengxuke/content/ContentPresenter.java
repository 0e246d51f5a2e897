/*
 * Presenter type for the licensing detail; it adds nothing to ListPresenter.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content;

import app.mvp.base.ListPresenter;

public interface ContentPresenter extends ListPresenter {
}
