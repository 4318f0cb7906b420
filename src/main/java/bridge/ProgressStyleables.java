package bridge;

import com.downloader.snaptik.nologo.nowatermark.R;

/** ProgressView's attributes: background colour, indeterminate, progress, end colour, start colour, corner radius. */
public final class ProgressStyleables {
    private ProgressStyleables() {
    }

    /**
     * R.styleable.ProgressView's index constants follow this array's order. The array is shared,
     * so it must not be written to.
     */
    public static final int[] PROGRESS_VIEW = R.styleable.ProgressView;
}
