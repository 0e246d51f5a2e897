/*
 * Wraps an OkHttp ResponseBody, passing through its type and length, and counts bytes as its
 * source is read. After each read that returns data it reports to the listener a percentage, the
 * running byte count and the total length. source() builds the counting wrapper once and reuses
 * it, so the count covers the whole body.
 */
package c.d.a.a.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public BufferedSource bufferedSource;
    public ResponseBody body;
    public DownloadListener listener;

    public ProgressResponseBody(ResponseBody body, DownloadListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Created lazily and cached; wrapping again on each call would start a new counter at
        // zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesNow = super.read(sink, byteCount);
                //增加当前读取的字节数，如果读取完成了bytesNow为-1
                bytesRead += bytesNow != -1 ? bytesNow : 0;
                if (listener != null && bytesNow != -1) {
                    //获取下载总长度
                    long contentLength = body.contentLength();
                    // 下载文件总大小未知
                    if (contentLength == -1) {
                        listener.onProgress(-1, bytesRead, -1);
                    } else {
                        // The product is computed in long before dividing, then cast: 1000 of 4000
                        // bytes gives 100*1000/4000 = 25; an unknown length of -1 is reported as
                        // -1 percent and -1 total instead.
                        listener.onProgress((int) (100 * bytesRead / contentLength), bytesRead, contentLength);
                    }
                }
                return bytesNow;
            }
        };
    }
}
