/*
 * Callbacks the region presenter uses to hand results back to its screen: loaded provinces and
 * cities, appeal detail, the new appeal id, joined upload URLs, and plain or error messages.
 */
package app.draleza.region;

import app.mvp.base.MvpView;

import com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity.ProvinceCityCountyEntity;

import java.util.List;

import org.json.JSONObject;

public interface RegionView extends MvpView<Presenter> {


    void onSubmitSuccess(String objId);

    void onImagesUploaded(int requestId, String images);

    void showProvince(ProvinceCityCountyEntity province);

    void showCities(List<ProvinceCityCountyEntity> cities);

    void showError(String msg);

    void showDetail(JSONObject detail);

    void showMessage(String msg);
}
