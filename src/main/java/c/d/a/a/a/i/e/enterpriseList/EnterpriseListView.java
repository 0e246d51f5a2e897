/*
 * View callbacks the enterprise list presenter uses beyond paged-list basics: a toast, clearing
 * the list, stopping refresh, and the page-size and keyword inputs.
 */
package c.d.a.a.a.i.e.enterpriseList;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.EnterpriseAuthenticationEntity;

public interface EnterpriseListView extends PagedListView<EnterpriseListPresenter,EnterpriseAuthenticationEntity.DataBean> {

    void showToast6(String message);
    /**
     * 重置列表
     */
    void resetList();

    /**
     * 停止刷新
     */
    void finishRefresh();

    String getPageSize();

    String getKeyword();

}
