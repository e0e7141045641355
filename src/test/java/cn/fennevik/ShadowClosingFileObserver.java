package cn.fennevik;

import static java.nio.file.StandardWatchEventKinds.ENTRY_CREATE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_DELETE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_MODIFY;

import android.os.FileObserver;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Android's FileObserver for a folder, as the gesture store (unnamed.LockPatternStorage) uses it. Robolectric's own
 * shadow passes on only what Java's watcher reports (create, delete, modify), so an observer that listens for
 * CLOSE_WRITE never hears that a file was rewritten. This one reports a change of a file as CLOSE_WRITE, as Android does
 * when the writer closes it, on a thread of its own.
 */
@Implements(FileObserver.class)
public class ShadowClosingFileObserver {

    @RealObject
    private FileObserver realObserver;
    private Path folder;
    private int mask;
    private WatchService watchService;

    @Implementation
    protected void __constructor__(String path, int mask) {
        this.folder = Paths.get(path);
        this.mask = mask;
    }

    @Implementation
    protected synchronized void startWatching() {
        if (watchService != null) {
            return;
        }
        try {
            watchService = FileSystems.getDefault().newWatchService();
            folder.register(watchService, ENTRY_CREATE, ENTRY_DELETE, ENTRY_MODIFY);
        } catch (IOException e) {
            watchService = null;
            return;
        }
        WatchService service = watchService;
        Thread thread = new Thread(() -> report(service), "FileObserver " + folder);
        thread.setDaemon(true);
        thread.start();
    }

    @Implementation
    protected synchronized void stopWatching() {
        if (watchService != null) {
            try {
                watchService.close();
            } catch (IOException ignored) {
                // nothing more to stop
            }
            watchService = null;
        }
    }

    private void report(WatchService service) {
        try {
            while (true) {
                WatchKey key = service.take();
                for (WatchEvent<?> event : key.pollEvents()) {
                    int code = event.kind() == ENTRY_CREATE ? FileObserver.CREATE
                            : event.kind() == ENTRY_DELETE ? FileObserver.DELETE
                            : event.kind() == ENTRY_MODIFY ? FileObserver.CLOSE_WRITE : 0;
                    if ((code & mask) != 0) {
                        realObserver.onEvent(code, String.valueOf(event.context()));
                    }
                }
                key.reset();
            }
        } catch (InterruptedException | ClosedWatchServiceException e) {
            // stopped
        }
    }
}
