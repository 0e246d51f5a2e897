/*
 * Presenter contract for the home screen; each load reports back through the view's matching show
 * and error methods.
 */
package app.home.mvp;

import app.mvp.base.BasePresenter;

public interface HomePresenter extends BasePresenter {
    void loadBanners();
    void loadNews();
    void loadNearby(double lon, double lat, String membersCode, String membersName);
}
