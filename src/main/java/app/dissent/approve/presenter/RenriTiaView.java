/*
 * Callbacks the presenter drives: a submission ends in onSubmitSuccess or showSubmitError, and a
 * detail load ends in showDetail or showLoadError.
 */
package app.dissent.approve.presenter;

import app.mvp.base.MvpView;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.DissentProcessEntity;

// 异议受理业务接口View层
public interface RenriTiaView extends MvpView<RenriTiaPresenter> {
    void showSubmitError(String msg);

    void showDetail(DissentProcessEntity.DataBean data);

    void showLoadError(String msg);

    void onSubmitSuccess();
}
