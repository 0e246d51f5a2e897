/*
 * Loads pages of a red or black list from the JSON service, using the search type and keyword that
 * the view supplies. onRefreshing restarts at page 1 and reports through appendList with a success
 * or failure state. onLoadMore requests the current pageIndex and reports through showList. Both
 * choose the black-list call when the type is exactly "black" and the red-list call otherwise, run
 * it on an IO thread and handle the reply on the main thread. pageIndex is shared state: each
 * non-empty page advances it by one.
 */
package app.search.redblack;

import android.text.TextUtils;

import app.mvp.base.ListPresenter;
import app.credit.api.ApiClient;
import app.search.view.SearchView2;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackEntity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements ListPresenter {

    /**
     * Supplies the search type and keyword, and receives results and loading callbacks.
     */
    public final SearchView2 view;
    /**
     * The next page number to request. As an int field it starts at 0, so a load-more before any
     * refresh asks for page 0; onRefreshing resets it to 1.
     */
    public int pageIndex;
    /**
     * Set to 10 by both loaders before every request.
     */
    public int pageSize;

    /**
     * The view is handed this presenter during construction.
     */
    public SearchPresenter(SearchView2 view) {
        this.view = view;
        view.attachPresenter(this);
    }


    /**
     * Requests the page at pageIndex and hands it to showList. Every exit, errors included, ends
     * with onComplete and setRefreshing(true) and shows no message.
     */
    @Override
    public void onLoadMore() {
        //判断网络
        if (!CommonUtils.isNetworkAvailable()) {
            view.onComplete();
            view.setRefreshing(true);
            return;
        }
        BaseRedBlackTypeEntity entity = view.getEntity();
        // Only the id is required here; an empty type is allowed and falls through to the red-list
        // call.
        if (entity==null || TextUtils.isEmpty(entity.getId())){
            view.onComplete();
            view.setRefreshing(true);
            return;
        }
        String keyword = view.getKeyword();
        // A null or empty keyword is sent as "".
        if (TextUtils.isEmpty(keyword))
            keyword = "";

        pageSize = 10;

        try {
            // The black-list call is sent "2" and the red-list call "1"; page size and index are
            // passed as strings.
            if ("black".equals(entity.getType())) {
                // pageIndex is read as the request is built, so the page requested is its value at
                // call time.
                ApiClient
                        .createJsonService()
                        .getRedBlackList("", entity.getId()
                                , String.valueOf(pageSize)
                                , String.valueOf(pageIndex), "2", keyword)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseRedBlackEntity>() {
                            // The callback parameter hides the outer entity, so inside it entity
                            // is the server reply, not the selected search type.
                            @Override
                            public void accept(BaseRedBlackEntity entity) throws Exception {
                                //异常处理
                                if (entity == null) {
                                    view.onComplete();
                                    view.setRefreshing(true);
                                    return;
                                }

                                List<BaseRedBlackEntity.DataBean> list = entity.getData();
                                // pageIndex advances only on a non-empty page. Example: after a
                                // refresh it is 2; a full page of 10 makes it 3; an empty or null
                                // page leaves it at 3, so the next load-more asks for page 3
                                // again.
                                if (list != null && list.size() > 0)
                                    pageIndex++;
                                else
                                    list = new ArrayList<>();

                                // A null page is replaced by an empty list, so showList never
                                // receives null.
                                view.showList(list);
                                view.onComplete();
                                view.setRefreshing(true);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A request error ends loading the same way as a null reply.
                                view.onComplete();
                                view.setRefreshing(true);
                            }
                        });
            } else {
                // Mirrors the black branch, using the red-list call.
                ApiClient
                        .createJsonService()
                        .getRedList("", entity.getId()
                                , String.valueOf(pageSize)
                                , String.valueOf(pageIndex), "1", keyword)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseRedBlackEntity>() {
                            @Override
                            public void accept(BaseRedBlackEntity entity) throws Exception {
                                //异常处理
                                if (entity == null) {
                                    view.onComplete();
                                    view.setRefreshing(true);
                                    return;
                                }
                                List<BaseRedBlackEntity.DataBean> list = entity.getData();
                                if (list != null && list.size() > 0)
                                    pageIndex++;
                                else
                                    list = new ArrayList<>();
                                view.showList(list);
                                view.onComplete();
                                view.setRefreshing(true);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onComplete();
                                view.setRefreshing(true);
                            }
                        });
            }
        } catch (Exception e) {
            // Exceptions thrown while the request is built or subscribed end loading the same way.
            e.printStackTrace();
            view.onComplete();
            view.setRefreshing(true);
        }
    }


    /**
     * Restarts the list from page 1. Failures show a message and the failure state; a reply with
     * data goes to appendList and then showSuccess.
     */
    @Override
    public void onRefreshing() {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showMessage("请检查网络");
            view.showFailure();
            view.onComplete();
            return;
        }
        BaseRedBlackTypeEntity entity = view.getEntity();
        // Unlike load-more, both the type and the id must be set, or the user is asked to choose a
        // search type first.
        if (entity==null || TextUtils.isEmpty(entity.getType())|| TextUtils.isEmpty(entity.getId())){
            view.showMessage("请先选择搜索类型");
            view.showFailure();
            view.onComplete();
            return;
        }
        String keyword = view.getKeyword();
        if (TextUtils.isEmpty(keyword))
            keyword = "";
        // A non-empty first page moves pageIndex to 2, ready for the next load-more.
        pageIndex = 1;
        pageSize = 10;
        try {
            if ("black".equals(entity.getType())) {
                ApiClient
                        .createJsonService()
                        .getRedBlackList("", entity.getId()
                                , String.valueOf(pageSize)
                                , String.valueOf(pageIndex), "2", keyword)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseRedBlackEntity>() {
                            @Override
                            public void accept(BaseRedBlackEntity entity) throws Exception {
                                //异常处理
                                if (entity == null) {
                                    // A null reply is treated as a failure, with the same message
                                    // as a request error.
                                    view.showMessage("获取列表失败");
                                    view.showFailure();
                                    view.onComplete();
                                    return;
                                }

                                List<BaseRedBlackEntity.DataBean> list = entity.getData();
                                // An empty or null page leaves pageIndex at 1 and still ends in
                                // showSuccess, with an empty list.
                                if (list != null && list.size() > 0)
                                    pageIndex++;
                                else
                                    list = new ArrayList<>();
                                // Refresh results go to appendList, while load-more results go to
                                // showList.
                                view.appendList(list);

                                view.showSuccess();
                                view.onComplete();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.showMessage("获取列表失败");
                                view.showFailure();
                                view.onComplete();
                            }
                        });
            } else {
                // Mirrors the black branch, using the red-list call.
                ApiClient
                        .createJsonService()
                        .getRedList("", entity.getId()
                                , String.valueOf(pageSize)
                                , String.valueOf(pageIndex), "1", keyword)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseRedBlackEntity>() {
                            @Override
                            public void accept(BaseRedBlackEntity entity) throws Exception {
                                //异常处理
                                if (entity == null) {
                                    view.showMessage("获取列表失败");
                                    view.showFailure();
                                    view.onComplete();
                                    return;
                                }

                                List<BaseRedBlackEntity.DataBean> list = entity.getData();
                                if (list != null && list.size() > 0)
                                    pageIndex++;
                                else
                                    list = new ArrayList<>();
                                view.appendList(list);

                                view.showSuccess();
                                view.onComplete();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.showMessage("获取列表失败");
                                view.showFailure();
                                view.onComplete();
                            }
                        });
            }
        } catch (Exception e) {
            // A build or subscribe exception ends in the same failure state as a request error.
            e.printStackTrace();
            view.showMessage("获取列表失败");
            view.showFailure();
            view.onComplete();
        }
    }

}
