/*
 * Empty marker interface that the presenter contracts here extend.
 */
package app.mvp.base;

public interface BasePresenter {
}
