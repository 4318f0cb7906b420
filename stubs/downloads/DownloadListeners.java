/* Part of the downloader stand-in (see tasks/DownloadTask.java): the listeners a task calls. */
package downloads;

import app.error.DownloadError;

public final class DownloadListeners {
    private DownloadListeners() {
    }

    public interface OnStartOrResumeListener {
        void onStartOrResume();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnProgressListener {
        void onProgress(Progress progress);
    }

    public interface OnDownloadListener {
        void onDownloadComplete();

        void onError(DownloadError error);
    }
}
