/*
 * Screen side of the home page: the presenter calls these to deliver banners, news items and
 * nearby results, or an error message for each. showError carries the nearby load's failures,
 * including the offline message.
 */
package app.home.mvp;

import app.mvp.base.MvpView;

import com.quataren.xinyong.hnxy.app.home.entity.BannerEntity;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListEntity;
import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;

import java.util.List;

public interface HomeView extends MvpView<HomePresenter> {
    void showBanners(List<BannerEntity> bannerList);
    void showBannerError(String msg);
    void showNews(List<BaseNewsListEntity.ListBean> list);
    void showNewsError(String msg);
    void showNearby(ItemEntity itemEntity);
    void showError(String msg);
}
