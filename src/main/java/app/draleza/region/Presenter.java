/*
 * Declares what the appeal form asks of its presenter: provinces, then a province's cities by
 * code, image uploads tagged with a request id, the appeal submission with contact details,
 * content, verify code and two file fields, and a record detail query by three ids.
 */
package app.draleza.region;

import app.mvp.base.BasePresenter;

import java.util.List;

/**
 * Presenter of the appeal form (DraleZaActivity): regions, uploads, submit and the record query.
 */
public interface Presenter extends BasePresenter {
    void loadProvinces();

    void loadCities(String provinceCode);

    void uploadImages(int requestId, List<String> images);

    void submitAppeal(String datasourceId, String catalogId, String recordId, String companyName, String companyCode,
                      String personName, String provinceName, String cityName, String mobile, String mail,
                      String content, String verifyCode, String files1, String files2);

    void queryDetail(String datasourceId, String catalogId, String recordId);
}
