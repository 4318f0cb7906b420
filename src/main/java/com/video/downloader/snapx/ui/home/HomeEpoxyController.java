/*
 * Turns a HomeUiState, an optional native ad wrapper and a Callbacks listener into the home
 * screen's Epoxy models. Each of the three values sits in an observable delegate whose setter
 * calls requestModelBuild, so assigning any of them rebuilds the list. buildModels branches on
 * isProUser. Pro users get an empty URL input followed by one group for every media item. Normal
 * users get either the input or the group for the first item only, plus the native ad. Both paths
 * then append the optional guide and the recommended app and video carousels, in that order, and
 * every click is forwarded to Callbacks only when one is set.
 */
package com.video.downloader.snapx.ui.home;

import android.content.Context;

import app.ads.SnaptikNativeAdViewModel;
import app.ads.NativeAdWrapper;

import app.carousel.SnaptikCarouselModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.GroupModel_;
import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import app.ui.download.DownloadGuideItemViewModel;
import app.ui.download.DownloadedActionItemModel;
import app.ui.download.FetchingMediaInfoItemModel;
import app.ui.download.InputDownloadViewModel_;
import app.ui.download.MediaDownloadingActionItemViewModel_;
import app.ui.download.MediaInfoItemViewModel;
import app.ui.download.ReadyToDownloadActionItemViewModel;
import app.ui.download.RecommendationAppItemViewModel;
import app.ui.download.RecommendationHeaderItemViewModel;
import app.ui.download.RecommendationVideoItemModel;
import app.ui.download.VideoQualityHeaderItemModel;
import app.ui.download.VideoQualityItemModel;

import kotlin.collections.CollectionsKt;
import reflection.PropertyMeta;
import runtime.PropertyReference;
import util.property.ObservableProperty;
import util.property.PropertyDelegate;

import app.home.HomeUiState;
import app.home.MediaItemUiState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import mediadata.UrlInfo;
import com.video.downloader.snapx.domain.model.MediaSource;

public final class HomeEpoxyController extends EpoxyController {

    /**
     * Property descriptors handed to the delegates. Index 0 is uiState, 1 is nativeAdWrapper and 2
     * is callbacks, and the getters and setters below rely on exactly these indices.
     */
    public static final PropertyMeta<Object>[] $$delegatedProperties = new PropertyMeta[]{
            new PropertyReference(HomeEpoxyController.class, "uiState", "getUiState()Lapp/home/HomeUiState;"),
            new PropertyReference(HomeEpoxyController.class, "nativeAdWrapper", "getNativeAdWrapper()Lapp/ads/NativeAdWrapper;"),
            new PropertyReference(HomeEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/home/HomeEpoxyController$Callbacks;")
    };

    /**
     * Used only to resolve the recommendation header titles from string resources.
     */
    private final Context context;
    /**
     * Holds a HomeUiStateDelegate, so each setUiState call triggers a model rebuild.
     */
    private final PropertyDelegate uiState$delegate;
    private final PropertyDelegate nativeAdWrapper$delegate;
    private final PropertyDelegate callbacks$delegate;

    /**
     * Epoxy runs this after requestModelBuild, and the order of the add calls is the order in
     * which rows appear on screen.
     */
    @Override
    public void buildModels() {
        if (getUiState().isProUser()) {
            buildModelsForProUser();
        } else {
            buildModelsForNormalUser();
        }
    }

    /**
     * Shows only the first item of the media item list. While that item has no media yet,
     * the URL input stays on screen, so its URL and loading flag can be shown.
     */
    private final void buildModelsForNormalUser() {
        // A null or empty list gives a null first item, which counts as having no media. For
        // example, an empty list yields the input with a null URL and loading false.
        List<MediaItemUiState> mediaItemUiStates = getUiState().getMediaItemUiStates();
        MediaItemUiState mediaItemUiState = null;
        if (mediaItemUiStates != null) {
            mediaItemUiState = CollectionsKt.firstOrNull(mediaItemUiStates);
        }
        if ((mediaItemUiState == null ? null : mediaItemUiState.getMedia()) == null) {
            // Show input download model
            InputDownloadViewModel_ inputDownloadViewModel = new InputDownloadViewModel_();
            inputDownloadViewModel.defaultId();
            // The URL is null when there is no first item or when that item has no UrlInfo.
            inputDownloadViewModel.downloadUrl(mediaItemUiState == null || mediaItemUiState.getUrlInfo() == null ? null : mediaItemUiState.getUrlInfo().url);
            inputDownloadViewModel.selectedMediaSource(getUiState().getCurrentMediaSource());
            // Loading is true only while the first item's status is FETCHING_MEDIA_INFO. A missing
            // item compares null against that status, so it gives false.
            inputDownloadViewModel.loading((mediaItemUiState == null ? null : mediaItemUiState.getStatus()) == DownloadMediaStatus.FETCHING_MEDIA_INFO);
            // The listener looks up the callbacks at click time, so a listener set after this
            // build still receives the selected source.
            inputDownloadViewModel.onTabClickListener(new Function1() {
                @Override
                public Object invoke(Object obj) {
                    MediaSource mediaSource = (MediaSource) obj;
                    Callbacks callbacks = getCallbacks();
                    if (callbacks != null) {
                        callbacks.onMediaSourceSelected(mediaSource);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
            // The pasted or typed URL string goes to onUrlSubmitted, and the host decides what to
            // fetch.
            inputDownloadViewModel.pasteButtonClickListener(new Function1() {
                @Override
                public Object invoke(Object obj) {
                    String url = (String) obj;
                    Callbacks callbacks = getCallbacks();
                    if (callbacks != null) {
                        callbacks.onUrlSubmitted(url);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
            add(inputDownloadViewModel);
        } else {
            // Show media item
            buildMediaItemModel(mediaItemUiState, false);
        }
        // Show native ad item
        NativeAdWrapper nativeAd = getNativeAdWrapper();
        // The ad is only added on the normal-user path, after the input or media group and before
        // the guide. A null wrapper adds nothing.
        if (nativeAd != null) {
            buildNativeAdModels(nativeAd);
        }
        // Show how to download item
        buildGuideModelView();
        // Show recommendation lists
        buildRecommendationAppModels();
        buildRecommendationVideoModels();
    }

    /**
     * On this path the input always shows an empty URL with loading off, whatever the items'
     * states are. It stays above the item list.
     */
    private final void buildModelsForProUser() {
        InputDownloadViewModel_ inputDownloadViewModel = new InputDownloadViewModel_();
        inputDownloadViewModel.defaultId();
        inputDownloadViewModel.downloadUrl("");
        inputDownloadViewModel.selectedMediaSource(getUiState().getCurrentMediaSource());
        inputDownloadViewModel.loading(false);
        inputDownloadViewModel.onTabClickListener(new Function1() {
            @Override
            public Object invoke(Object obj) {
                MediaSource mediaSource = (MediaSource) obj;
                Callbacks callbacks = getCallbacks();
                if (callbacks != null) {
                    callbacks.onMediaSourceSelected(mediaSource);
                }
                return kotlin.Unit.INSTANCE;
            }
        });
        inputDownloadViewModel.pasteButtonClickListener(new Function1() {
            @Override
            public Object invoke(Object obj) {
                String url = (String) obj;
                Callbacks callbacks = getCallbacks();
                if (callbacks != null) {
                    callbacks.onUrlSubmitted(url);
                }
                return kotlin.Unit.INSTANCE;
            }
        });
        add(inputDownloadViewModel);

        // Each item gets its own group in list order, with isProUser set to true. A null list adds
        // no groups, and no native ad is added on this path.
        List<MediaItemUiState> mediaItemUiStates = getUiState().getMediaItemUiStates();
        if (mediaItemUiStates != null) {
            for (MediaItemUiState mediaItemUiState : mediaItemUiStates) {
                buildMediaItemModel(mediaItemUiState, true);
            }
        }
        // Show how to download item
        buildGuideModelView();
        // Show recommendation lists
        buildRecommendationAppModels();
        buildRecommendationVideoModels();
    }

    /**
     * The guide row is added only when isGuidelineVisible is set. It carries the current media
     * source and the pro flag so it can match the selected tab.
     */
    private final void buildGuideModelView() {
        if (!getUiState().isGuidelineVisible()) {
            return;
        }
        MediaSource mediaSource = getUiState().getCurrentMediaSource();
        boolean isProUser = getUiState().isProUser();

        DownloadGuideItemViewModel downloadGuideItemViewModel = new DownloadGuideItemViewModel();
        downloadGuideItemViewModel.withGuideItemId();
        downloadGuideItemViewModel.setMediaSource(mediaSource);
        downloadGuideItemViewModel.setPro(isProUser);
        add(downloadGuideItemViewModel);
    }

    /**
     * Builds one group for a media item: an optional info row, then quality rows if the status
     * calls for them, then a single action model chosen by status. The group id is the item's URL,
     * so two items with the same URL produce groups with the same id.
     */
    private final void buildMediaItemModel(MediaItemUiState mediaItemUiState, boolean isProUser) {
        UrlInfo downloadTask = mediaItemUiState.getUrlInfo();
        DownloadMediaStatus status = mediaItemUiState.getStatus();
        // Callbacks are read once per build. Every listener in this group uses that value, and a
        // later setCallbacks rebuilds the models anyway, refreshing it.
        Callbacks callbacks = getCallbacks();

        GroupModel_ group = new GroupModel_();
        group.id(downloadTask.url);
        // The group inflates the home_group layout and places its child models inside it.
        group.layout(com.downloader.snaptik.nologo.nowatermark.R.layout.home_group);

        // Show media info
        if ((status != DownloadMediaStatus.FETCHING_MEDIA_INFO
                && status != DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR)
                && mediaItemUiState.media != null) {
            // The info row is added only once media exists and the item is not in a fetch state.
            // Its downloaded flag is true only for DOWNLOADED.
            Media media = mediaItemUiState.media;
            MediaInfoItemViewModel mediaInfoItem = new MediaInfoItemViewModel();
            mediaInfoItem.mediaInfoItemLayout();
            mediaInfoItem.mediaIconUrl(media.getThumbnailUrl());
            mediaInfoItem.mediaTitle(media.getTitle());
            mediaInfoItem.authorName(media.getAuthorName());
            mediaInfoItem.duration(media.getDuration());
            mediaInfoItem.downloaded(status == DownloadMediaStatus.DOWNLOADED);
            mediaInfoItem.mediaSource(media.getMediaSource());
            group.add(mediaInfoItem);
        }
        // Show media item actions
        EpoxyModel epoxyModel;
        // A null status picks no action model, so the group may hold only the info row, or nothing
        // at all.
        if (status == null) {
            epoxyModel = null;
        } else switch (status) {
            // DOWNLOADING and PAUSED share this model, and the paused flag tells them apart.
            case DOWNLOADING:
            case PAUSED:
                MediaDownloadingActionItemViewModel_ mediaDownloadingActionItemViewModel = new MediaDownloadingActionItemViewModel_();
                mediaDownloadingActionItemViewModel.defaultId();
                mediaDownloadingActionItemViewModel.progress(mediaItemUiState.downloadProgress);
                // Null item counts are shown as 0.
                mediaDownloadingActionItemViewModel.totalItemCount(mediaItemUiState.totalItemCount == null ? 0 : mediaItemUiState.totalItemCount);
                mediaDownloadingActionItemViewModel.downloadedItemCount(mediaItemUiState.downloadedItemCount == null ? 0 : mediaItemUiState.downloadedItemCount);
                mediaDownloadingActionItemViewModel.paused(mediaItemUiState.status == DownloadMediaStatus.PAUSED);
                mediaDownloadingActionItemViewModel.mediaItemUiState(mediaItemUiState);
                // These listeners read the item back from the clicked model rather than from the
                // enclosing variable. Pause maps to the primary action and cancel maps to the
                // secondary action.
                mediaDownloadingActionItemViewModel.pauseButtonClickListener((model, parentView, clickedView, position) -> {
                    if (callbacks != null) {
                        callbacks.onMediaItemPrimaryAction(((MediaDownloadingActionItemViewModel_) model).mediaItemUiState);
                    }
                });
                mediaDownloadingActionItemViewModel.cancelButtonClickListener((model, parentView, clickedView, position) -> {
                    if (callbacks != null) {
                        callbacks.onMediaItemSecondaryAction(((MediaDownloadingActionItemViewModel_) model).mediaItemUiState);
                    }
                });
                epoxyModel = mediaDownloadingActionItemViewModel;
                break;
            case FETCHING_MEDIA_INFO_ERROR:
            case FETCHING_MEDIA_INFO:
                // Retry, close and report all pass the same item to the host.
                FetchingMediaInfoItemModel fetchingMediaInfoItemModel = new FetchingMediaInfoItemModel();
                fetchingMediaInfoItemModel.setDefaultId();
                fetchingMediaInfoItemModel.setMediaItemUiState(mediaItemUiState);
                // The same model serves both the fetching state and the fetch error state.
                fetchingMediaInfoItemModel.setRetryClickListener(view -> {
                    if (callbacks != null) {
                        callbacks.onMediaItemRetryClicked(mediaItemUiState);
                    }
                });
                fetchingMediaInfoItemModel.setCloseClickListener(view -> {
                    if (callbacks != null) {
                        callbacks.onMediaItemCloseClicked(mediaItemUiState);
                    }
                });
                fetchingMediaInfoItemModel.setReportClickListener(view -> {
                    if (callbacks != null) {
                        callbacks.onMediaItemReportClicked(mediaItemUiState);
                    }
                });
                epoxyModel = fetchingMediaInfoItemModel;
                break;
            case CANCELLED:
            case DOWNLOAD_ERROR:
            case READY_TO_DOWNLOAD:
                // For CANCELLED, DOWNLOAD_ERROR and READY_TO_DOWNLOAD, a missing media or a
                // missing quality list is treated as empty.
                List<VideoQualityItem> videoQualityItems = mediaItemUiState.media == null ? null : mediaItemUiState.media.getVideoQualityItems();
                if (videoQualityItems == null) {
                    videoQualityItems = Collections.emptyList();
                }
                // When qualities exist, a header is added, then one row per quality. Each row's id
                // is the quality's name, and its click passes that quality to
                // onVideoQualityClicked.
                if (!videoQualityItems.isEmpty()) {
                    VideoQualityHeaderItemModel headerItemModel = new VideoQualityHeaderItemModel();
                    headerItemModel.setDefaultId();
                    group.add(headerItemModel);

                    for (VideoQualityItem qualityItem : videoQualityItems) {
                        VideoQualityItemModel videoQualityItemModel = new VideoQualityItemModel();
                        videoQualityItemModel.id(qualityItem.getName());
                        videoQualityItemModel.setVideoQualityItem(qualityItem);
                        videoQualityItemModel.setDownloadButtonClickListener(view -> {
                            if (callbacks != null) {
                                callbacks.onVideoQualityClicked(mediaItemUiState, qualityItem);
                            }
                        });
                        group.add(videoQualityItemModel);
                    }
                }
                // The action row's own download button passes a null quality. It is shown only
                // when there are no quality rows. For example, 3 qualities give a header, 3 rows
                // and a hidden button, while 0 qualities show the button.
                ReadyToDownloadActionItemViewModel readyToDownloadActionItemViewModel = new ReadyToDownloadActionItemViewModel();
                readyToDownloadActionItemViewModel.setDefaultId();
                readyToDownloadActionItemViewModel.downloadButtonClickListener(view -> {
                    if (callbacks != null) {
                        callbacks.onVideoQualityClicked(mediaItemUiState, null);
                    }
                });
                readyToDownloadActionItemViewModel.downloadOtherVideosClickListener(view -> {
                    if (callbacks != null) {
                        callbacks.onDownloadOtherVideoClicked();
                    }
                });
                readyToDownloadActionItemViewModel.upgradeClickListener(view -> {
                    if (callbacks != null) {
                        callbacks.onUpgradeClicked();
                    }
                });
                readyToDownloadActionItemViewModel.downloadButtonVisible(videoQualityItems.isEmpty());
                // The "download other videos" button is hidden for pro users. Items built on the
                // normal-user path pass false, so the button is shown there.
                readyToDownloadActionItemViewModel.downloadOtherVideoButtonVisible(!isProUser);
                readyToDownloadActionItemViewModel.pro(isProUser);
                epoxyModel = readyToDownloadActionItemViewModel;
                break;
            // Downloaded items offer play, share, download-other and redownload. Redownload is
            // visible only when canReDownload returns true.
            case DOWNLOADED:
                DownloadedActionItemModel downloadedActionItemModel = new DownloadedActionItemModel();
                downloadedActionItemModel.setDefaultId();
                downloadedActionItemModel.setPlayButtonClickListener(view -> {
                    if (callbacks != null) {
                        callbacks.onMediaItemPlayClicked(mediaItemUiState);
                    }
                });
                downloadedActionItemModel.setShareButtonClickListener(view -> {
                    if (callbacks != null) {
                        callbacks.onMediaItemShareClicked(mediaItemUiState);
                    }
                });
                downloadedActionItemModel.setDownloadOtherVideoClickListener(v -> {
                    if (callbacks != null) {
                        callbacks.onDownloadOtherVideoClicked();
                    }
                });
                downloadedActionItemModel.setDownloadOtherVideoButtonVisible(!isProUser);
                downloadedActionItemModel.setRedownloadClickListener(v -> {
                    if (callbacks != null) {
                        callbacks.onMediaItemRedownloadClicked(mediaItemUiState);
                    }
                });
                downloadedActionItemModel.setReDownloadButtonVisible(mediaItemUiState.canReDownload());
                epoxyModel = downloadedActionItemModel;
                break;
            // Any status not listed above adds no action model.
            default:
                epoxyModel = null;
        }
        if (epoxyModel != null) {
            group.add(epoxyModel);
        }
        // The group is added even when it has no children.
        add(group);
    }

    /**
     * The section is skipped when the list is null or empty. Otherwise it adds a group holding a
     * header and a carousel, each with a fixed id so Epoxy keeps their identity across rebuilds,
     * and each app row's id is its title.
     */
    private final void buildRecommendationAppModels() {
        List<RecommendationApp> recommendationApps = getUiState().getRecommendationApps();
        if (recommendationApps == null || recommendationApps.isEmpty()) {
            return;
        }
        GroupModel_ modelGroup = new GroupModel_();
        modelGroup.id("recommendation_apps_group");
        modelGroup.layout(com.downloader.snaptik.nologo.nowatermark.R.layout.home_group);

        // Header
        RecommendationHeaderItemViewModel headerViewModel = new RecommendationHeaderItemViewModel();
        headerViewModel.id("recommendation_apps_header");
        headerViewModel.setTitle(context.getString(com.downloader.snaptik.nologo.nowatermark.R.string.recommended_apps));
        headerViewModel.setViewMoreClickListener(view -> {
            Callbacks callbacks = getCallbacks();
            if (callbacks != null) {
                callbacks.onRecommendationAppsHeaderClicked();
            }
        });
        modelGroup.add(headerViewModel);

        // Carousel
        SnaptikCarouselModel carouselModel = new SnaptikCarouselModel();
        carouselModel.id("recommendation_apps_carousel");
        // The list is sized up front by collectionSizeOrDefault, with 10 as the default.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendationApps, 10));
        for (RecommendationApp recommendationApp : recommendationApps) {
            RecommendationAppItemViewModel viewModel = new RecommendationAppItemViewModel();
            viewModel.id(recommendationApp.getTitle());
            viewModel.setRecommendationApp(recommendationApp);
            viewModel.setClickListener(view -> {
                Callbacks callbacks = getCallbacks();
                if (callbacks != null) {
                    callbacks.onRecommendationAppClicked(recommendationApp);
                }
            });
            list.add(viewModel);
        }
        carouselModel.setModels(list);
        carouselModel.enableFixedSize();
        // Zero outer padding and zero spacing between carousel items.
        Carousel.Padding padding = new Carousel.Padding(0, 0);
        carouselModel.setPadding(padding);
        // Only the app carousel applies the default count of views on screen.
        carouselModel.setNumViewsToShowOnScreenDefault();
        modelGroup.add(carouselModel);
        add(modelGroup);
    }

    /**
     * Mirrors the app section with video items whose ids are their names. This carousel does not
     * call setNumViewsToShowOnScreenDefault.
     */
    private final void buildRecommendationVideoModels() {
        List<RecommendationVideo> recommendationVideos = getUiState().getRecommendationVideos();
        if (recommendationVideos == null || recommendationVideos.isEmpty()) {
            return;
        }
        GroupModel_ modelGroup = new GroupModel_();
        modelGroup.id("recommendation_videos_group");
        modelGroup.layout(com.downloader.snaptik.nologo.nowatermark.R.layout.home_group);

        // Header
        RecommendationHeaderItemViewModel headerViewModel = new RecommendationHeaderItemViewModel();
        headerViewModel.id("recommendation_videos_header");
        headerViewModel.setTitle(context.getString(com.downloader.snaptik.nologo.nowatermark.R.string.recommended_videos));
        headerViewModel.setViewMoreClickListener(view -> {
            HomeEpoxyController controller = HomeEpoxyController.this;
            Callbacks callbacks = controller.getCallbacks();
            if (callbacks != null) {
                callbacks.onRecommendationVideosHeaderClicked();
            }
        });
        modelGroup.add(headerViewModel);

        // Carousel
        SnaptikCarouselModel carouselModel = new SnaptikCarouselModel();
        carouselModel.id("recommendation_videos_carousel");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendationVideos, 10));
        for (RecommendationVideo recommendationVideo : recommendationVideos) {
            RecommendationVideoItemModel viewModel = new RecommendationVideoItemModel();
            viewModel.id(recommendationVideo.getName());
            viewModel.setVideo(recommendationVideo);
            viewModel.setClickListener(view -> {
                Callbacks callbacks = getCallbacks();
                if (callbacks != null) {
                    callbacks.onRecommendationVideoClicked(recommendationVideo);
                }
            });
            list.add(viewModel);
        }
        carouselModel.setModels(list);
        carouselModel.enableFixedSize();
        Carousel.Padding padding = new Carousel.Padding(0, 0);
        carouselModel.setPadding(padding);
        modelGroup.add(carouselModel);
        add(modelGroup);
    }

    /**
     * Receives every user action from the models. Each call site checks for a null listener first,
     * so actions are silently dropped until setCallbacks is called.
     */
    public interface Callbacks {
        void onMediaItemReportClicked(MediaItemUiState mediaItemUiState);

        void onMediaItemRetryClicked(MediaItemUiState mediaItemUiState);

        void onMediaItemRedownloadClicked(MediaItemUiState mediaItemUiState);

        void onMediaItemCloseClicked(MediaItemUiState mediaItemUiState);

        void onMediaItemPlayClicked(MediaItemUiState mediaItemUiState);

        void onMediaItemPrimaryAction(MediaItemUiState mediaItemUiState);

        void onMediaItemShareClicked(MediaItemUiState mediaItemUiState);

        void onMediaItemSecondaryAction(MediaItemUiState mediaItemUiState);

        void onMediaSourceSelected(MediaSource mediaSource);

        void onUpgradeClicked();

        void onRecommendationAppClicked(RecommendationApp recommendationApp);

        void onRecommendationVideoClicked(RecommendationVideo recommendationVideo);

        void onRecommendationAppsHeaderClicked();

        void onRecommendationVideosHeaderClicked();

        void onDownloadOtherVideoClicked();

        void onUrlSubmitted(String url);

        void onVideoQualityClicked(MediaItemUiState mediaItemUiState, VideoQualityItem videoQualityItem);
    }

    /**
     * uiState starts with a fully built HomeUiState, so buildModels has state to read before the
     * first setUiState.
     */
    public HomeEpoxyController(Context context) {
        this.context = context;
        HomeUiState initialValue = new HomeUiState(null, null, false, null, false, null, null, false, false, false, 1023, null);
        this.uiState$delegate = new HomeUiStateDelegate(initialValue, this);
        // Each delegate starts as null and requests a rebuild through onValueChanged whenever its value is set.
        this.nativeAdWrapper$delegate = new ObservableProperty<NativeAdWrapper>(null) {
            @Override
            public final void onValueChanged(PropertyMeta<?> property) {
                requestModelBuild();
            }
        };
        this.callbacks$delegate = new ObservableProperty<Callbacks>(null) {
            @Override
            public final void onValueChanged(PropertyMeta<?> property) {
                requestModelBuild();
            }
        };
    }

    /**
     * Reads go through the delegate using descriptor 0. Writes through setUiState trigger a
     * rebuild.
     */
    public final HomeUiState getUiState() {
        return (HomeUiState) this.uiState$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setUiState(HomeUiState homeUiState) {
        this.uiState$delegate.setValue($$delegatedProperties[0], homeUiState);
    }

    public final NativeAdWrapper getNativeAdWrapper() {
        return (NativeAdWrapper) this.nativeAdWrapper$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setNativeAdWrapper(NativeAdWrapper nativeAdWrapper) {
        this.nativeAdWrapper$delegate.setValue($$delegatedProperties[1], nativeAdWrapper);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacks$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks$delegate.setValue($$delegatedProperties[2], callbacks);
    }

    /**
     * The ad row uses the fixed id "native_ad", so a rebuild with a new wrapper updates the same
     * row.
     */
    private final void buildNativeAdModels(NativeAdWrapper nativeAdWrapper) {
        SnaptikNativeAdViewModel nativeAdViewModel = new SnaptikNativeAdViewModel();
        nativeAdViewModel.id("native_ad");
        nativeAdViewModel.nativeAdWrapper(nativeAdWrapper);
        add(nativeAdViewModel);
    }
}
