/*
 * Launches a DeleteAllMediasCoroutine in the fragment's view model scope when invoked, and returns
 * Unit. ActionClickListener passes it to ConfirmDeleteMediasDialog as that dialog's action, so
 * despite its name it clears all downloaded medias rather than reloading them.
 */
package app.download.coroutines;

import app.bridge.Booleans;
import androidx.lifecycle.ViewModelKt;
import functions.Initializer;
import lambdas.LazyBase;
import kotlin.Unit;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;

public final class RefreshAction extends LazyBase implements Initializer {
    public final DownloadedVideosFragment fragment;

    public RefreshAction(DownloadedVideosFragment downloadedVideosFragment) {
        super(0);
        this.fragment = downloadedVideosFragment;
    }

    @Override
    public final Object invoke() {
        DownloadedVideosFragment downloadedVideosFragment = this.fragment;
        // The view model is fetched when invoked, not at construction, so the fragment's current
        // view model is used.
        DownloadedVideosViewModel downloadedVideosViewModel = downloadedVideosFragment.getViewModel();
        Booleans.launch(ViewModelKt.getViewModelScope(downloadedVideosViewModel), null, 0, new DeleteAllMediasCoroutine(downloadedVideosViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
