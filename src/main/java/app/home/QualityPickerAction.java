/*
 * A no-argument action that, when invoked, asks the fragment to request permission and download
 * the item at the chosen quality. For free users, HomeMediaActions passes it to the
 * download-or-upgrade dialog.
 */
package app.home;

import com.video.downloader.snapx.domain.model.VideoQualityItem;
import com.video.downloader.snapx.ui.home.HomeFragment;

import functions.Initializer;

import lambdas.LazyBase;

import kotlin.Unit;

public final class QualityPickerAction extends LazyBase implements Initializer {
    /**
     * These are captured at construction and used unchanged by invoke.
     */
    public final HomeFragment fragment;
    public final MediaItemUiState mediaItemUiState;
    public final VideoQualityItem videoQualityItem;

    public QualityPickerAction(HomeFragment homeFragment, MediaItemUiState mediaItemUiState,
            VideoQualityItem videoQualityItem) {
        super(0);
        this.fragment = homeFragment;
        this.mediaItemUiState = mediaItemUiState;
        this.videoQualityItem = videoQualityItem;
    }

    @Override
    public final Object invoke() {
        this.fragment.requestPermissionAndDownloadVideo(this.mediaItemUiState, this.videoQualityItem);
        return Unit.INSTANCE;
    }
}
