/*
 * Contract for the news list view: paged display plus the category, subtype and search key read
 * before each request.
 */
package app.news.list;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListEntity;

public interface NewsListView extends PagedListView<NewsPresenter, BaseNewsListEntity.ListBean> {
    void showToast3(String msg);
    String getSubType();
    String getCategory();
    String getSearchKey();
}
