/* Part of the downloader stand-in (see tasks/DownloadTask.java): the executor that runs the tasks. */
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutorHolder {
    private static final TaskExecutorHolder INSTANCE = new TaskExecutorHolder();

    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static TaskExecutorHolder getInstance() {
        return INSTANCE;
    }

    public static final class ExecutorSupplier {
        public final ExecutorService executor = Executors.newFixedThreadPool(3);
    }
}
