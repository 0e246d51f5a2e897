/*
 * Lists the files in the download directory whose names end with the view's suffix. Loading runs
 * on the io thread, results are sorted newest first and delivered on the main thread, as in the
 * keyword-based download presenter, but there is no deletion. onRefreshing drives loadFiles, which
 * filters with matchesSuffix and emits one sorted list to onLoadSuccess. onLoadMore only closes
 * the loading state, because everything is loaded at once.
 */
package app.download.files.suffix;

import android.text.TextUtils;

import app.mvp.base.ListPresenter;
import app.util.FileUtils;

import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadFileEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SuffixDownloadPresenterImpl implements ListPresenter {
    public final SuffixDownloadView view;

    public SuffixDownloadPresenterImpl(SuffixDownloadView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    /**
     * 判断文件是否符合查询条件
     *
     * @param file 文件
     * @return 符合则返回true，否则返回false
     */
    private boolean matchesSuffix(File file) {
        // Directories never match.
        if (file.isDirectory()) {
            return false;
        }

        // The suffix is read from the view on the io thread for each entry, since matchesSuffix is
        // the listFiles filter.
        String suffix = view.getFileSuffix();
        // A null or empty suffix lists every file.
        if (TextUtils.isEmpty(suffix)) {
            return true;
        }

        boolean contains = false;
        // This is a case-insensitive ending test: for report.PDF and the suffix .pdf, the
        // lowercased name report.pdf ends with .pdf, so the file matches. A suffix that appears
        // only mid-name, as in pdf.txt for .pdf, does not match.
        if (file.getName().toLowerCase(Locale.CHINA).endsWith(suffix.toLowerCase(Locale.CHINA))) {
            contains = true;
        } else if (file.getName().toUpperCase(Locale.CHINA).endsWith(suffix.toUpperCase(Locale.CHINA))) {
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

        // A missing directory yields an empty list rather than an error.
        if (!dir.exists()) {
            subscriber.onNext(downloadList);
            return;
        }

        // A null result, as when the path is not a directory, is treated like an empty folder.
        File[] files = dir.listFiles(this::matchesSuffix);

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
            // Sorts by descending modification time: a file changed at 2000 sorts before one
            // changed at 1000.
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
        view.appendList(fileList);
        view.onComplete();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // The cause is discarded, but onComplete still runs so the loading state ends.
        view.showMessage("获取文件失败");
        view.onComplete();
    }

    @Override
    public void onLoadMore() {
        // 不需要分页，直接把所有的文件显示出来
        view.setRefreshing(false);
        view.onComplete();
    }

    @Override
    public void onRefreshing() {
        // Disk access runs on the io scheduler, and the callbacks touch the view on the main
        // thread.
        Observable.create((ObservableOnSubscribe<List<DownloadFileEntity>>) this::loadFiles)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoadSuccess, this::onLoadError);
    }
}
