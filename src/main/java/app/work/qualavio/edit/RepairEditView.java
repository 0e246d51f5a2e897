/*
 * Edit screen contract: receives either the loaded record to display or an error message from its
 * presenter.
 */
package app.work.qualavio.edit;

import app.mvp.base.MvpView;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;

/**
 * 信用修复编辑/编辑查看详情-View
 */

public interface RepairEditView extends MvpView<RepairEditPresenter> {

    void showError(String error);

    void showDetail(QualaVioRequestEntity.DataBean data);

}
