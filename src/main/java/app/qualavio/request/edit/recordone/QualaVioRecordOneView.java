/*
 * View contract for the RecordOne list: the presenter reads filters from it, shows a toast through
 * it, and drives its refresh indicator.
 */
package app.qualavio.request.edit.recordone;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordOneEntity;

public interface QualaVioRecordOneView extends PagedListView<QualaVioRecordOnePresenter, QualaVioRequestAddRecordOneEntity.DataBean> {

    /**
     * Each filter getter may return null or ""; the presenter sends either as "".
     */
    String getKeyword();

    void showToast8(String text);

    String getCompanyName();

    String getCreditCode();

    String getRecordType();

    String getStartDate();

    String getEndDate();

    String getStatus();

    String getHandler();

    String getRemark();

    String getRegion();

    void showRefreshing();

    void hideRefreshing();
}
