/*
 * Contract the credit presenter drives: the view supplies the subject id and receives either the
 * credit fields or an error text.
 */
package app.credit.enterprise;

import app.mvp.base.PagedListView;

@SuppressWarnings("WeakerAccess")
public interface CreditView extends PagedListView {
    void showCreditResult(String subjectType, String score, String grade, String info, String yjzbxMsg, String yjzbxdf, String indicatorsForDetails);
    String getSubjectId();
    void showError(String info);
    void showLoading();
}
