/*
 * Holds the record of one download: its URL, progress, offset, connect timeout, numeric state and
 * tag. It also carries a listener and a DownloadService, which the full constructor does not take.
 * The state is stored as an int, and getState and setState convert between that int and DownState.
 * DownloadManager keys its subscribers by tag, so the tag is what identifies a download there.
 */
package unnamed;

import cn.fennevik.rxretrofit.download.DownState;

public class DownInfo {

    private Long id;

    private String url;
    private long progress;
    private long offset;
    /**
     * Counted in seconds, because DownloadManager.start passes it to OkHttp's connectTimeout with
     * TimeUnit.SECONDS.
     */
    private int connectTimeout = 6;
    private int stateCode;
    private DownloadListener listener;
    private DownloadService service;
    private String tag;

    /**
     * Full constructor that takes every stored field; the listener and the service stay null.
     */
    public DownInfo(Long id, String url, long progress, long offset, int connectTimeout, int stateCode, String tag) {
        this.id = id;
        this.url = url;
        this.progress = progress;
        this.offset = offset;
        this.connectTimeout = connectTimeout;
        this.stateCode = stateCode;
        this.tag = tag;
    }

    public DownInfo() {
    }

    public DownInfo(String tag) {
        setTag(tag);
    }

    public DownInfo(String tag, DownloadListener listener) {
        setTag(tag);
        setListener(listener);
    }

    // 将保存的状态码转换为DownState
    public DownState getState() {
        // Codes 0 to 4 map to fixed states, and any other code, negatives included, reads as
        // FINISH. setState writes DownState.getState(), so a state survives the round trip only
        // when that value matches the code listed here.
        switch (getStateCode()) {
            case 0:
                return DownState.START;
            case 1:
                return DownState.DOWN;
            case 2:
                return DownState.PAUSE;
            case 3:
                return DownState.STOP;
            case 4:
                return DownState.ERROR;
            default:
                return DownState.FINISH;
        }
    }

    public void setState(DownState state) {
        this.setStateCode(state.getState());
    }

    public int getStateCode() {
        return this.stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public DownloadService getService() {
        return service;
    }

    public void setService(DownloadService service) {
        this.service = service;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getProgress() {
        return this.progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getOffset() {
        return this.offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

}
