/*
 * Paged list presenter that can also load the unit filter list.
 */
package app.renritia.process;

import app.mvp.base.ListPresenter;

public interface ProcessPresenter extends ListPresenter {
    void loadUnits();
}
