/*
 * Bridges an Epoxy model click to the controller. The handler keeps the controller and the row's
 * Media, and on each click passes both to the controller's static onItemClick. It also passes the
 * clicked model, its view, the clicked View and the position.
 */
package app.task;

import android.view.View;

import app.download.coroutines.DownloadedMediaInfoItemView;
import app.download.coroutines.DownloadedMediaInfoItemViewModel;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;

/** The menu-button click of a downloaded row. */
public final class ModelClickHandler implements com.airbnb.epoxy.OnModelClickListener {

    public final DownloadedMediasEpoxyController controller;
    public final Media media;

    public ModelClickHandler(DownloadedMediasEpoxyController controller, Media media) {
        this.controller = controller;
        this.media = media;
    }

    @Override
    public final void onClick(com.airbnb.epoxy.EpoxyModel model, Object view, View view2, int i) {
        // The casts assume the listener is set only on DownloadedMediaInfoItemViewModel rows; any
        // other model type throws ClassCastException here.
        DownloadedMediasEpoxyController.onItemClick(controller, media,
                (DownloadedMediaInfoItemViewModel) model, (DownloadedMediaInfoItemView) view, view2, i);
    }

}
