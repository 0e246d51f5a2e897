/*
 * Keyword-search presenter that adds nothing to ListPresenter.
 */
package app.search.keyword;

import app.mvp.base.ListPresenter;

public interface SearchPresenter extends ListPresenter {
}
