/*
 * Callbacks the enterprise authentication presenter drives: show a loaded record, report load or
 * submit errors, and confirm a successful submit.
 */
package c.d.a.a.a.i.e.a.enterprise;

import app.mvp.base.MvpView;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.EnterpriseAuthenticationEntity;

public interface EnterpriseAuthView extends MvpView<EnterpriseAuthPresenter> {
    void showEnterpriseAuth(EnterpriseAuthenticationEntity.DataBean dataBeans);
    void showError(String erroinfo);
    void showInitError(String initInfo);
    void onSubmitSuccess();
}
