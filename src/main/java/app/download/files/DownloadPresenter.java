/*
 * Presenter contract for the downloaded-files list, adding single and batch file deletion to list
 * refresh and load-more.
 */
package app.download.files;

import app.mvp.base.ListPresenter;

import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadFileEntity;

import java.util.List;

public interface DownloadPresenter extends ListPresenter {
    void deleteFile(DownloadFileEntity entity);

    void deleteFiles(List<DownloadFileEntity> entityList);

}
