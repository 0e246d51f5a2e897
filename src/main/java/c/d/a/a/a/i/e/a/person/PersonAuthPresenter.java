/*
 * Presenter contract for loading one personal authentication record and submitting its edited
 * contact fields.
 */
package c.d.a.a.a.i.e.a.person;

import app.mvp.base.BasePresenter;

public interface PersonAuthPresenter extends BasePresenter {
    void updatePersonAuth(String id,String user_name,String email,String phone,String remark);

    void loadPersonAuth(String appkey);
}
