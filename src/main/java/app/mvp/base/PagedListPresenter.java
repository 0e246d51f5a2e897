/*
 * Drives paged loading for a list view. onRefreshing resets to page 1 and onLoadMore asks for the
 * page at pageIndex; both run load. load fetches off the main thread and routes the result by
 * whether it was a refresh. Subclasses supply the request and the first-page, no-more and message
 * hooks.
 */
package app.mvp.base;

import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Pages a list: a refresh loads page 1 and hands it to showFirstPage, later pages go to showList;
 * the page index moves on after each non-empty page.
 */
public abstract class PagedListPresenter<M> implements ListPresenter {
    public final PagedListView<?, M> pagedView;
    public final String failureMessage;
    /**
     * pageSize is only compared with the length of a loaded page; it is not passed to fetchPage
     * here.
     */
    public int pageSize = 10, pageIndex = 1;

    protected PagedListPresenter(PagedListView<?, M> pagedView, String failureMessage) {
        this.pagedView = pagedView;
        this.failureMessage = failureMessage;
    }

    /** The page at pageIndex. */
    protected abstract Observable<List<M>> fetchPage();

    protected abstract void showFirstPage(List<M> data);

    protected abstract void showNoMore();

    protected abstract void showMessage(String message);

    @Override
    public void onRefreshing() {
        pageIndex = 1;
        load(true);
    }

    @Override
    public void onLoadMore() {
        load(false);
    }

    private void load(boolean refresh) {
        // When offline, no request is made. onComplete is still called here, as it is on the
        // success and error paths.
        if (!CommonUtils.isNetworkAvailable()) {
            showMessage("请检查网络");
            if (refresh) showNoMore();
            pagedView.onComplete();
            return;
        }
        fetchPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The index moves only on a non-empty page, so an empty page is asked for
                    // again next time. Example: a refresh returns 10 rows, so the index becomes 2.
                    // A load-more then returns 3 rows, so the index becomes 3 and setRefreshing
                    // gets true, as 3 < 10.
                    if (data.size() > 0) pageIndex++;
                    if (refresh) {
                        if (data.isEmpty()) showNoMore();
                        showFirstPage(data);
                    } else {
                        pagedView.showList(data);
                        pagedView.setRefreshing(data.size() < pageSize);
                    }
                    pagedView.onComplete();
                }, throwable -> {
                    showMessage(failureMessage);
                    if (refresh) showNoMore();
                    pagedView.onComplete();
                });
    }
}
