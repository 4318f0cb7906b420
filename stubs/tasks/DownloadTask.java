/*
 * Stand-in for the HTTP downloader that the app inlines (PRDownloader; not served here): a task
 * downloads a URL into a folder and file name through a ".temp" file, with progress, pause (status
 * PAUSED stops it and keeps the partial file), resume (a new DownloadJob continues with a Range
 * request from the partial file) and cancel (deletes the partial file and unregisters the task).
 * Its classes: tasks.DownloadTask, downloads.{DownloadJob, DownloadTaskRegistry,
 * DownloadRequestBuilder, DownloadListeners, Progress}, executors.TaskExecutorHolder.
 */
package tasks;

import java.io.File;
import java.util.concurrent.Future;

import downloads.DownloadListeners;
import downloads.DownloadRequestBuilder;
import downloads.DownloadTaskRegistry;

public final class DownloadTask {
    public static final int QUEUED = 1;
    public static final int RUNNING = 2;
    public static final int PAUSED = 3;
    public static final int COMPLETED = 4;
    public static final int CANCELLED = 5;
    public static final int FAILED = 6;

    public final String url;
    public final String dirPath;
    public final String fileName;
    public int id;
    public volatile int status;
    public int sequenceNumber;
    public Future<?> future;
    public DownloadListeners.OnProgressListener onProgressListener;
    public DownloadListeners.OnDownloadListener onDownloadListener;
    public DownloadListeners.OnStartOrResumeListener onStartOrResumeListener;
    public DownloadListeners.OnPauseListener onPauseListener;
    public DownloadListeners.OnCancelListener onCancelListener;

    public DownloadTask(DownloadRequestBuilder request) {
        this.url = request.url;
        this.dirPath = request.dirPath;
        this.fileName = request.fileName;
    }

    public File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    /** Stops the task, deletes its partial file and forgets it; a finished task stays as it is. */
    public void cancel() {
        if (status == COMPLETED || status == CANCELLED) {
            return;
        }
        status = CANCELLED;
        if (future != null) {
            future.cancel(true);
        }
        tempFile().delete();
        DownloadTaskRegistry.getInstance().downloadTasks.remove(id);
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
