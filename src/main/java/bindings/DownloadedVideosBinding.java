/*
 * Groups the views of the downloaded-videos screen: a toolbar, a loading bar, an Epoxy list and an
 * empty-state header kept as its own binding.
 */
package bindings;

import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class DownloadedVideosBinding {
    /**
     * A nested binding, not a view; its own empty field holds the header's root layout.
     */
    public final HeaderBinding empty;
    public final ProgressBar loading;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;

    public DownloadedVideosBinding(ConstraintLayout layout, HeaderBinding headerBinding,
                                   ProgressBar progressBar, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar) {
        empty = headerBinding;
        loading = progressBar;
        recyclerView = epoxyRecyclerView;
        this.toolbar = toolbar;
    }
}
