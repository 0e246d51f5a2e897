/*
 * Callbacks the edit presenter drives. Unit list, detail and directory list each have their own
 * success and error pair. showError is shared by update, SMS code, record lookup, upload and the
 * connectivity checks, each of which also has its own success callback.
 */
package app.qualavio.request.edit;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioDirectoryEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;

import app.mvp.base.MvpView;

import java.util.List;

public interface QualaVioEditView extends MvpView<QualaVioEditPresenter> {
    void showUnitListError(String msg);

    void showUnitList(List<QualaVioUnitEntity> unitEntity);

    void showError(String msg);

    void showDetailError(String msg);

    void showDetail(QualaVioRequestEntity.DataBean dataBean);

    void showDirectoryError(String msg);

    void showDirectoryList(List<QualaVioDirectoryEntity> entities);

    void onSmsSent(String info);

    void onUploadSuccess(String fileUrl);

    void showRecordDetail(String string);

    void showUpdateSuccess(String info);
}
