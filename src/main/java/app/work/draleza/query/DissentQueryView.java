/*
 * Supplies the query key, value and type that DissentQueryPresenter reads.
 */
package app.work.draleza.query;

import app.mvp.base.PagedListView;

public interface DissentQueryView extends PagedListView {

    String getQueryKey();

    String getQueryValue();

    int getType();
}
