/*
 * Declares the calls for enterprise certification: two loads of the legal person's status and
 * stored info, and a submit with the company, representative and contact fields plus three image
 * paths. It also declares an upload of four image paths under a record id.
 */
package app.legal.authentication;

import app.mvp.base.BasePresenter;

/**
 * Enterprise senior certification: status, stored info, image upload and submit.
 */
public interface LegalAuthPresenter extends BasePresenter {
    void loadLegalPerson();

    void loadLegalPersonInfo();

    void submitLegalAuth(String id, String xybsm, String subtype, String username, String status, String message,
                         String qymc, String qylxTypeName, String qylxType, String tyshxydm, String zzjgdm,
                         String gszch, String swdjh, String frName, String frCard, String telephone, String email,
                         String yyzhPath, String frCardPath1, String frCardPath2);

    void uploadImages(String recordId, String path0, String path1, String path2, String path3);
}
