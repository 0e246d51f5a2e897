/*
 * Presenter type paired with QualaVioRecordOneView; it declares nothing beyond ListPresenter.
 */
package app.qualavio.request.edit.recordone;

import app.mvp.base.ListPresenter;

public interface QualaVioRecordOnePresenter extends ListPresenter{
}
