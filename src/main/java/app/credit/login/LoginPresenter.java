/*
 * Declares what a login screen's presenter offers beyond the list refresh and paging it inherits
 * from ListPresenter. It covers loading legal-person information, querying credit detail and
 * credit info, logging out, and changing a password. Every method returns void, so an
 * implementation reports its outcome through its view instead of a return value.
 */
package app.credit.login;

import app.mvp.base.ListPresenter;

/**
 * Extending ListPresenter means implementers must also provide onRefreshing and onLoadMore.
 */
public interface LoginPresenter extends ListPresenter {


    /**************************************************************************/
    // 法人信用信息查询
    /**************************************************************************/
    void loadLegalPersonInfo();

    /**************************************************************************/
    // 信用详情查询
    /**************************************************************************/
    void queryCreditDetail(String name, String creditNo);

    /**************************************************************************/
    // 登出
    /**************************************************************************/
    void logout();

    /**************************************************************************/
    // 信用信息查询
    /**************************************************************************/
    void queryCreditInfo(String type, String content);

    /**************************************************************************/
    // 修改密码
    /**************************************************************************/
    void changePassword(String userName, String oldPwd, String newPwd, String confirmPwd, String code);

}
