package app.task;

import android.view.View;

import app.download.coroutines.DownloadedMediaInfoItemView;
import app.download.coroutines.DownloadedMediaInfoItemViewModel;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;
import listeners.ListenerRegistry;
import runtime.TransportContext;
import sync.SyncGuard;
import upload.Uploader;

/**
 * One object serves three roles: item click handler, batch loader, and listener event.
 */
public final class ModelClickHandler implements ListenerRegistry.Event, SyncGuard.CriticalSection,
        com.airbnb.epoxy.s0_2 {

    /**
     * The meaning depends on the role: in a click this is the controller, in execute it is the
     * Uploader.
     */
    public final Object controller;
    /**
     * In a click this is the Media; in execute it is the TransportContext query.
     */
    public final Object media;

    public ModelClickHandler(Object controller, Object media) {
        this.controller = controller;
        this.media = media;
    }

    @Override
    public final void b(com.airbnb.epoxy.s_2 model, Object view, View view2, int i) {
        DownloadedMediasEpoxyController.onMediaClicked((DownloadedMediasEpoxyController) controller, (Media) media,
                (DownloadedMediaInfoItemViewModel) model, (DownloadedMediaInfoItemView) view, view2, i);
    }

    @Override
    public final void invoke(Object obj) {
        ((IapDialogFragment) obj).onSeekProcessed();
    }

    /**
     * Returns the batch that the store loads for the context, unchanged.
     */
    @Override
    public final Object execute() {
        Uploader task = (Uploader) controller;
        TransportContext query = (TransportContext) media;
        return task.eventStore.loadBatch(query);
    }
}
