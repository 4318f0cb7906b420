/* Part of the downloader stand-in (see tasks/DownloadTask.java): one run of a task on the executor. */
package downloads;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import app.error.DownloadError;
import tasks.DownloadTask;

public final class DownloadJob implements Runnable {
    private static final long PROGRESS_INTERVAL_MS = 50;

    private final DownloadTask task;

    public DownloadJob(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.status == DownloadTask.CANCELLED) {
            return;
        }
        task.status = DownloadTask.RUNNING;
        if (task.onStartOrResumeListener != null) {
            task.onStartOrResumeListener.onStartOrResume();
        }
        File temp = task.tempFile();
        HttpURLConnection connection = null;
        try {
            new File(task.dirPath).mkdirs();
            long done = temp.length();
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                DownloadError error = new DownloadError();
                error.setServerError(true);
                error.setResponseCode(code);
                error.setMessage("HTTP " + code);
                fail(error);
                return;
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            long total = connection.getContentLengthLong() < 0 ? -1 : done + connection.getContentLengthLong();
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                out.setLength(done);
                out.seek(done);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    if (task.status == DownloadTask.CANCELLED) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    long now = System.currentTimeMillis();
                    if (task.onProgressListener != null && now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        task.onProgressListener.onProgress(new Progress(done, total));
                    }
                    if (task.status == DownloadTask.PAUSED) {
                        if (task.onPauseListener != null) {
                            task.onPauseListener.onPause();
                        }
                        return;
                    }
                }
            }
            File target = new File(task.dirPath, task.fileName);
            target.delete();
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot move " + temp + " to " + target);
            }
            task.status = DownloadTask.COMPLETED;
            DownloadTaskRegistry.getInstance().downloadTasks.remove(task.id);
            if (task.onProgressListener != null) {
                task.onProgressListener.onProgress(new Progress(done, total < 0 ? done : total));
            }
            if (task.onDownloadListener != null) {
                task.onDownloadListener.onDownloadComplete();
            }
        } catch (IOException e) {
            if (task.status == DownloadTask.CANCELLED || task.status == DownloadTask.PAUSED) {
                return;
            }
            DownloadError error = new DownloadError();
            error.setConnectionError(true);
            error.setMessage(e.toString());
            fail(error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(DownloadError error) {
        task.status = DownloadTask.FAILED;
        DownloadTaskRegistry.getInstance().downloadTasks.remove(task.id);
        if (task.onDownloadListener != null) {
            task.onDownloadListener.onError(error);
        }
    }
}
