/*
 * Downloads a URL through Retrofit and streams the response body into a local file, reporting to a
 * DownloadListener along the way. The constructor builds an OkHttp client with a progress
 * interceptor, the host mapper, connection retry and a 60-second connect timeout. download checks
 * its inputs and calls onStart. It then fetches on the io scheduler and wraps the body stream in a
 * DownloadInfo, and saveFile writes it on the computation scheduler. Finally the result goes to
 * the caller's consumers on the main thread. Listener callbacks made from saveFile therefore run
 * on a computation thread, not the main thread.
 */
package c.d.a.a.download;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.util.FileUtils;

import com.quataren.xinyong.hnxy.download.DownloadInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadManager {

    public DownloadListener listener;
    public Retrofit retrofit;
    /**
     * Holds only the latest download's subscription; a second download call overwrites it, so
     * cancel then stops only the newer one.
     */
    public Disposable disposable;


    public DownloadManager(String baseUrl, DownloadListener listener) {
        // 设置监听器
        this.listener = listener;
        // 设置okhttpclient
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        Interceptor interceptor = new ProgressInterceptor(listener);
        OkHttpClient okHttpClient = client.addInterceptor(interceptor).addInterceptor(ApiClient.HOST_MAPPER)
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 下载文件
     * @param downloadUrl 远程文件地址
     * @param filePath    本地保存文件路径
     * @param onSuccess 在子线程已成功写入本地文件
     */
    public void download(String downloadUrl, final String filePath, final String fileType, final boolean notRename, Consumer<DownloadInfo> onSuccess, Consumer<Throwable> onError) {
        // Input errors go only to the listener: the method returns before subscribing, so neither
        // consumer is called and disposable keeps its old value.
        if(TextUtils.isEmpty(downloadUrl)) {
            if(listener != null) {
                listener.onError("文件地址为空");
            }
            return;
        }
        if(TextUtils.isEmpty(filePath)) {
            if(listener != null) {
                listener.onError("本地储存路径为空");
            }
            return;
        }
        DownloadService2 downloadService = retrofit.create(DownloadService2.class);
        if(listener != null) {
            listener.onStart();
        }

        disposable = downloadService.downloadFile(downloadUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> {
                    MediaType mediaType = responseBody.contentType();
                    DownloadInfo info = new DownloadInfo();
                    info.setFilePath(filePath);
                    info.setFileType(fileType);
                    info.setNotRename(notRename);
                    info.setContentType(mediaType == null ? "" : mediaType.toString());
                    // The stream is left unread and open here; saveFile consumes and closes it.
                    info.setInputStream(responseBody.byteStream());
                    return info;
                })
                .observeOn(Schedulers.computation()) // 由于要操作文件IO，切换到后台线程
                .doOnNext(DownloadManager.this::saveFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public final void saveFile(DownloadInfo downloadInfo) {
        String filePath = downloadInfo.getFilePath();
        String fileType = downloadInfo.getFileType();
        boolean notRename = downloadInfo.isNotRename();
        String contentType = downloadInfo.getContentType();
        InputStream inputStream = downloadInfo.getInputStream();
        if(!TextUtils.isEmpty(filePath) && inputStream != null){
            String suffix = "";
            // 未知文件类型的要判断content-type
            if(TextUtils.isEmpty(fileType) && !TextUtils.isEmpty(contentType)) {
                for(String[] type : FileUtils.mimeTypes) {
                    if(contentType.equalsIgnoreCase(type[1])){
                        suffix = "." + type[0];
                        break;
                    }
                }
            }
            // The suffix is skipped if the path already ends with it in lower- or upper-case form,
            // so "REPORT.PDF" with suffix ".pdf" is left unchanged.
            if(!TextUtils.isEmpty(suffix) && !filePath.toLowerCase().endsWith(suffix) && !filePath.toUpperCase().endsWith(suffix)) {
                filePath += suffix;
            }
            File file = new File(filePath);
            // When notRename is true, an existing file is overwritten, since FileOutputStream
            // truncates it.
            if(!notRename && file.exists()) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

                int indexOfPoint = filePath.lastIndexOf(".");
                // No dot after the last separator means the name has no extension, so the
                // timestamp goes at the very end.
                if(indexOfPoint <= filePath.lastIndexOf(File.separatorChar)) {
                    filePath += "_" + format.format(new Date(System.currentTimeMillis()));
                    file = new File(filePath + suffix);

                } else {
                    // With an extension, the timestamp goes before the last dot: "a.pdf" becomes
                    // "a_" + the yyyy-MM-dd-HH-mm-ss time + ".pdf".
                    String name = filePath.substring(0, indexOfPoint);
                    String fileSuffix = filePath.substring(indexOfPoint);
                    filePath = name + "_" + format.format(new Date(System.currentTimeMillis())) + fileSuffix;

                    file = new File(filePath);
                }

            }
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                byte[] data = new byte[2048];
                int len;
                while((len = inputStream.read(data)) != -1) {
                    outputStream.write(data,0, len);
                }
                if(listener != null) {
                    // The listener gets the final path, including any added suffix or timestamp.
                    listener.onSuccess(filePath);
                }
            } catch (FileNotFoundException e) {
                // The subclass FileNotFoundException must be caught before IOException; in both
                // cases a partly written file is deleted so no truncated download remains.
                if(file.exists()) {
                    file.delete();
                }
                if(listener != null) {
                    listener.onError("无法读写本地文件");
                }
            } catch (IOException e) {
                if(file.exists()) {
                    file.delete();
                }
                if(listener != null) {
                    listener.onError("数据传输错误");
                }
            } finally {
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Reached when the path is empty or the response gave no stream.
            if(listener != null) {
                listener.onError("文件获取失败");
            }
        }
    }
}
