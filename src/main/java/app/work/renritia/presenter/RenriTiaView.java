/*
 * Defines what the list screen supplies to its presenter, the keyword and selected unit, and the
 * callbacks the presenter uses to clear or finish the list and to report success, errors and unit
 * choices.
 */
package app.work.renritia.presenter;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaEntity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaUnitEntity;

import java.util.List;

/**
 * Parameterises PagedListView with RenriTiaPresenter and RenriTiaEntity.DataBean.
 */
public interface RenriTiaView extends PagedListView<RenriTiaPresenter, RenriTiaEntity.DataBean> {

    /**
     * 获取查询关键字
     */
    String getSearchKeyword();

    /**
     * 获取筛选的单位
     */
    RenriTiaUnitEntity getSelectedUnit();

    /**
     * 清空列表
     */
    void clearList();

    /**
     * 完成了下拉刷新
     */
    void onRefreshDone();

    /**
     * 显示网络错误
     */
    void showNetworkError(String error);

    /**
     * 处理成功
     */
    void showSuccess(String info);

    /**
     * 显示错误
     */
    void showError(String info);

    /**
     * 显示单位列表获取错误
     */
    void showUnitError(String info);

    /**
     * 显示单位选项列表
     */
    void showUnits(List<RenriTiaUnitEntity> units);
}
