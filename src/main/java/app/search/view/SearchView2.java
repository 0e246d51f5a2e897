/*
 * Supplies the search type and keyword to the search presenter, and shows its messages and success
 * or failure states.
 */
package app.search.view;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;

public interface SearchView2 extends PagedListView {

    void showMessage(String text);

    void showFailure();

    void showSuccess();

    BaseRedBlackTypeEntity getEntity();

    String getKeyword();
}
