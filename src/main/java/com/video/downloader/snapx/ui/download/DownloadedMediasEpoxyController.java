/*
 * Turns a DownloadedMediasUiState into Epoxy list models: one info item per media, with native-ad
 * models interleaved when an ad wrapper is set. When the list is empty, an ad plus an empty-state
 * item is shown instead. callbacks, uiState and nativeAdWrapper are observable properties whose
 * change handlers call requestModelBuild, so assigning any of them re-runs buildModels. Item and
 * menu clicks go to the Callbacks interface, and clicks are dropped while no callbacks are set.
 */
package com.video.downloader.snapx.ui.download;

import android.view.View;

import app.bridge.CollectionUtils;

import app.download.coroutines.DownloadedMediaInfoItemView;
import app.download.coroutines.DownloadedMediaInfoItemViewModel;
import app.download.coroutines.DownloadedMediasUiState;
import app.download.coroutines.EmptyItemModel;

import app.ads.SnaptikNativeAdViewModel;
import app.ads.NativeAdWrapper;

import app.signals.Checks;

import app.task.ModelClickHandler;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.Media;

import runtime.PropertyReference;

import reflection.PropertyMeta;

import util.property.ObservableProperty;
import util.property.PropertyDelegate;

public final class DownloadedMediasEpoxyController extends EpoxyController {

    public interface Callbacks {
        void onMediaClick(Media media0);

        void onMediaMenuClick(View view0, Media media1);
    }

    /**
     * Each delegate is read and written through the PropertyMeta at a fixed slot of
     * $$delegatedProperties: 0 callbacks, 1 uiState, 2 nativeAdWrapper.
     */
    private final PropertyDelegate callbacksDelegate;

    private final PropertyDelegate nativeAdWrapperDelegate;

    private final PropertyDelegate uiStateDelegate;

    public static final PropertyMeta<Object>[] $$delegatedProperties;

    @Override
    public void buildModels() {
        // The empty-state branch applies only when an ad wrapper exists. Without one, a null list
        // adds nothing and an empty list runs the loop zero times, so no models are built.
        if (getUiState().medias == null || getUiState().medias.isEmpty()) {
            NativeAdWrapper nativeAdWrapper0 = getNativeAdWrapper();
            if (nativeAdWrapper0 != null) {
                SnaptikNativeAdViewModel nativeAdViewModel = new SnaptikNativeAdViewModel();
                // Uses the same id the list branch gives its first ad, so the ad keeps its
                // identity when items appear.
                nativeAdViewModel.id("native_ad_0");
                nativeAdViewModel.nativeAdWrapper(getNativeAdWrapper());
                add(nativeAdViewModel);

                EmptyItemModel emptyItemModel = new EmptyItemModel();
                emptyItemModel.withEmptyItemId();
                add(emptyItemModel);
                return;
            }
        }
        Iterable medias = getUiState().medias;
        if (medias != null) {
            int index = 0;
            for (Object item : medias) {
                int nextIndex = index + 1;
                // index only counts upward from 0, so a negative value means the int has wrapped
                // past its maximum.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                }
                Media media = (Media) item;
                // A native ad goes before every third media item.
                if (index % 3 == 0) {
                    NativeAdWrapper nativeAdWrapper1 = getNativeAdWrapper();
                    if (nativeAdWrapper1 != null) {
                        SnaptikNativeAdViewModel nativeAdViewModel2 = new SnaptikNativeAdViewModel();
                        // Ids are unique per position, for example native_ad_0, native_ad_3 and
                        // native_ad_6 for items 0, 3 and 6.
                        nativeAdViewModel2.id(Checks.stringPlus("native_ad_", Integer.valueOf(index)));
                        nativeAdViewModel2.nativeAdWrapper(getNativeAdWrapper());
                        add(nativeAdViewModel2);
                    }
                }
                DownloadedMediaInfoItemViewModel downloadedViewModel = new DownloadedMediaInfoItemViewModel();
                // The model id is the media URL, so Epoxy matches an item across rebuilds by its
                // URL.
                downloadedViewModel.id(media.getUrl());
                downloadedViewModel.setMediaIconUrl(media.getThumbnailUrl());
                downloadedViewModel.setMediaTitle(media.getTitle());
                downloadedViewModel.setAuthorName(media.getAuthorName());
                downloadedViewModel.setDuration(media.getDuration());
                downloadedViewModel.setMediaSource(media.getMediaSource());

                downloadedViewModel.setMenuClickListener(new ModelClickHandler(this, media));
                DownloadedMediasEpoxyController downloadedMediasEpoxyController = this;
                // Callbacks are read when the click happens, not at build time, so a later
                // setCallbacks takes effect without a rebuild.
                downloadedViewModel.setClickListener(view -> {
                    Callbacks callbacks = downloadedMediasEpoxyController.getCallbacks();
                    if (callbacks != null) {
                        callbacks.onMediaClick(media);
                    }
                });
                add(downloadedViewModel);
                index = nextIndex;
            }
        }
    }

    public final DownloadedMediasUiState getUiState() {
        return (DownloadedMediasUiState) this.uiStateDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setUiState(DownloadedMediasUiState downloadedMediasUiState) {
        // A null state is rejected, whereas nativeAdWrapper and callbacks accept null.
        Checks.checkParam(downloadedMediasUiState, "<set-?>");
        this.uiStateDelegate.setValue($$delegatedProperties[1], downloadedMediasUiState);
    }

    public final NativeAdWrapper getNativeAdWrapper() {
        return (NativeAdWrapper) this.nativeAdWrapperDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setNativeAdWrapper(NativeAdWrapper adNativeAd) {
        this.nativeAdWrapperDelegate.setValue($$delegatedProperties[2], adNativeAd);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacksDelegate.setValue($$delegatedProperties[0], callbacks);
    }

    /**
     * Forwards a menu click with the view that was tapped. It does nothing while callbacks is
     * null.
     */
    private static final void dispatchMediaMenuClick(DownloadedMediasEpoxyController l, Media media0, DownloadedMediaInfoItemViewModel model, DownloadedMediaInfoItemView view, View clickedView, int position) {
        Callbacks callbacks = l.getCallbacks();
        if (callbacks != null) {
            Checks.checkValue(clickedView, "clickedView");
            callbacks.onMediaMenuClick(clickedView, media0);
        }
    }

    /**
     * Has the parameter shape of an Epoxy model click callback, with the controller and media
     * added in front.
     */
    public static void onItemClick(DownloadedMediasEpoxyController l, Media media0, DownloadedMediaInfoItemViewModel model, DownloadedMediaInfoItemView view, View clickedView, int position) {
        dispatchMediaMenuClick(l, media0, model, view, clickedView, position);
    }

    public DownloadedMediasEpoxyController() {
        // Starts as null, so clicks are ignored until a fragment sets callbacks.
        this.callbacksDelegate = new ObservableProperty<Callbacks>(null) {
            @Override
            public void onValueChanged(PropertyMeta<?> property) {
                Checks.checkParam(property, "property");
                requestModelBuild();
            }
        };
        DownloadedMediasUiState initialState = new DownloadedMediasUiState(null, false, 3, null);
        this.uiStateDelegate = new UiStateDelegate(initialState, this);
        this.nativeAdWrapperDelegate = new ObservableProperty<NativeAdWrapper>(null) {
            @Override
            public void onValueChanged(PropertyMeta<?> property) {
                Checks.checkParam(property, "property");
                requestModelBuild();
            }
        };
    }

    static {
        // The order of this array fixes the slot indices the getters and setters use, so
        // reordering it would mismatch property metadata.
        $$delegatedProperties = new PropertyMeta[]{
                new PropertyReference(DownloadedMediasEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/download/DownloadedMediasEpoxyController$Callbacks;"), new PropertyReference(DownloadedMediasEpoxyController.class, "uiState", "getUiState()Lcom/video/downloader/snapx/ui/download/DownloadedMediasUiState;"), new PropertyReference(DownloadedMediasEpoxyController.class, "nativeAdWrapper", "getNativeAdWrapper()Lcom/video/downloader/snapx/ads/NativeAdWrapper;")};
    }
}
