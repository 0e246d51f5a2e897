/*
 * Raw paged list view that supplies the filename suffix filter and shows messages.
 */
package app.download.files.suffix;

import app.mvp.base.PagedListView;

public interface SuffixDownloadView extends PagedListView {
    String getFileSuffix();

    void showMessage(String message);

}
