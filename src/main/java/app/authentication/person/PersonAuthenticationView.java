/*
 * Contract between the personal-authentication screen and its presenter, adding messages, list
 * clearing and redraw, and two search filters to the paged list view.
 */
package app.authentication.person;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.PersonAuthenticationEntity;

/**
 * 个人认证
 */
public interface PersonAuthenticationView extends PagedListView<PersonAuthenticationPresenter, PersonAuthenticationEntity.DataBean> {


    void showToast(String msg);

    void clearList();

    void notifyDataChanged();
    String getSearchName();
    String getSearchType();

}
