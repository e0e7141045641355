package unnamed;

import io.reactivex.functions.Function;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * Writes the downloaded body to the DownInfo's file (its url holds the local path) and passes the
 * DownInfo on.
 */
public class DownloadResponseMapper implements Function<ResponseBody, DownInfo> {
    private final DownloadManager manager;
    private final DownInfo downInfo;

    public DownloadResponseMapper(DownloadManager manager, DownInfo downInfo) {
        this.manager = manager;
        this.downInfo = downInfo;
    }

    @Override
    public DownInfo apply(ResponseBody body) {
        manager.writeResponseBodyToDisk(body, new File(downInfo.getUrl()), downInfo);
        return downInfo;
    }
}
