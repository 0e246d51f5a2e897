/*
 * Screen contract for the credit-repair statistics list: besides paging it supplies the three
 * filter strings the presenter sends, and takes error text, list clearing and change
 * notifications.
 */
package app.work.qualavio.census;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRecordCensusEntity;

/**
 * 信用修复统计-View
 */

public interface RepairCensusView extends PagedListView<RepairCensusPresenter, QualaVioRecordCensusEntity.DataBean> {

    void showError(String error);

    /**
     * 清空列表
     */
    void clearList();


    /**
     * 刷新数据
     */
    void notifyDataChanged();

    /**
     * 选择的修复类型
     */
    String getType();

    /**
     * 选择的状态
     */
    String getStatus();

    /**
     * 获取搜索条件关键字
     */
    String getKeyword();
}
