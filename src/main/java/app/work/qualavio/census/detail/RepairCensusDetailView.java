/*
 * Detail list screen contract: a raw PagedListView plus a keyword source and an empty layout,
 * which is shown when no keyword is entered.
 */
package app.work.qualavio.census.detail;

import app.mvp.base.PagedListView;

/**
 * 信用修复统计-View
 */

public interface RepairCensusDetailView extends PagedListView {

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
     * 获取搜索条件关键字
     */
    String getKeyword();

    /**
     * 显示空布局
     */
    void showEmptyState();
}
