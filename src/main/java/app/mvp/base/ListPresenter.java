/*
 * Presenter for a list screen, driven by refresh and load-more requests.
 */
package app.mvp.base;

public interface ListPresenter extends BasePresenter {

    void onRefreshing();

    void onLoadMore();

}
