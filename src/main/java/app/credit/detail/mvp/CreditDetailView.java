/*
 * Receives the credit detail presenter's results: the parsed top or bottom entity on success,
 * otherwise one error message string.
 */
package app.credit.detail.mvp;

import app.mvp.base.MvpView;

import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailBottomEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailTopEntity;

public interface CreditDetailView extends MvpView<CreditDetailPresenter> {
    void showTopInfo(CreditDetailTopEntity entity);

    void showBottomInfo(CreditDetailBottomEntity entity);

    void showError(String errorMsg);
}
