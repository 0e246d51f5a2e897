/*
 * Callbacks the person authentication presenter drives: display a fetched record, show load or
 * submit errors, and confirm submission.
 */
package c.d.a.a.a.i.e.a.person;

import app.mvp.base.MvpView;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.PersonAuthenticationEntity;

public interface PersonAuthView extends MvpView<PersonAuthPresenter> {
    void showPersonAuth(PersonAuthenticationEntity.DataBean dataBeans);
    void showError(String erroinfo);
    void showInitError(String initInfo);
    void onSubmitSuccess();
}
