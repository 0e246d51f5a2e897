/*
 * Adds unit loading, reply sending and closing by id to the paged list presenter contract.
 */
package app.work.renritia.presenter;

import app.mvp.base.ListPresenter;

public interface RenriTiaPresenter extends ListPresenter {

    /**
     * 加载单位列表
     */
    void loadUnits();

    /**
     * 发送异议反馈再给用户
     */
    void sendReply(String reply);


    /**
     * 结束流程
     */
    void closeObjection(String id);

}
