/*
 * Presenter contract for the red/black list screen: loads red and black types.
 */
package app.redblack.view;

import app.mvp.base.ListPresenter;

public interface RedBlackPresenter extends ListPresenter {
    void loadRedTypes();

    void loadBlackTypes();
}
