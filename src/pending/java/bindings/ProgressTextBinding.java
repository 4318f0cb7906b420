package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.video.downloader.snapx.ui.customview.ProgressView;

public final class ProgressTextBinding {
    public final TextView title;
    public final ProgressView progress;

    /**
     * The layout argument is accepted but not stored; only title and progress are kept.
     */
    public ProgressTextBinding(ConstraintLayout layout, TextView titleView, ProgressView progressBar) {
        title = titleView;
        progress = progressBar;
    }
}
