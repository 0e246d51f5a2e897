/*
 * Loads paged article lists for a news screen and hands them to a NewsListView. The constructor
 * registers the presenter with the view, whose refresh and load-more triggers then call
 * onRefreshing and onLoadMore. Both read the category, search key and subtype from the view and
 * send one asynchronous article-list request with the current pageSize and pageIndex. The view is
 * told about the result only from the Retrofit callback. pageIndex is the shared cursor: a refresh
 * resets it to 1, and each non-empty response advances it by one, so the next load-more asks for
 * the following page.
 */
package app.news.list;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListPresenter implements NewsPresenter {
    /**
     * Every exit of both load methods, including the failure paths, calls onComplete on this view.
     */
    public final NewsListView view;
    /**
     * Sent with every request; onRefreshing rewrites it to 10.
     */
    public int pageSize = 10;
    /**
     * Page cursor. Example: a refresh sends page 1 and gets 10 items, so pageIndex becomes 2. If a
     * load-more then gets an empty reply, pageIndex stays 2 and the next load-more asks for page 2
     * again.
     */
    public int pageIndex = 1;

    public NewsListPresenter(NewsListView view) {
        this.view = view;
        // Binds this presenter to the view inside the constructor, so the view is wired before the
        // caller gets the presenter back.
        this.view.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {
        String category = view.getCategory();
        // A category is required. Without one no request is sent, but the view still gets an empty
        // list and the completion calls, so the load is closed out.
        if (TextUtils.isEmpty(category)) {
            view.showToast3("类型解析失败");
            view.showList(new ArrayList<>());
            view.onComplete();
            view.setRefreshing(true);;
            return;
        }

        String searchKey = view.getSearchKey();
        // A missing search key or subtype is sent as an empty string rather than null.
        if (TextUtils.isEmpty(searchKey)) searchKey = "";

        String subType = view.getSubType();
        if (TextUtils.isEmpty(subType)) subType = "";

        // pageSize and pageIndex are turned into decimal strings when the call is built. enqueue
        // returns at once, and all view updates happen later in the callback.
        ApiClient.createCmsService().getArticleList(
                        "http://203.0.113.10:8080/articleApp.sp?act=index&",
                        category,
                        searchKey,
                        subType,
                        String.valueOf(pageSize),
                        String.valueOf(pageIndex),
                        "1",
                        "0")
                .enqueue(new Callback<List<BaseNewsListEntity>>() {
                    @Override
                    public void onFailure(Call<List<BaseNewsListEntity>> call, Throwable t) {
                        LogUtils.logTrace("获取列表失败：" + t.toString());
                        view.showList(new ArrayList<>());
                        view.onComplete();
                        view.setRefreshing(true);;
                    }

                    @Override
                    public void onResponse(Call<List<BaseNewsListEntity>> call,
                                           Response<List<BaseNewsListEntity>> response) {
                        List<BaseNewsListEntity.ListBean> data = new ArrayList<>();
                        try {
                            List<BaseNewsListEntity> list = response.body();
                            // Only the first element of the body is read. A null body, as Retrofit
                            // gives for a non-2xx response, or an empty array leaves data empty.
                            if (list != null && list.size() > 0) {
                                BaseNewsListEntity entity = list.get(0);
                                if (entity != null) {
                                    List<BaseNewsListEntity.ListBean> result = entity.getList();
                                    if (result != null && result.size() > 0) {
                                        // The cursor moves only when this page had items, so an
                                        // empty reply never skips a page.
                                        pageIndex++;
                                        data.clear();
                                        data.addAll(result);
                                    }
                                }
                            }
                            view.showList(data);
                            view.onComplete();
                            view.setRefreshing(true);;
                        } catch (Exception e) {
                            // Whatever data holds at the time of the exception, usually nothing,
                            // is still delivered, and the load is closed out.
                            e.printStackTrace();
                            view.showList(data);
                            view.onComplete();
                            view.setRefreshing(true);;
                        }
                    }
                });
    }
    @Override
    public void onRefreshing() {
        String category = view.getCategory();
        // Same category check as load-more, but the empty result goes through appendList and
        // setRefreshing is not called.
        if (TextUtils.isEmpty(category)) {
            view.showToast3("类型解析失败");
            view.appendList(new ArrayList<>());
            view.onComplete();
            return;
        }

        String searchKey = view.getSearchKey();
        if (TextUtils.isEmpty(searchKey)) searchKey = "";

        String subType = view.getSubType();
        if (TextUtils.isEmpty(subType)) subType = "";
        // The cursor restarts at page 1 with size 10. This must happen before the call is built,
        // because the values are turned into strings at that point.
        pageSize = 10;
        pageIndex = 1;
        ApiClient.createCmsService().getArticleList(
                "http://203.0.113.10:8080/articleApp.sp?act=index&",
                category,
                searchKey,
                subType,
                String.valueOf(pageSize),
                String.valueOf(pageIndex),
                "1",
                "0")
                .enqueue(new Callback<List<BaseNewsListEntity>>() {
                    @Override
                    public void onFailure(Call<List<BaseNewsListEntity>> call, Throwable t) {
                        LogUtils.logTrace("获取列表失败："+t.toString());
                        view.appendList(new ArrayList<>());
                        view.onComplete();
                    }

                    @Override
                    public void onResponse(Call<List<BaseNewsListEntity>> call,
                                           Response<List<BaseNewsListEntity>> response) {
                        List<BaseNewsListEntity.ListBean> data = new ArrayList<>();
                        try {
                            List<BaseNewsListEntity> list = response.body();
                            if (list != null && list.size() > 0) {
                                BaseNewsListEntity entity = list.get(0);
                                if (entity != null) {
                                    List<BaseNewsListEntity.ListBean> result = entity.getList();
                                    if (result != null && result.size() > 0) {
                                        pageIndex++;
                                        data.clear();
                                        data.addAll(result);
                                    }
                                }
                            }
                            // Refresh results go to appendList, whereas load-more results go to
                            // showList followed by setRefreshing(true).
                            view.appendList(data);
                            view.onComplete();
                        } catch (Exception e) {
                            // On an exception the data built so far, usually empty, is still
                            // handed over so the view finishes its load.
                            view.appendList(data);
                            view.onComplete();
                            e.printStackTrace();
                        }
                    }
                });
    }
}
