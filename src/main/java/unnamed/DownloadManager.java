/*
 * Runs resumable file downloads through a lazily created singleton. start builds a Retrofit
 * service for each download and asks for the bytes from the saved offset onward. The response is
 * mapped on an io thread and delivered to a DownloadSubscriber on the main thread. stop and pause
 * update the DownInfo state, call its listener, cancel the subscriber kept for its tag and pass
 * the DownInfo to DownInfoDbUtil. writeResponseBodyToDisk copies a body into a memory-mapped
 * region of the target file, starting at the download's offset.
 */
package unnamed;

import cn.fennevik.rxretrofit.download.DownState;
import cn.fennevik.rxretrofit.exception.CommonException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadManager {

    /**
     * Declared volatile so the unlocked check in getInstance never sees a partly built instance.
     */
    private static volatile DownloadManager instance;
    private Set<DownInfo> downloadInfos;
    private HashMap<String, DownloadSubscriber> downloadSubscribers;
    private DownInfoDbUtil dao;

    private DownloadManager() {
        downloadInfos = new HashSet<>();
        downloadSubscribers = new HashMap<>();
        dao = DownInfoDbUtil.getInstance();
    }

    public static DownloadManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, made under
        // the class lock, keeps two threads that both saw null from creating two managers.
        if (null == instance) {
            synchronized (DownloadManager.class) {
                if(null == instance){
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public void start(DownInfo downInfo) {
        // A request goes out only for a non-null DownInfo whose tag has no subscriber yet.
        // Otherwise the existing subscriber for that tag is just handed the new DownInfo, and no
        // new request is made.
        if(downInfo != null && downloadSubscribers.get(downInfo.getTag()) == null){
            DownloadSubscriber subscriber = new DownloadSubscriber<>(downInfo);
            downloadSubscribers.put(downInfo.getTag(), subscriber);
            DownloadService service;
            // Every start builds a new client, also for a DownInfo already in the set, so the
            // interceptor never reports to a cancelled subscriber.
            {
                DownloadInterceptor interceptor = new DownloadInterceptor(subscriber);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(downInfo.getConnectTimeout(), TimeUnit.SECONDS)
                        .addInterceptor(interceptor);
                // Both the base URL and the argument given to download() come from the tag, not
                // from DownInfo.getUrl().
                Retrofit retrofit = new Retrofit.Builder()
                        .client(builder.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .baseUrl(UrlUtils.getBaseUrl(downInfo.getTag()))
                        .build();
                service = retrofit.create(DownloadService.class);
                downInfo.setService(service);
                // DownInfo does not override equals, so the set compares by identity and a
                // DownInfo object added again is kept only once. The request that follows asks for
                // a range such as 'bytes=1000-' when the offset is 1000.
                downloadInfos.add(downInfo);
            }
            // 从offset开始请求剩余部分
            service.download("bytes=" + downInfo.getOffset() + "-", downInfo.getTag())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new DownloadResponseMapper(this,downInfo))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);

        } else {
            downloadSubscribers.get(downInfo.getTag()).setDownInfo(downInfo);
        }
    }

    public void stop(DownInfo downInfo) {
        if(downInfo != null){
            downInfo.setState(DownState.STOP);
            downInfo.getListener().onStop();
            // 处理subscriber的停止操作
            if(downloadSubscribers.containsKey(downInfo.getTag())) {
               // Removing the entry after cancelling it lets a later start for the same tag send a
               // fresh request.
               downloadSubscribers.get(downInfo.getTag()).cancel();
               downloadSubscribers.remove(downInfo.getTag());
            }
            dao.handleStop(downInfo);
        }
    }

    /**
     * Follows the same steps as stop, but with the PAUSE state, onPause and handlePause. A later
     * start requests from whatever offset the DownInfo holds by then.
     */
    public void pause(DownInfo downInfo) {
        if(downInfo != null){
            downInfo.setState(DownState.PAUSE);
            downInfo.getListener().onPause();
            if(downloadSubscribers.containsKey(downInfo.getTag())){
                downloadSubscribers.get(downInfo.getTag()).cancel();
                downloadSubscribers.remove(downInfo.getTag());
            }
            dao.handlePause(downInfo);
        }
    }

    public void stopAll(){
        // stop removes entries from the subscriber map, not from the set being looped over. Both
        // collections are emptied afterwards, so this manager forgets every download.
        for(DownInfo downInfo:downloadInfos){
            stop(downInfo);
        }
        downloadSubscribers.clear();
        downloadInfos.clear();
    }

    public void pauseAll(){
        // Works like stopAll, but pauses each download instead of stopping it.
        for(DownInfo downInfo:downloadInfos){
            pause(downInfo);
        }
        downloadSubscribers.clear();
        downloadInfos.clear();
    }

    public Set<DownInfo> getDownloadInfos() {
        // Returns the live set, not a copy.
        return downloadInfos;
    }

    public void remove(DownInfo downInfo){
        // Forgets the download without cancelling its subscriber or touching the database.
        downloadSubscribers.remove(downInfo.getTag());
        downloadInfos.remove(downInfo);
    }


@SuppressWarnings("ResultOfMethodCallIgnored")
    public void writeResponseBodyToDisk(ResponseBody body, File file, DownInfo downInfo) {

        InputStream inputStream = null;
        FileChannel channel = null;
        RandomAccessFile accessFile = null;
        try {
            // The result of mkdirs is ignored, which is why the warning is suppressed above. A
            // failure shows up when the file is opened, as an IOException.
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            //通过之前的downInfo进行偏移 可能开始为0 以后为进度
            long mappedSize = 0L == downInfo.getProgress()?body.contentLength():downInfo.getOffset() + body.contentLength();
            inputStream = body.byteStream();
            // The 'rwd' mode makes every write to the file's content go to the device
            // synchronously.
            accessFile = new RandomAccessFile(file, "rwd");
            channel = accessFile.getChannel();
            // With no saved progress, the mapped end equals the body length. Otherwise the body
            // holds only the remaining bytes, so the end is offset plus body length. For example,
            // offset 1000 and a 500-byte body give an end of 1500, and the mapping starts at 1000
            // and spans 500 bytes.
            MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_WRITE, downInfo.getOffset(), mappedSize - downInfo.getOffset());
            byte[] fileReader = new byte[4096];
            int read;
            while ((read = inputStream.read(fileReader)) != -1) {
                mappedByteBuffer.put(fileReader, 0, read);
            }
        } catch (IOException e) {
            // Any I/O failure is rethrown as CommonException with ERR_CODE_HTTP.
            throw new CommonException(CommonException.ERR_CODE_HTTP, e.getMessage());
        }
        finally {
            // Closes each resource that was opened; an error while closing is also rethrown with
            // ERR_CODE_HTTP.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (channel != null) {
                    channel.close();
                }
                if (accessFile != null) {
                    accessFile.close();
                }
            } catch (IOException e) {
                throw new CommonException(CommonException.ERR_CODE_HTTP, e.getMessage());
            }
        }
    }
}
