/*
 * Calls the personal certification screen makes: load the stored record, then upload photos or
 * submit the form; the results come back through RegisterView.
 */
package app.verify.person;

import app.mvp.base.BasePresenter;

/**
 * Personal real-name certification: status lookup, face image, ID photo upload and submit.
 */
public interface RegisterPresenter extends BasePresenter {
    void loadPersonalAuth();

    void registerAccount();

    void submitPersonalInfo(String type, String id, String username, String telephone, String status, String name,
                            String sex, String nation, String political, String culture, String title,
                            String birthday, String idcard, String idaddr, String address, String phone, String unit,
                            String workdate, String cardphoto1, String cardphoto2, String cardfile);

    /**
     * Paths follow the screen's slot order: own photo, ID front, ID back. An empty path means that
     * slot already has a server URL. The screen passes its submit type as certId.
     */
    void uploadImages(String certId, String path0, String path1, String path2);
}
