/*
 * View contract for the request list. It extends the paged list view with submit and delete
 * results, unit display, error messages, and getters for the selected unit and search text that
 * the presenter reads.
 */
package app.qualavio.request;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;

import java.util.List;

public interface QualaVioRequestView extends PagedListView<QualaVioRequestPresenter, QualaVioRequestEntity.DataBean> {
    void onSubmitSuccess();

    void showUnits(List<QualaVioUnitEntity> entities, boolean b);

    void showError(String info);

    void onDeleteSuccess();

    QualaVioUnitEntity getCurrentUnit();

    String getSearchText();

    void showUnitError(String s);
}
