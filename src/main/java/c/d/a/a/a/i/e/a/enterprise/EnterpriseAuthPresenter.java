/*
 * Presenter contract for loading one enterprise authentication record and submitting its edited
 * fields.
 */
package c.d.a.a.a.i.e.a.enterprise;

import app.mvp.base.BasePresenter;

public interface EnterpriseAuthPresenter extends BasePresenter {
    void updateEnterpriseAuth(String id,String companyname,String history);

    void loadEnterpriseAuth(String appkey);
}
