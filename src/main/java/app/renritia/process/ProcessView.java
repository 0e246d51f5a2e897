/*
 * Contract for the objection list screen: it supplies the keyword, time text and selected unit
 * used as filters, shows units and errors, and manages the paged list.
 */
package app.renritia.process;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaUnitEntity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.DissentProcessEntity;

import java.util.List;

public interface ProcessView extends PagedListView<ProcessPresenter, DissentProcessEntity.DataBean> {
	void showError(String message);
	void showUnits(List<RenriTiaUnitEntity> unitBeanList);
	String getKeyword();
	String getSearchText();
    RenriTiaUnitEntity getSelectedUnit();
	void showLoadMoreError(String message);
    void clearList();
    void notifyDataChanged();
}
