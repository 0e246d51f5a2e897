/*
 * Presenter contract for loading one credit-repair record by its id so that it can be edited or
 * viewed.
 */
package app.work.qualavio.edit;

import app.mvp.base.BasePresenter;

/**
 * 信用修复编辑/编辑查看详情-Presenter
 */
public interface RepairEditPresenter extends BasePresenter {

    void editRepair(String id);
}
