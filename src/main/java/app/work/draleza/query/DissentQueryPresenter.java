/*
 * Requests pages of query results for a DissentQueryView and hands them back to it, one
 * asynchronous call per refresh or load-more. The constructor attaches itself to the view, and
 * from then on calls to onRefreshing and onLoadMore drive the requests. Both methods read type,
 * key and value from the view and pick one of two service calls by type. They share pageNo, which
 * a refresh resets to 1 and each non-empty page advances. Each path, including missing input and
 * failures, ends with setRefreshing(true) and onComplete on the view.
 */
package app.work.draleza.query;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.mvp.base.ListPresenter;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.draleza.query.QueryEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 异议申诉查询结果列表实现
 */


public class DissentQueryPresenter implements ListPresenter {
    /**
     * Source of the query inputs and target of every result; set once here and used from the
     * callbacks.
     */
    private final DissentQueryView view;
    /**
     * Sent with each request as text; only onRefreshing rewrites it, and only back to 10.
     */
    private int pageSize = 10;
    /**
     * Next page to ask for; it moves only after a page with rows arrives, so a failed or empty
     * page leaves it as is and the next load-more requests that page again.
     */
    private int pageNo = 1;

    public DissentQueryPresenter(DissentQueryView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void onLoadMore() {
        // Inputs are read fresh on each call, so a change in the view applies to the next page.
        int type = view.getType();
        String key = view.getQueryKey();
        String value = view.getQueryValue();
        // Without both a key and a value no request is sent, yet the view is still told that
        // loading ended.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            view.setRefreshing(true);
            view.onComplete();
            return;
        }

        // Type 1 uses searchDissentList and any other value uses queryDissentList; both take page
        // size, page number, key and value as strings.
        if (type == 1) {
            Call<QueryEntity> call = ApiClient
                    .createCmsService()
                    .searchDissentList("", String.valueOf(pageSize),
                            String.valueOf(pageNo),
                            key,
                            value
                    );
            call.enqueue(new Callback<QueryEntity>() {
                @Override
                public void onFailure(Call<QueryEntity> call, Throwable t) {
                    // A transport failure is only logged; pageNo is not advanced.
                    LogUtils.logTrace("查询异议申诉列表失败：" + t.toString());
                    view.setRefreshing(true);
                    view.onComplete();
                }

                @Override
                public void onResponse(Call<QueryEntity> call, Response<QueryEntity> response) {
                    // Exceptions from reading the body or from showList are swallowed, so the
                    // completion calls after the try still run.
                    try {
                        QueryEntity entity = response.body();
                        if (entity != null) {
                            String code = entity.getCode();
                            // Only code "1" counts as success; another code, a null body or an
                            // empty data list shows nothing and keeps pageNo.
                            if ("1".equals(code)) {
                                List<QueryEntity.DataBean> data = entity.getData();
                                if (data != null && data.size() > 0) {
                                    // Example: after a refresh pageNo is 2, so this call fetched
                                    // page 2 and now moves it to 3 before handing the rows to
                                    // showList.
                                    pageNo++;
                                    view.showList(data);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.setRefreshing(true);
                    view.onComplete();
                }
            });
        } else {
            // Same request and handling as the branch above, through queryDissentList.
            Call<QueryEntity> call = ApiClient
                    .createCmsService()
                    .queryDissentList("",
                            String.valueOf(pageSize),
                            String.valueOf(pageNo),
                            key,
                            value
                    );
            call.enqueue(new Callback<QueryEntity>() {
                @Override
                public void onFailure(Call<QueryEntity> call, Throwable t) {
                    LogUtils.logTrace("查询异议申诉列表失败：" + t.toString());
                    view.setRefreshing(true);
                    view.onComplete();
                }

                @Override
                public void onResponse(Call<QueryEntity> call, Response<QueryEntity> response) {
                    try {
                        QueryEntity entity = response.body();
                        if (entity != null) {
                            String code = entity.getCode();
                            if ("1".equals(code)) {
                                List<QueryEntity.DataBean> data = entity.getData();
                                if (data != null && data.size() > 0) {
                                    pageNo++;
                                    view.showList(data);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.setRefreshing(true);
                    view.onComplete();
                }
            });
        }
    }

    @Override
    public void onRefreshing() {
        // Resetting both values first makes a refresh always fetch page 1 with size 10, however
        // far load-more had gone.
        pageNo = 1;
        pageSize = 10;
        int type = view.getType();
        String key = view.getQueryKey();
        String value = view.getQueryValue();
        // Same guard as onLoadMore: no key or value means no request, only the completion calls.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            view.setRefreshing(true);
            view.onComplete();
            return;
        }

        if (type == 1) {
            Call<QueryEntity> call = ApiClient
                    .createCmsService()
                    .searchDissentList("",
                            String.valueOf(pageSize),
                            String.valueOf(pageNo),
                            key,
                            value
                    );
            call.enqueue(new Callback<QueryEntity>() {
                @Override
                public void onFailure(Call<QueryEntity> call, Throwable t) {
                    LogUtils.logTrace("查询异议申诉列表失败：" + t.toString());
                    view.setRefreshing(true);
                    view.onComplete();
                }

                @Override
                public void onResponse(Call<QueryEntity> call, Response<QueryEntity> response) {
                    try {
                        QueryEntity entity = response.body();
                        if (entity != null) {
                            String code = entity.getCode();
                            if ("1".equals(code)) {
                                List<QueryEntity.DataBean> data = entity.getData();
                                if (data != null && data.size() > 0) {
                                    // A non-empty first page sets pageNo to 2, where the next
                                    // onLoadMore continues.
                                    pageNo++;
                                    // Refresh results go to appendList, whereas onLoadMore passes
                                    // its rows to showList.
                                    view.appendList(data);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached alike after success, a non-success code or a swallowed exception.
                    view.setRefreshing(true);
                    view.onComplete();
                }
            });
        } else {
            // Any type other than 1 takes this path, with identical response handling.
            Call<QueryEntity> call = ApiClient
                    .createCmsService()
                    .queryDissentList("",
                            String.valueOf(pageSize),
                            String.valueOf(pageNo),
                            key,
                            value
                    );
            call.enqueue(new Callback<QueryEntity>() {
                @Override
                public void onFailure(Call<QueryEntity> call, Throwable t) {
                    LogUtils.logTrace("查询异议申诉列表失败：" + t.toString());
                    view.setRefreshing(true);
                    view.onComplete();
                }

                @Override
                public void onResponse(Call<QueryEntity> call, Response<QueryEntity> response) {
                    try {
                        QueryEntity entity = response.body();
                        if (entity != null) {
                            String code = entity.getCode();
                            if ("1".equals(code)) {
                                List<QueryEntity.DataBean> data = entity.getData();
                                if (data != null && data.size() > 0) {
                                    pageNo++;
                                    view.appendList(data);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.setRefreshing(true);
                    view.onComplete();
                }
            });
        }
    }
}
