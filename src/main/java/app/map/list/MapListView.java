/*
 * Adds search inputs, position and error display to a paged list view.
 */
package app.map.list;

import app.mvp.base.PagedListView;

public interface MapListView extends PagedListView {
    /**
     * Null or empty values are sent as empty strings by ListPresenter.
     */
    String getKeyword();

    String getCategory();

    double getLongitude();

    double getLatitude();

    void showError(String error);
}
