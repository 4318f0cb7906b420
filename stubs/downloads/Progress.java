/* Part of the downloader stand-in (see tasks/DownloadTask.java): how far a task has come. */
package downloads;

public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress(" + currentBytes + "/" + totalBytes + ")";
    }
}
