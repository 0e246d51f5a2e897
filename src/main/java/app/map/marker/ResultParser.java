/*
 * A presenter that turns one item's result string into a ResultBean.
 */
package app.map.marker;

import app.mvp.base.BasePresenter;

import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;

public interface ResultParser extends BasePresenter {

    ItemEntity.ResultBean parseResult(String result);
}
