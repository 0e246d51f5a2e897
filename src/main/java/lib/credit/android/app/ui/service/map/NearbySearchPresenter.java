package lib.credit.android.app.ui.service.map;

/**
 * Searches credit subjects of one industry around a point.
 */
public interface NearbySearchPresenter {
    void search(double lat, double lng, String industryName, String industryCode);
}
