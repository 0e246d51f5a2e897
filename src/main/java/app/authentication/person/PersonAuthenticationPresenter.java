package app.authentication.person;

import app.mvp.base.ListPresenter;

/**
 * 个人认证
 */
public interface PersonAuthenticationPresenter  extends ListPresenter{
}
