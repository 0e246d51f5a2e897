/*
 * Presenter type paired with QualaVioRecordTwoView; it declares nothing beyond ListPresenter.
 */
package app.qualavio.request.edit.recordtwo;

import app.mvp.base.ListPresenter;

public interface QualaVioRecordTwoPresenter extends ListPresenter {
}
