/*
 * Runs the same refresh and load-more flow as RedBlackPresenter against the same RedBlackView. The
 * only difference is the fixed identifier string passed as the second request argument.
 * onRefreshing checks connectivity, resets to page 1 of size 10 and appends the result, then shows
 * the content view. onLoadMore sends the current pageIndex and passes the result to showList.
 * Requests run on the io scheduler and are observed on the Android main thread. The shared
 * pageIndex advances only on non-empty pages.
 */
package app.redblack.presenter.alt;

import android.text.TextUtils;

import app.mvp.base.ListPresenter;
import app.credit.api.ApiClient;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.redblack.RedBlackView;

// alternative presenter
public class RedBlackPresenterAlt implements ListPresenter {
    public final RedBlackView view;
    /**
     * Both fields are 0 until the first refresh, so a load-more before any refresh requests page
     * 0.
     */
    public int pageSize, pageIndex;

    public RedBlackPresenterAlt(RedBlackView view) {
        this.view = view;
        // Attaches this presenter to the view during construction, so the view can call
        // onRefreshing and onLoadMore straight away.
        this.view.attachPresenter(this);
    }

    @Override
    public void onRefreshing() {
        // When connectivity is missing, nothing is requested; the user gets a toast and the error
        // view, and the load is completed.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showToast2("请检查网络");
            view.showErrorView();
            view.onComplete();
            return;
        }

        String keyword = view.getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }

        // The cursor is reset before the request is built, because pageIndex is turned into a
        // string at that moment.
        pageIndex = 1;
        pageSize = 10;

        // Only exceptions raised while building or subscribing reach this catch. Errors inside the
        // request go to the second consumer.
        try {
            ApiClient.createJsonService().getRedBlackList(
                            "",
                            "B3F6BDF205BA461AAC633DFBB462DAED",
                            String.valueOf(pageSize),
                            String.valueOf(pageIndex),
                            "2",
                            keyword
                    )
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRedBlackEntity>() {
                        @Override
                        public void accept(BaseRedBlackEntity entity) throws Exception {
                            // A null entity gets the same handling as a request error, and neither
                            // the list nor pageIndex changes.
                            if (entity == null) {
                                view.showToast2("获取列表失败");
                                view.showErrorView();
                                view.onComplete();
                                return;
                            }

                            List<BaseRedBlackEntity.DataBean> data = entity.getData();
                            // Example: a reply with 10 entries moves pageIndex from 1 to 2. A null
                            // or empty list is replaced by an empty ArrayList and leaves pageIndex
                            // at 1.
                            if (data == null || data.size() <= 0) {
                                data = new ArrayList<>();
                            } else {
                                pageIndex++;
                            }

                            // On refresh the page is appended, and showContent then reverses the
                            // error state set by the failure branches.
                            view.appendList(data);
                            view.showContent();
                            view.onComplete();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A stream failure shows a toast and the error view and leaves
                            // pageIndex untouched.
                            view.showToast2("获取列表失败");
                            view.showErrorView();
                            view.onComplete();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showToast2("获取列表失败");
            view.showErrorView();
            view.onComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // An offline load-more produces no message; it only finishes the load and calls
        // setRefreshing(true).
        if (!CommonUtils.isNetworkAvailable()) {
            view.onComplete();
            view.setRefreshing(true);
            return;
        }

        String keyword = view.getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        // Only the size is fixed here; pageIndex keeps the value left by the last non-empty reply.
        pageSize = 10;

        try {
            ApiClient.createJsonService().getRedBlackList(
                            "",
                            "B3F6BDF205BA461AAC633DFBB462DAED",
                            String.valueOf(pageSize),
                            String.valueOf(pageIndex),
                            "2",
                            keyword
                    )
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRedBlackEntity>() {
                        @Override
                        public void accept(BaseRedBlackEntity entity) throws Exception {
                            if (entity == null) {
                                view.onComplete();
                                view.setRefreshing(true);
                                return;
                            }
                            List<BaseRedBlackEntity.DataBean> data = entity.getData();
                            if (data == null || data.size() <= 0) {
                                data = new ArrayList<>();
                            } else {
                                // The cursor moves only on a non-empty page, so repeated empty
                                // replies keep asking for the same page.
                                pageIndex++;
                            }

                            // Results of a load-more go through showList rather than appendList.
                            view.showList(data);
                            view.onComplete();
                            view.setRefreshing(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A load-more error makes only the completion calls, with no toast,
                            // error view or list update.
                            view.onComplete();
                            view.setRefreshing(true);
                        }
                    });
        } catch (Exception e) {
            // A failure while the call is being built is treated like a stream error: only the
            // completion calls are made.
            e.printStackTrace();
            view.onComplete();
            view.setRefreshing(true);
        }
    }
}
