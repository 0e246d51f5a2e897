/*
 * View side of a paged list: toggles the refresh and load-more indicators, replaces or appends
 * items, and signals completion.
 */
package app.mvp.base;

import java.util.List;

public interface PagedListView<Presenter extends ListPresenter, M> extends MvpView<Presenter> {

    void setRefreshing(boolean b);

    void showList(List<M> entityList);

    void setLoadingMore(boolean b);

    void onComplete();

    void appendList(List<M> entityList);
}
