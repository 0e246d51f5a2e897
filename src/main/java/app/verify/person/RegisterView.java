/*
 * Callbacks the personal certification presenter makes on its screen: the loaded record or a load
 * error, image upload results, and submit success or errors.
 */
package app.verify.person;

import app.mvp.base.MvpView;

public interface RegisterView extends MvpView<RegisterPresenter> {
    void showPersonalStatusError(String message);

    /**
     * The 23 certification fields in CertificationService's order.
     */
    void showPersonalInfo(String id, String cdate, String mdate, String username, String telephone, String status,
                          String subjectId, String name, String sex, String nation, String political,
                          String culture, String title, String birthday, String idcard, String idaddr,
                          String address, String phone, String unit, String workdate, String cardphoto1,
                          String cardphoto2, String cardfile);

    void showError(String message);

    void showRegisterError(String message);

    void onFaceImageUploaded();

    void showSubmitError(String message);

    void onSubmitSuccess(String type);

    /**
     * The urls come in the same order as the paths given to uploadImages. The screen treats an
     * empty url as that photo not uploaded, and hands certId on to its submit step.
     */
    void onImagesUploaded(String certId, String url0, String url1, String url2);
}
