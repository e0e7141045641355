/*
 * Forwarding source that keeps a running count of the bytes read. After each read it calls the
 * wrapper's listener, if there is one, with that count, the body's content length and whether the
 * end was reached.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressSource extends ForwardingSource {

    final ProgressResponseBody responseBodyWrapper;
    //当前读取字节数
    long totalBytesRead = 0;

    ProgressSource(ProgressResponseBody responseBodyWrapper, Source delegate) {
        super(delegate);
        this.responseBodyWrapper = responseBodyWrapper;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        if (responseBodyWrapper.progressListener != null) {
            // The end-of-stream read also reaches the listener, with done set to true and the
            // count unchanged. The length is -1 when the body's size is unknown.
            responseBodyWrapper.progressListener.onProgress(totalBytesRead, responseBodyWrapper.responseBody.contentLength(), bytesRead == -1);
        }
        return bytesRead;
    }
}
