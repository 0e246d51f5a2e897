package app.redblack;

import app.mvp.base.ListPresenter;
import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackEntity;

/**
 * View for a keyword-searched paged list. The presenter reads getKeyword on every request.
 */
public interface RedBlackView extends PagedListView<ListPresenter, BaseRedBlackEntity.DataBean> {
    /**
     * show message
     *
     * @param msg msg
     */
    void showToast2(String msg);

    /**
     * Show an error view
     */
    void showErrorView();

    /**
     * show normal content view
     */
    void showContent();

    /**
     * search key
     * @return keyword
     */
    String getKeyword();
}
