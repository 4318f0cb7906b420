package bindings;

import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class DownloadedVideosBinding {
    public final HeaderBinding header;
    public final ProgressBar progress;
    public final EpoxyRecyclerView list;
    public final Toolbar toolbar;

    /**
     * The ConstraintLayout root is not stored. header is a nested binding rather than a view, and
     * its views are reached through its layout field.
     */
    public DownloadedVideosBinding(ConstraintLayout layout, HeaderBinding headerBinding,
                                   ProgressBar progressBar, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar) {
        header = headerBinding;
        progress = progressBar;
        list = epoxyRecyclerView;
        this.toolbar = toolbar;
    }
}
