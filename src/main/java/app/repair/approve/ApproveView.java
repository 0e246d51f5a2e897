/*
 * View contract for the credit-repair review screen: the unit list and its selection, the search
 * filters the presenter reads, list reset and redraw, and separate error and success callbacks for
 * unit loading, list loading and review submission.
 */
package app.repair.approve;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioApproveEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;

import java.util.List;

/**
 * 信用修复 审核 view
 */
public interface ApproveView extends PagedListView<ApprovePresenter, QualaVioApproveEntity.DataBean> {

    void showUnits(List<QualaVioUnitEntity> units);

    QualaVioUnitEntity getSelectedUnit();

    void notifyDataChanged();

    void showUnitError(String error);

    void resetList();

    String getSearchCode();

    String getSearchName();

    String getSearchStatus();

    void showError(String msg);

    void showApproveSuccess();
}
