/* Part of the downloader stand-in (see tasks/DownloadTask.java): the running tasks by id. */
package downloads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.DownloadTask;

public final class DownloadTaskRegistry {
    private static final DownloadTaskRegistry INSTANCE = new DownloadTaskRegistry();

    public final Map<Integer, DownloadTask> downloadTasks = new ConcurrentHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();

    public static DownloadTaskRegistry getInstance() {
        return INSTANCE;
    }
}
