/*
 * Declares request-list actions: submit with a code, delete by id, and loading the unit list.
 */
package app.qualavio.request;

import app.mvp.base.ListPresenter;

public interface QualaVioRequestPresenter extends ListPresenter {
    void submitRequest(String pkId, String code);

    void loadUnits(boolean b);

    void deleteRequest(String pkId);
}
