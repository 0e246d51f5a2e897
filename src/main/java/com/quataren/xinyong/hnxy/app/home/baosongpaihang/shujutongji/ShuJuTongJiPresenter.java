/*
 * Presenter type for the per-unit count screen; it adds nothing to ListPresenter.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji;

import app.mvp.base.ListPresenter;

public interface ShuJuTongJiPresenter extends ListPresenter {
}
