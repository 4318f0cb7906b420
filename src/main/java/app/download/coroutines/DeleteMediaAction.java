/*
 * Deletes one downloaded media when invoked. It fetches the fragment's view model and launches a
 * DeleteMediaCoroutine for the stored media in that view model's coroutine scope.
 * MediaMenuListener hands it to BaseConfirmDialog as the action of the delete dialog.
 */
package app.download.coroutines;

import app.bridge.Booleans;
import androidx.lifecycle.ViewModelKt;
import functions.Initializer;
import lambdas.LazyBase;
import kotlin.Unit;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;

import java.util.Objects;

import app.signals.Checks;

public final class DeleteMediaAction extends LazyBase implements Initializer {
    public final DownloadedVideosFragment fragment;
    public final Media media;

    public DeleteMediaAction(DownloadedVideosFragment downloadedVideosFragment, Media media) {
        super(0);
        this.fragment = downloadedVideosFragment;
        this.media = media;
    }

    @Override
    public final Object invoke() {
        // The view model is looked up at invoke time rather than at construction. This way the
        // fragment's current instance is used when the action finally runs.
        DownloadedVideosFragment downloadedVideosFragment = this.fragment;
        DownloadedVideosViewModel downloadedVideosViewModel = downloadedVideosFragment.getViewModel();
        Media media = this.media;
        Objects.requireNonNull(downloadedVideosViewModel);
        Checks.checkNotNullParameter((Object)media, (String)"media");
        // The coroutine runs in viewModelScope. Its work is tied to the view model's lifetime and
        // is cancelled when that view model is cleared, not when the dialog closes.
        Booleans.launch(ViewModelKt.getViewModelScope(downloadedVideosViewModel), null, 0, new DeleteMediaCoroutine(downloadedVideosViewModel, media, null), 3);
        return Unit.INSTANCE;
    }
}
