/*
 * Retrofit GET endpoint taking a full URL; @Streaming lets the body be read as a stream instead of
 * loaded whole into memory.
 */
package c.d.a.a.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService2 {

    //get请求下载
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
