/*
 * View contract for the red/black screen: a paged list of type entries that receives red types,
 * black types and work sections, each kind paired with an error callback that takes a message
 * string.
 */
package app.redblack.view;

import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.app.work.entity.WorkItemEntity;

import java.util.List;

import app.mvp.base.PagedListView;

public interface RedBlackView extends PagedListView<RedBlackPresenter, BaseRedBlackTypeEntity> {
    void showRedTypes(List<BaseRedBlackTypeEntity> redTypes);

    void showRedTypeError(String error);

    void showBlackTypes(List<BaseRedBlackTypeEntity> blackTypes);

    void showBlackTypeError(String error);

    void showWorkItems(List<WorkItemEntity> newsItems);

    void showWorkError(String error);
}
