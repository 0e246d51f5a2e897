/*
 * Pages keyword search results from the CMS service into a SearchView2 through Retrofit calls, ten
 * items per page. onRefreshing resets paging to page 1 and fills the list with appendList and
 * showResults. onLoadMore requests the current pageIndex and adds the results with showList, and
 * each non-empty success advances pageIndex by one. Both paths check connectivity first and turn
 * null or empty view inputs into empty strings. Both also copy the response's session cookie onto
 * every item, and every outcome ends with view.onComplete.
 */
package app.search.keyword;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.util.CommonUtils;
import app.util.GsonHelper;
import app.util.LogUtils;

import com.google.gson.Gson;
import com.quataren.xinyong.hnxy.app.search.entity.SearchKeywordEntity;

import java.util.List;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPresenterImpl implements SearchPresenter {
    public final SearchView2 view;
    /**
     * 分页参数：每次返回数量
     */
    public int pageSize;
    /**
     * 分页参数：页码
     */
    public int pageIndex;
    /**
     * 上次数据请求的页码
     */
    public int lastRequestedPage;

    /**
     * Registers with the view at construction, so the view can trigger refresh and load-more.
     */
    public SearchPresenterImpl(SearchView2 view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {
        // When offline, load-more shows a message and ends loading but keeps the current list,
        // unlike onRefreshing, which also clears it.
        boolean isNetConnected = CommonUtils.isNetworkAvailable();
        if (!isNetConnected) {
            view.showMessage("请检查网络");
            view.onComplete();
            return;
        }

        String keyword = view.getKeyword();
        // Null or empty view inputs are sent as empty strings, so none of these three parameters
        // is ever null.
        keyword = TextUtils.isEmpty(keyword) ? "" : keyword;

        String searchType = view.getSearchType();
        searchType = TextUtils.isEmpty(searchType) ? "" : searchType;

        String searchRange = view.getSearchScope();
        searchRange = TextUtils.isEmpty(searchRange) ? "" : searchRange;


        pageSize = 10;
        // Requests the page that pageIndex holds after the previous successful call: after a
        // refresh that returned results it is 2, then 3 after the next non-empty load-more. Before
        // any refresh, the field still holds its default 0.
        Call<ResponseBody> call = ApiClient.createCmsService().getKeywordList("", String.valueOf(pageSize), String.valueOf(pageIndex),
                searchRange, keyword, searchType);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // On a network failure the list stays as it is and only the loading state is
                // ended.
                LogUtils.logTrace("获取关键字列表失败：" + e.toString());
                view.onComplete();
                view.setRefreshing(true);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (null != body) {
                        Headers headers = response.headers();
                        String session = "";
                        if (null != headers) {
                            // The session cookie is taken from this response's headers and later
                            // stored on every non-null item.
                            session = CommonUtils.getSessionCookie(headers);
                        }

                        // string() consumes the body, and a malformed JSON payload makes fromJson
                        // throw, which lands in the catch below.
                        String bodyString = body.string();
                        if (!TextUtils.isEmpty(bodyString)) {
                            SearchKeywordEntity dataEntity = null;
                            Gson gson = GsonHelper.getGson();

                            dataEntity = gson.fromJson(bodyString, SearchKeywordEntity.class);

                            if (dataEntity != null) {
                                SearchKeywordEntity.DataBean dataBean = dataEntity.getData();
                                if (null != dataBean) {
                                    // 获取信息列表
                                    List<SearchKeywordEntity.DataBean.DataListBean> informationBeanList = dataBean.getDataList();
                                    if (informationBeanList != null && informationBeanList.size() > 0) {
                                        for (SearchKeywordEntity.DataBean.DataListBean item : informationBeanList) {
                                            if (null == item) {
                                                continue;
                                            }
                                            item.setSessionId(session);
                                        }
                                    } else {
                                        // An empty page leaves pageIndex unchanged, so the next
                                        // load-more asks for the same page again.
                                        view.onComplete();
                                        view.setLoadingMore(true);
                                        return;
                                    }

                                    // Non-empty results advance the page and go to showList, not
                                    // to appendList as in a refresh.
                                    pageIndex++;
                                    view.showList(informationBeanList);
                                    view.onComplete();
                                    view.setRefreshing(true);
                                    return;
                                }

                            }
                        }
                    }
                    // This point is reached when the body, its text, the parsed entity or its data
                    // block is missing, and it is treated like an empty page.
                    view.onComplete();
                    view.setLoadingMore(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onComplete();
                    view.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void onRefreshing() {
        boolean isNetConnected = CommonUtils.isNetworkAvailable();
        // An offline refresh clears the list as well, and the inner try keeps onComplete running
        // even if clearList throws.
        if (!isNetConnected) {
            view.showMessage("请检查网络");

            try {
                view.clearList();
                view.onComplete();
            } catch (Exception e2) {
                e2.printStackTrace();
                view.onComplete();
            }
            return;
        }

        String keyword = view.getKeyword();
        keyword = TextUtils.isEmpty(keyword) ? "" : keyword;

        String searchType = view.getSearchType();
        searchType = TextUtils.isEmpty(searchType) ? "" : searchType;

        String searchRange = view.getSearchScope();
        searchRange = TextUtils.isEmpty(searchRange) ? "" : searchRange;


        // An online refresh restarts at page 1 with ten items, so a later load-more continues from
        // page 2 once this call succeeds.
        pageIndex = 1;
        pageSize = 10;
        lastRequestedPage = -1;
        Call<ResponseBody> call = ApiClient.createCmsService().getKeywordList("", String.valueOf(pageSize), String.valueOf(pageIndex),
                searchRange, keyword, searchType);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                LogUtils.logTrace("获取关键字列表失败：" + e.toString());
                try {
                    // Unlike load-more, a failed refresh empties the list.
                    view.clearList();
                    view.onComplete();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    view.onComplete();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (null != body) {
                        Headers headers = response.headers();
                        String session = "";
                        if (null != headers) {
                            session = CommonUtils.getSessionCookie(headers);
                        }

                        String bodyString = body.string();
                        if (!TextUtils.isEmpty(bodyString)) {
                            SearchKeywordEntity dataEntity = null;
                            Gson gson = GsonHelper.getGson();

                            dataEntity = gson.fromJson(bodyString, SearchKeywordEntity.class);

                            if (dataEntity != null) {
                                SearchKeywordEntity.DataBean dataBean = dataEntity.getData();
                                if (null != dataBean) {
                                    // 获取信息列表
                                    List<SearchKeywordEntity.DataBean.DataListBean> informationBeanList = dataBean.getDataList();
                                    if (informationBeanList != null && informationBeanList.size() > 0) {
                                        for (SearchKeywordEntity.DataBean.DataListBean item : informationBeanList) {
                                            if (null == item) {
                                                continue;
                                            }
                                            item.setSessionId(session);
                                        }
                                    } else {
                                        // A query with no results clears the list and leaves
                                        // pageIndex at 1.
                                        view.clearList();
                                        view.onComplete();
                                        return;
                                    }

                                    // After a non-empty first page, pageIndex becomes 2, the page
                                    // that load-more requests next.
                                    pageIndex++;
                                    view.appendList(informationBeanList);
                                    // showResults is called only here, after data has been
                                    // appended.
                                    view.showResults();
                                    view.onComplete();
                                    return;
                                }

                            }
                        }
                    }
                    // A missing body, empty text, or a null entity or data block all clear the
                    // list, as an empty result does.
                    view.clearList();
                    view.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The nested try keeps onComplete reachable if clearList itself throws.
                    try {
                        view.clearList();
                        view.onComplete();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        view.onComplete();
                    }
                }
            }
        });
    }
}
