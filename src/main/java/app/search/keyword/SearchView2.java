/*
 * View contract for keyword search: supplies the keyword, type and scope inputs, and offers list
 * clearing, a results display and messages.
 */
package app.search.keyword;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.search.entity.SearchKeywordEntity;

public interface SearchView2 extends PagedListView<SearchPresenter, SearchKeywordEntity.DataBean.DataListBean> {
    void showResults();

    void showMessage(String message);

    void clearList();

    String getKeyword();

    String getSearchType();

    String getSearchScope();

}
