/*
 * Holds one immutable snapshot of the home screen: media items keyed by URL, the selected source,
 * loading and pro flags, errors, recommendations and one-shot popup flags. A snapshot is never
 * changed in place: copy, updateMediaItem, prependMediaItem and removeMediaItem each return a new
 * instance or the unchanged one. HomeMediaActions publishes these results through compare-and-set
 * loops on a state flow. copy and updateMediaItem both take a bit mask whose set bits mark an
 * argument as not given. The item helpers call copy with mask 1022, which replaces only the item
 * list.
 */
package app.home;

import kotlin.collections.CollectionsKt;

import app.signals.Checks;

import kotlin.collections.IntIterator;

import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.video.downloader.snapx.domain.model.MediaSource;
import mediadata.UrlInfo;

import app.error.MediaErrorInfo;

import kotlin.ranges.IntRange;

public final class HomeUiState {
    /**
     * Null means no items; updateMediaItem and prependMediaItem treat null as an empty list, while
     * removeMediaItem leaves it null.
     */
    public final List<MediaItemUiState> mediaItemUiStates;
    /**
     * Required; the constructor rejects null.
     */
    public final MediaSource currentMediaSource;
    public final boolean isLoading;
    public final List<MediaErrorInfo> errors;
    public final boolean isProUser;
    public final List<RecommendationApp> recommendationApps;
    /**
     * Any copy whose mask lacks bit 0x40 sets this to null.
     */
    public final List<RecommendationVideo> recommendationVideos;
    public final boolean isGuidelineVisible;
    public final boolean shouldShowDownloadMediaSuccessMessage;
    /**
     * Any copy whose mask lacks bit 0x200 resets this to false.
     */
    public final boolean shouldShowRatingOrSharePopup;

    /**
     * Returns a copy of {@code state} in which the item matching {@code urlInfo} is updated.
     * Bits set in {@code mask} make the matching argument count as absent, so the item keeps its current value.
     */
    public static HomeUiState updateMediaItem(HomeUiState state, UrlInfo urlInfo, Media media,
            DownloadMediaStatus status, VideoQualityItem qualityItem, Integer downloadProgress, Long downloadingId,
            String savedMediaPath, Integer totalItemCount, Integer downloadedItemCount, boolean isAutoDownload,
            MediaErrorInfo error, Boolean canReDownload, List savedMediaPaths, boolean shouldClearMedia, int mask) {
        Media newMedia;
        // Bit 0x1 maps to no field here; bits from 0x2 up to 0x2000 follow the parameters after
        // urlInfo in order.
        if ((mask & 2) != 0) {
            newMedia = null;
        } else {
            newMedia = media;
        }
        DownloadMediaStatus newStatus;
        if ((mask & 4) != 0) {
            newStatus = null;
        } else {
            newStatus = status;
        }
        VideoQualityItem newQualityItem;
        if ((mask & 8) != 0) {
            newQualityItem = null;
        } else {
            newQualityItem = qualityItem;
        }
        Integer newDownloadProgress;
        if ((mask & 0x10) != 0) {
            newDownloadProgress = null;
        } else {
            newDownloadProgress = downloadProgress;
        }
        Long newDownloadingId;
        if ((mask & 0x20) != 0) {
            newDownloadingId = null;
        } else {
            newDownloadingId = downloadingId;
        }
        String newSavedMediaPath;
        if ((mask & 0x40) != 0) {
            newSavedMediaPath = null;
        } else {
            newSavedMediaPath = savedMediaPath;
        }
        Integer newTotalItemCount;
        if ((mask & 0x80) != 0) {
            newTotalItemCount = null;
        } else {
            newTotalItemCount = totalItemCount;
        }
        Integer newDownloadedItemCount;
        if ((mask & 0x100) != 0) {
            newDownloadedItemCount = null;
        } else {
            newDownloadedItemCount = downloadedItemCount;
        }
        boolean clearMedia = false;
        // An absent isAutoDownload or error is not taken from the item, unlike the other fields:
        // it becomes false or null on the new item.
        boolean newIsAutoDownload = (mask & 0x200) != 0 ? false : isAutoDownload;
        MediaErrorInfo newError = (mask & 0x400) != 0 ? null : error;
        Boolean newCanReDownload;
        if ((mask & 0x800) != 0) {
            newCanReDownload = null;
        } else {
            newCanReDownload = canReDownload;
        }
        List newSavedMediaPaths;
        if ((mask & 0x1000) != 0) {
            newSavedMediaPaths = null;
        } else {
            newSavedMediaPaths = savedMediaPaths;
        }
        if ((mask & 0x2000) == 0) {
            clearMedia = shouldClearMedia;
        }
        Objects.requireNonNull(state);
        Checks.checkNotNullParameter(urlInfo, "urlInfo");
        List<MediaItemUiState> items = state.mediaItemUiStates;
        // Works on a mutable copy, so the list of the snapshot passed in is not changed.
        List updatedItems = CollectionsKt.toMutableList((java.util.Collection) (items == null ? CollectionsKt.emptyList() : items));
        ArrayList itemList = (ArrayList) updatedItems;
        Iterator iterator = itemList.iterator();
        Object candidate;
        // Finds the first item whose urlInfo equals the argument; later items with the same URL
        // are never updated.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!Checks.areEqual(((MediaItemUiState) candidate).urlInfo, urlInfo));
        MediaItemUiState current = (MediaItemUiState) candidate;
        HomeUiState result;
        // With no match, the same state instance is returned unchanged.
        if (current == null) {
            result = state;
        } else {
            // shouldClearMedia takes priority over a passed media; otherwise a null media falls
            // back to the item's current one.
            if (clearMedia) {
                newMedia = null;
            } else if (newMedia == null) {
                newMedia = current.media;
            }
            if (newStatus == null) {
                newStatus = current.status;
            }
            int progress = newDownloadProgress == null ? current.downloadProgress : newDownloadProgress.intValue();
            if (newQualityItem == null) {
                newQualityItem = current.selectedQualityItem;
            }
            // With no list given, savedMediaPath is appended to a copy of the current paths, so
            // [a] plus b gives [a, b]. A given list replaces the paths and savedMediaPath is
            // ignored.
            if (newSavedMediaPaths == null) {
                List<String> currentPaths = current.savedMediaPaths;
                newSavedMediaPaths = CollectionsKt.toMutableList((java.util.Collection) (currentPaths == null ? CollectionsKt.emptyList() : currentPaths));
                if (newSavedMediaPath != null) {
                    ((ArrayList) newSavedMediaPaths).add(newSavedMediaPath);
                }
            }
            Long itemDownloadingId = newDownloadingId == null ? current.downloadingId : newDownloadingId;
            Integer itemTotalCount = newTotalItemCount == null ? current.totalItemCount : newTotalItemCount;
            Integer itemDownloadedCount = newDownloadedItemCount == null ? current.downloadedItemCount : newDownloadedItemCount;
            boolean itemCanReDownload = newCanReDownload == null ? current.canReDownload : newCanReDownload.booleanValue();
            // The item keeps its own urlInfo, which equals the argument.
            UrlInfo currentUrlInfo = current.urlInfo;
            Checks.checkNotNullParameter(currentUrlInfo, "urlInfo");
            MediaItemUiState mediaItemUiState = new MediaItemUiState(currentUrlInfo, newMedia, newStatus,
                    newQualityItem, progress, newSavedMediaPaths, itemDownloadingId, itemTotalCount,
                    itemDownloadedCount, newIsAutoDownload, newError, itemCanReDownload);
            // Replaces the matched item at its index in the copied list.
            itemList.set(itemList.indexOf(current), mediaItemUiState);
            // Mask 1022 swaps in only the updated item list; all other fields carry over.
            result = copy(state, updatedItems, null, false, null, false, null, false, false, 1022);
        }
        return result;
    }

    /**
     * Returns the first item whose urlInfo equals the argument, or null when none matches or the
     * list is null.
     */
    public final MediaItemUiState findMediaItem(UrlInfo urlInfo) {
        Checks.checkNotNullParameter(urlInfo, "urlInfo");
        Iterable items = this.mediaItemUiStates;
        MediaItemUiState found = null;
        Object match = null;
        if (items != null) {
            for (Object item : items) {
                if (Checks.areEqual(((MediaItemUiState) item).urlInfo, urlInfo)) {
                    match = item;
                    break;
                }
            }
            found = (MediaItemUiState) match;
            return found;
        }
        return found;
    }

    /**
     * Drops every item whose urlInfo matches, not only the first, and keeps the others in order.
     */
    public final HomeUiState removeMediaItem(UrlInfo urlInfo) {
        Checks.checkNotNullParameter(urlInfo, "urlInfo");
        List<MediaItemUiState> items = this.mediaItemUiStates;
        List list;
        if (items == null) {
            list = null;
        } else {
            list = CollectionsKt.toMutableList((java.util.Collection) items);
            // Compact the kept items to the front, then drop the tail.
            int kept = 0;
            // For example, with [A, B, A2] where A and A2 match: B moves to index 0, kept ends at
            // 1, and indexes 2 and then 1 are removed, leaving [B].
            IntIterator indexIterator = new IntRange(0, CollectionsKt.getLastIndex(list)).iterator();
            while (indexIterator.hasNext()) {
                int index = indexIterator.nextInt();
                ArrayList arrayList = (ArrayList) list;
                Object element = arrayList.get(index);
                MediaItemUiState item = (MediaItemUiState) element;
                Checks.checkNotNullParameter(item, "it");
                if (Checks.areEqual(item.urlInfo, urlInfo)) {
                    continue;
                }
                if (kept != index) {
                    arrayList.set(kept, element);
                }
                kept++;
            }
            ArrayList keptList = (ArrayList) list;
            // Removal runs from the end down to kept, so no element has to shift while the tail is
            // removed.
            if (kept < keptList.size()) {
                int last = CollectionsKt.getLastIndex(list);
                if (kept <= last) {
                    while (true) {
                        keptList.remove(last);
                        if (last == kept) {
                            break;
                        }
                        last--;
                    }
                }
            }
        }
        // A null list stays null in the result.
        return copy(this, list, null, false, null, false, null, false, false, 1022);
    }

    public final List<MediaItemUiState> getMediaItemUiStates() {
        return mediaItemUiStates;
    }

    public final MediaSource getCurrentMediaSource() {
        return currentMediaSource;
    }

    public final boolean isProUser() {
        return isProUser;
    }

    public final List<RecommendationApp> getRecommendationApps() {
        return recommendationApps;
    }

    public final List<RecommendationVideo> getRecommendationVideos() {
        return recommendationVideos;
    }

    public final boolean isGuidelineVisible() {
        return isGuidelineVisible;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("HomeUiState(mediaItemUiStates=");
        stringBuilder.append(mediaItemUiStates)
                .append(", currentMediaSource=").append(currentMediaSource).append(", isLoading=").append(isLoading)
                .append(", errors=").append(errors).append(", isProUser=").append(isProUser)
                .append(", recommendationApps=").append(recommendationApps).append(", recommendationVideos=").append(recommendationVideos)
                .append(", isGuidelineVisible=").append(isGuidelineVisible).append(", shouldShowDownloadMediaSuccessMessage=")
                .append(shouldShowDownloadMediaSuccessMessage)
                .append(", shouldShowRatingOrSharePopup=").append(shouldShowRatingOrSharePopup).append(')');
        return stringBuilder.toString();
    }

    /**
     * Delegates to the masked constructor, which ignores all its arguments.
     */
    public HomeUiState() {
        this(null, null, false, null, false, null, null, false, false, false, 1023, null);
    }

    /**
     * Only currentMediaSource is checked for null; the lists may be null and are stored without
     * being copied.
     */
    public HomeUiState(List<MediaItemUiState> mediaItemUiStates, MediaSource currentMediaSource, boolean isLoading,
                       List<? extends MediaErrorInfo> errors, boolean isProUser,
                       List<RecommendationApp> recommendationApps, List<RecommendationVideo> recommendationVideos,
                       boolean isGuidelineVisible, boolean shouldShowDownloadMediaSuccessMessage,
                       boolean shouldShowRatingOrSharePopup) {
        Checks.checkNotNullParameter(currentMediaSource, "currentMediaSource");
        this.mediaItemUiStates = mediaItemUiStates;
        this.currentMediaSource = currentMediaSource;
        this.isLoading = isLoading;
        this.errors = (List<MediaErrorInfo>) errors;
        this.isProUser = isProUser;
        this.recommendationApps = recommendationApps;
        this.recommendationVideos = recommendationVideos;
        this.isGuidelineVisible = isGuidelineVisible;
        this.shouldShowDownloadMediaSuccessMessage = shouldShowDownloadMediaSuccessMessage;
        this.shouldShowRatingOrSharePopup = shouldShowRatingOrSharePopup;
    }

    /**
     * Every argument, the mask included, is ignored: the result always has TIKTOK as its source
     * and the rating popup flag true, with every other field null or false.
     */
    public HomeUiState(List mediaItemUiStates, MediaSource currentMediaSource, boolean isLoading, List errors,
                       boolean isProUser, List recommendationApps, List recommendationVideos,
                       boolean isGuidelineVisible, boolean shouldShowDownloadMediaSuccessMessage,
                       boolean shouldShowRatingOrSharePopup, int mask, DefaultConstructorMarker marker) {
        this(null, MediaSource.TIKTOK, false, null, false, null, null, false, false, true);
    }

    /**
     * Returns a copy of {@code state}; each bit set in {@code mask} keeps the current value of the matching field.
     * Recommendation videos are kept only when bit 0x40 is set and the rating popup flag only when bit 0x200 is set.
     */
    public static HomeUiState copy(HomeUiState state, List mediaItemUiStates, MediaSource currentMediaSource,
                                   boolean isLoading, List errors, boolean isProUser, List recommendationApps,
                                   boolean isGuidelineVisible, boolean shouldShowDownloadMediaSuccessMessage,
                                   int mask) {
        List newItems = (mask & 1) != 0 ? state.mediaItemUiStates : mediaItemUiStates;
        MediaSource newSource;
        if ((mask & 2) != 0) {
            newSource = state.currentMediaSource;
        } else {
            newSource = currentMediaSource;
        }
        boolean newIsLoading = (mask & 4) != 0 ? state.isLoading : isLoading;
        List newErrors = (mask & 8) != 0 ? state.errors : errors;
        boolean newIsProUser = (mask & 0x10) != 0 ? state.isProUser : isProUser;
        List newApps = (mask & 0x20) != 0 ? state.recommendationApps : recommendationApps;
        List newVideos = (mask & 0x40) != 0 ? state.recommendationVideos : null;
        boolean newIsGuidelineVisible = (mask & 0x80) != 0 ? state.isGuidelineVisible : isGuidelineVisible;
        boolean newShowSuccessMessage = (mask & 0x100) != 0 ? state.shouldShowDownloadMediaSuccessMessage
                : shouldShowDownloadMediaSuccessMessage;
        boolean newShowRatingPopup = (mask & 0x200) != 0 ? state.shouldShowRatingOrSharePopup : false;
        Objects.requireNonNull(state);
        Checks.checkNotNullParameter(newSource, "currentMediaSource");
        // The new state shares the list references it was given or kept.
        return new HomeUiState(newItems, newSource, newIsLoading, newErrors, newIsProUser, newApps, newVideos,
                newIsGuidelineVisible, newShowSuccessMessage, newShowRatingPopup);
    }

    /**
     * Inserts the item at index 0 of a copy, so a null list becomes a one-item list; no check is
     * made for an existing item with the same URL.
     */
    public final HomeUiState prependMediaItem(MediaItemUiState mediaItemUiState) {
        List<MediaItemUiState> items = this.mediaItemUiStates;
        List list = CollectionsKt.toMutableList((java.util.Collection) (items == null ? CollectionsKt.emptyList() : items));
        ((ArrayList) list).add(0, mediaItemUiState);
        return copy(this, list, null, false, null, false, null, false, false, 1022);
    }

    /**
     * Compares all ten fields, with the source enum compared by identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HomeUiState)) {
                return false;
            }
            HomeUiState other = (HomeUiState) obj;
            if (!Checks.areEqual(this.mediaItemUiStates, other.mediaItemUiStates)) {
                return false;
            }
            if (this.currentMediaSource != other.currentMediaSource) {
                return false;
            }
            if (this.isLoading != other.isLoading) {
                return false;
            }
            if (!Checks.areEqual(this.errors, other.errors)) {
                return false;
            }
            if (this.isProUser != other.isProUser) {
                return false;
            }
            if (!Checks.areEqual(this.recommendationApps, other.recommendationApps)) {
                return false;
            }
            if (!Checks.areEqual(this.recommendationVideos, other.recommendationVideos)) {
                return false;
            }
            if (this.isGuidelineVisible != other.isGuidelineVisible) {
                return false;
            }
            if (this.shouldShowDownloadMediaSuccessMessage != other.shouldShowDownloadMediaSuccessMessage) {
                return false;
            }
            if (this.shouldShowRatingOrSharePopup != other.shouldShowRatingOrSharePopup) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        List<MediaItemUiState> list = this.mediaItemUiStates;
        // Folds the same ten fields that equals uses with a multiplier of 31, counting a null list
        // as 0 and a boolean as 1 or 0, so equal states get equal hashes.
        int hashCode = (((((list == null ? 0 : list.hashCode()) * 31) + this.currentMediaSource.hashCode()) * 31) + (this.isLoading ? 1 : 0)) * 31;
        List<MediaErrorInfo> errorList = this.errors;
        int hashCode2 = (((hashCode + (errorList == null ? 0 : errorList.hashCode())) * 31) + (this.isProUser ? 1 : 0)) * 31;
        List<RecommendationApp> apps = this.recommendationApps;
        int hashCode3 = (hashCode2 + (apps == null ? 0 : apps.hashCode())) * 31;
        List<RecommendationVideo> videos = this.recommendationVideos;
        if (videos != null) {
            i = videos.hashCode();
        }
        return ((((((hashCode3 + i) * 31) + (this.isGuidelineVisible ? 1 : 0)) * 31) + (this.shouldShowDownloadMediaSuccessMessage ? 1 : 0)) * 31) + (this.shouldShowRatingOrSharePopup ? 1 : 0);
    }
}
