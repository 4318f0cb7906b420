/*
 * Binds the splash layout's loading label and progress view, each exposed under two field names.
 * inflate looks up both children before checking either, and picks the ID to report afterwards.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.video.downloader.snapx.ui.customview.ProgressView;

public final class ProgressTextBinding {
    public final TextView title;
    public final ProgressView progress;
    public final ConstraintLayout root;
    public final TextView loadingLabel;
    public final ProgressView loadingProgress;

    /**
     * The layout is kept as root; loadingLabel and loadingProgress are the title and progress.
     */
    public ProgressTextBinding(ConstraintLayout layout, TextView titleView, ProgressView progressBar) {
        // title and loadingLabel refer to the same TextView, and progress and loadingProgress to
        // the same ProgressView, so a change made through one name is seen through the other.
        title = titleView;
        progress = progressBar;
        root = layout;
        loadingLabel = titleView;
        loadingProgress = progressBar;
    }

    /**
     * Inflates activity_splash with no parent; a missing child throws NullPointerException naming
     * its resource.
     */
    public static ProgressTextBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        TextView label = (TextView) ViewBinder.findChildViewById(root, R.id.loading_label);
        ProgressView progress = (ProgressView) ViewBinder.findChildViewById(root, R.id.loading_progress);
        // A null label reports loading_label, otherwise loading_progress is reported; so when both
        // are missing, loading_label is named. Example: label found and progress null gives
        // loading_progress.
        int missingId = label == null ? R.id.loading_label : R.id.loading_progress;
        if (label == null || progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // The cast requires the top element of activity_splash to be a ConstraintLayout.
        return new ProgressTextBinding((ConstraintLayout) root, label, progress);
    }
}
