/*
 * Enterprise list presenter contract; it adds nothing to ListPresenter.
 */
package c.d.a.a.a.i.e.enterpriseList;

import app.mvp.base.ListPresenter;

public interface EnterpriseListPresenter extends ListPresenter {
}
