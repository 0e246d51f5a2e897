/*
 * Presenter contract for one dissent-acceptance record: submit a state update and load its detail.
 */
package app.dissent.approve.presenter;

import app.mvp.base.BasePresenter;

public interface RenriTiaPresenter extends BasePresenter {
    void updateAcceptance(String id, String state, String describe);

    void fetchDetail(String id);
}
