package app.work.qualavio.census;

import app.mvp.base.ListPresenter;

/**
 * 信用修复统计-Presenter
 */
public interface RepairCensusPresenter extends ListPresenter {

}
