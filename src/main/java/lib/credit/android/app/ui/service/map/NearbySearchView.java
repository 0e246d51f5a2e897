package lib.credit.android.app.ui.service.map;

import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;

/**
 * The service map's side of the nearby search.
 */
public interface NearbySearchView {
    void setPresenter(NearbySearchPresenter presenter);

    void showSearchResult(ItemEntity entity);

    void showError(String errorMsg);
}
