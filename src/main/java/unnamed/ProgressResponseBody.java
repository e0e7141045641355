/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress. Content type and length come
 * straight from the wrapped body. source() builds one buffered ProgressSource around the wrapped
 * source on its first call and returns that same object afterwards, so every read adds to one
 * running total.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * 用于监听进度的responseBody
 */
public class ProgressResponseBody extends ResponseBody {

    ResponseBody responseBody;
    ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }
}
