/*
 * Callbacks for the enterprise certification screen, in four success and error pairs: status,
 * stored info, image upload and submit. Each error callback takes only a message.
 */
package app.legal.authentication;

import app.mvp.base.MvpView;

public interface LegalAuthView extends MvpView<LegalAuthPresenter> {
    void onAuthStatusLoaded(String authStatus);

    void onAuthStatusError(String message);

    /**
     * Twenty-one values arrive in one call, and only the argument order ties each value to its
     * field, so callers and implementers must keep the same order.
     */
    void onAuthInfoLoaded(String userName, String phoneNumber, String organizeName, String creditCode,
                          String legalRepresentative, String idCardNumber, String applyId, String status, String type,
                          String organizeCode, String businessRegNumber, String taxRegNumber, String email,
                          String recordId, String organizeTypeCode, String organizeTypeName, String authStatus,
                          String authRemark, String businessLicenseUrl, String idCardFrontUrl, String idCardBackUrl);

    void onAuthInfoError(String message);

    void onImageUploadSuccess(String businessType, String faceImage, String yingYeImage,
                              String shenfenzhengZhengmianImage, String shenfenzhengFanmianImage);

    void onImageUploadError(String message);

    void onAuthSubmitSuccess();

    void onAuthSubmitError(String message);
}
