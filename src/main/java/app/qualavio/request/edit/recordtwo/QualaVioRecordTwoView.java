/*
 * View contract for the RecordTwo list: filter getters read by the presenter, a toast, and
 * refresh-indicator controls.
 */
package app.qualavio.request.edit.recordtwo;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordTwoEntity;

public interface QualaVioRecordTwoView extends PagedListView<QualaVioRecordTwoPresenter, QualaVioRequestAddRecordTwoEntity.DataBean> {

    /**
     * Any filter getter may return null or ""; the presenter sends both as "".
     */
    String getKeyword();

    void showToast9(String text);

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
