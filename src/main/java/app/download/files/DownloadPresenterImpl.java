/*
 * Lists the files in the app's download directory for a DownloadView and deletes them on request.
 * Disk work runs on RxJava's io scheduler and results arrive on the Android main thread.
 * onRefreshing runs loadFiles, which filters the directory through matchesKeyword, wraps each
 * remaining file in a DownloadFileEntity and sorts newest first before onLoadSuccess appends the
 * list. deleteFile and deleteFiles collect the paths they attempt, delete the existing files and
 * report either the count or the first failure through a toast. There is no pagination: onLoadMore
 * only ends the loading state.
 */
package app.download.files;

import android.text.TextUtils;

import app.util.FileUtils;

import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadFileEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class DownloadPresenterImpl implements DownloadPresenter {
    public final DownloadView view;

    /**
     * Registers itself with the view right away, so the view can call onRefreshing, onLoadMore and
     * the delete methods from then on.
     */
    public DownloadPresenterImpl(DownloadView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    /**
     * 删除一个文件后回调
     */
    private void onSingleDeleteSuccess(List<String> paths) throws Exception {
        // The count is of paths attempted: missing files are still counted; a failed delete()
        // is reported as an error instead.
        view.showToast5("删除成功: " + paths.size());

    }

    /**
     * Receives the IOException thrown when delete() returns false, whose message is the failing
     * path, or any other error from the delete job.
     */
    private void onSingleDeleteError(Throwable throwable) throws Exception {
        view.showToast5("删除失败: " + throwable.getMessage());
    }

    /**
     * 批量删除文件后回调
     */
    private void onBatchDeleteSuccess(List<String> paths) throws Exception {
        view.showToast5("删除成功: " + paths.size());
    }

    /**
     * Only the first failing path is reported, because the loop stops at that throw and later
     * files in the list are never attempted.
     */
    private void onBatchDeleteError(Throwable throwable) throws Exception {
        view.showToast5("删除失败: " + throwable.getMessage());
    }

    /**
     * 判断文件是否符合查询条件
     *
     * @param file 文件
     * @return 符合则返回true，否则返回false
     */
    private boolean matchesKeyword(File file) {
        // Directories are excluded whatever the keyword, so subfolders of the download directory
        // never appear in the list.
        if (file.isDirectory()) {
            return false;
        }

        // This runs as the listFiles filter on the io thread, so the keyword is read from the view
        // once per directory entry.
        String keyword = view.getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            return true;
        }

        boolean contains = false;
        // This is a case-insensitive substring test: for a file named Report.PDF and the keyword
        // pdf, the lowercased name report.pdf contains pdf, so the file matches. The uppercase
        // comparison is a second attempt when the lowercase one fails.
        if (file.getName().toLowerCase(Locale.CHINA).contains(keyword.toLowerCase(Locale.CHINA))) {
            contains = true;
        } else if (file.getName().toUpperCase(Locale.CHINA).contains(keyword.toUpperCase(Locale.CHINA))) {
            contains = true;
        }
        return contains;
    }

    /**
     * 加载本地文件
     */
    private void loadFiles(ObservableEmitter<List<DownloadFileEntity>> subscriber) throws Exception {
        List<DownloadFileEntity> downloadList = new ArrayList<>();

        File dir = new File(FileUtils.getDownloadPath(BaseApplication.getContext()));

        // A missing directory is not an error: an empty list is emitted and the view shows no
        // files.
        if (!dir.exists()) {
            subscriber.onNext(downloadList);
            return;
        }

        // listFiles returns null when the path is not a readable directory, and the check below
        // handles that like an empty result.
        File[] files = dir.listFiles(this::matchesKeyword);

        if (null == files || files.length <= 0) {
            subscriber.onNext(downloadList);
            return;
        }

        for (File item : files) {
            if (null == item) {
                continue;
            }
            if (!item.exists()) {
                continue;
            }

            DownloadFileEntity fileEntity = new DownloadFileEntity();
            fileEntity.setFile(item);
            downloadList.add(fileEntity);
        }

        Collections.sort(downloadList, new FileModifiedComparator());

        // Only onNext is emitted, so the success callback receives this list once.
        subscriber.onNext(downloadList);
    }

    /**
     * 文件修改时间比较器
     */
    public class FileModifiedComparator implements Comparator<DownloadFileEntity> {
        @Override
        public int compare(DownloadFileEntity file1, DownloadFileEntity file2) {
            File f1 = file1.getFile();
            File f2 = file2.getFile();
            if (f2.lastModified() - f1.lastModified() > 0) {
                return 1;
            } else if (f2.lastModified() - f1.lastModified() == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * 加载好文件后回调
     */
    private void onLoadSuccess(List<DownloadFileEntity> fileList) throws Exception {
        // Both the success and the failure callback end with onComplete, so the view's loading
        // state is closed either way.
        view.appendList(fileList);
        view.onComplete();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // The Throwable is dropped; only a fixed message reaches the view.
        view.showError("获取文件失败");
        view.onComplete();
    }

    /**
     * 删除一个文件
     *
     * @param fileEntity 本地文件实体
     */
    @Override
    public void deleteFile(DownloadFileEntity fileEntity) {
        // A null entity is reported at once on the calling thread, and no background work starts.
        if (null == fileEntity) {
            view.showToast5("删除失败: 获取文件失败，请刷新后再试");
            return;
        }

        Observable.create((ObservableOnSubscribe<List<String>>) subscriber -> {
            List<String> deletePathList = new ArrayList<>();
            File file = fileEntity.getFile();
            // An entity without a file emits an empty path list, which still reports success with
            // a count of 0.
            if (null != file) {
                deletePathList.add(file.getPath());
                if (file.exists() && !file.delete()) {
                    // The exception message is the path, so onSingleDeleteError shows which file
                    // could not be removed.
                    throw new IOException(file.getPath());
                }
            }
            subscriber.onNext(deletePathList);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSingleDeleteSuccess, this::onSingleDeleteError);
    }

    @Override
    public void onLoadMore() {
        // 不需要分页，直接把所有的文件显示出来
        view.setRefreshing(false);
        // Every file is already loaded on refresh, so load-more just stops the refresh indicator
        // and closes the loading state.
        view.onComplete();
    }

    @Override
    public void onRefreshing() {
        // loadFiles runs on the io scheduler, and onLoadSuccess or onLoadError then runs on the
        // main thread, where the view is touched.
        Observable.create((ObservableOnSubscribe<List<DownloadFileEntity>>) this::loadFiles)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadSuccess, this::onLoadError);
    }


    /**
     * 批量删除文件
     */
    @Override
    public void deleteFiles(List<DownloadFileEntity> fileList) {
        Observable.create((ObservableOnSubscribe<List<String>>)
                subscriber -> {
                    List<String> deletePathList = new ArrayList<>();
                    // A null list or null entry, or a file that can't be deleted, throws inside
                    // create and goes to onBatchDeleteError; files deleted before it stay deleted.
                    for (DownloadFileEntity fileEntity : fileList) {
                        File file = fileEntity.getFile();
                        if (null == file) {
                            continue;
                        }
                        // The path is added before the delete, so the reported count includes
                        // files that were already absent.
                        deletePathList.add(file.getPath());

                        if (file.exists() && !file.delete()) {
                            throw new IOException(file.getPath());
                        }
                    }
                    subscriber.onNext(deletePathList);
                }
        ).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBatchDeleteSuccess, this::onBatchDeleteError);
    }

}
