/*
 * Screen contract for the review detail: the record, load errors, submit errors and submit
 * success.
 */
package app.renritia.approve;

import app.mvp.base.MvpView;

import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaEntity;

public interface ApproveView extends MvpView<ApprovePresenter> {
    void showError(String message);
    void showDetail(RenriTiaEntity.DataBean detail);
    void showSubmitError(String message);
    void onSubmitSuccess();
}
