/*
 * View contract for the downloaded-files list: supplies the filename keyword and shows errors and
 * deletion toasts.
 */
package app.download.files;

import app.mvp.base.PagedListView;

import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadFileEntity;

public interface DownloadView extends PagedListView<DownloadPresenter, DownloadFileEntity> {
    String getKeyword();

    void showError(String message);

    void showToast5(String message);

}
