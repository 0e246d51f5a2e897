/*
 * Presenter type for the ranking screen; it adds nothing to ListPresenter.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang;

import app.mvp.base.ListPresenter;

public interface BaoSongPaiHangPresenter extends ListPresenter {
}
