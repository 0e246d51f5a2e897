/*
 * Marker type that fixes NewsListView's presenter parameter without adding methods.
 */
package app.news.list;

import app.mvp.base.ListPresenter;

public interface NewsPresenter extends ListPresenter {
}
