package app.task;

import android.view.View;

import app.download.coroutines.DownloadedMediaInfoItemView;
import app.download.coroutines.DownloadedMediaInfoItemViewModel;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;

/**
 * The menu-button click of a downloaded row; its batch-loader and listener-event roles
 * (datatransport, Media3) were dead and are cut.
 */
public final class ModelClickHandler implements com.airbnb.epoxy.OnModelClickListener {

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
    public final void onClick(com.airbnb.epoxy.EpoxyModel model, Object view, View view2, int i) {
        DownloadedMediasEpoxyController.onItemClick((DownloadedMediasEpoxyController) controller, (Media) media,
                (DownloadedMediaInfoItemViewModel) model, (DownloadedMediaInfoItemView) view, view2, i);
    }

}
