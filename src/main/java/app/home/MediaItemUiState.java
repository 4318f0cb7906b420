/*
 * Immutable UI state for one media entry on the home screen: the URL, resolved media, download
 * status, selected quality, progress, saved paths, batch counts, download id, error and
 * re-download flag. Only urlInfo is required to be non-null. equals, hashCode and toString cover
 * all twelve fields in the same order, so two states are equal only when every field matches.
 */
package app.home;


import app.signals.Checks;

import app.error.MediaErrorInfo;

import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import mediadata.UrlInfo;

import java.util.List;

public final class MediaItemUiState {
   public final UrlInfo urlInfo;
   public final Media media;
   public final DownloadMediaStatus status;
   public final VideoQualityItem selectedQualityItem;
   /**
    * Stored as given with no range check here. The mask constructor substitutes 0 when bit 16 is
    * set.
    */
   public final int downloadProgress;
   public final List<String> savedMediaPaths;
   /**
    * These nullable boxed values keep null apart from 0 in equals, although a null and a 0 both
    * contribute 0 to hashCode.
    */
   public final Long downloadingId;
   public final Integer totalItemCount;
   public final Integer downloadedItemCount;
   public final boolean isAutoDownload;
   public final MediaErrorInfo error;
   public final boolean canReDownload;

   public MediaItemUiState(UrlInfo urlInfo, Media media, DownloadMediaStatus status, VideoQualityItem selectedQualityItem, int downloadProgress, List<String> savedMediaPaths, Long downloadingId, Integer totalItemCount, Integer downloadedItemCount, boolean isAutoDownload, MediaErrorInfo error, boolean canReDownload) {
      // Fails fast on a null urlInfo, so hashCode can call urlInfo.hashCode() without a null
      // check.
      Checks.checkNotNull(urlInfo, "urlInfo");
      this.urlInfo = urlInfo;
      this.media = media;
      this.status = status;
      this.selectedQualityItem = selectedQualityItem;
      this.downloadProgress = downloadProgress;
      this.savedMediaPaths = savedMediaPaths;
      this.downloadingId = downloadingId;
      this.totalItemCount = totalItemCount;
      this.downloadedItemCount = downloadedItemCount;
      this.isAutoDownload = isAutoDownload;
      this.error = error;
      this.canReDownload = canReDownload;
   }

   // Bits in mask mark which of the given arguments apply; the others take defaults
   public MediaItemUiState(UrlInfo urlInfo, Media media, DownloadMediaStatus status, int downloadProgress, List savedMediaPaths, boolean canReDownload, int mask) {
      // Bit values: 2 clears media, 4 clears status, 16 zeroes downloadProgress, 32 clears
      // savedMediaPaths and 2048 sets canReDownload to false; urlInfo has no bit. For example,
      // mask 6 gives null media and status but keeps the given progress, paths and canReDownload.
      // selectedQualityItem, downloadingId, both counts and error are always null here, and
      // isAutoDownload is always false.
      this(urlInfo, (mask & 2) != 0 ? null : media, (mask & 4) != 0 ? null : status, null, (mask & 16) != 0 ? 0 : downloadProgress, (mask & 32) != 0 ? null : savedMediaPaths, null, null, null, false, null, (mask & 2048) != 0 ? false : canReDownload);
   }

   public final UrlInfo getUrlInfo() {
      return urlInfo;
   }

   public final Media getMedia() {
      return media;
   }

   public final DownloadMediaStatus getStatus() {
      return status;
   }

   public final boolean canReDownload() {
      return canReDownload;
   }

   /**
    * Returns false when no quality item is selected, so callers need not null-check
    * selectedQualityItem.
    */
   public final boolean isRendered() {
      VideoQualityItem item = this.selectedQualityItem;
      return item != null ? item.getRendered() : false;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MediaItemUiState)) {
         return false;
      }
      MediaItemUiState other = (MediaItemUiState) o;
      if (!Checks.areEqual(this.urlInfo, other.urlInfo)) {
         return false;
      }
      if (!Checks.areEqual(this.media, other.media)) {
         return false;
      }
      // status is compared by identity with !=, unlike the other object fields, which go through
      // Checks.areEqual.
      if (this.status != other.status) {
         return false;
      }
      if (!Checks.areEqual(this.selectedQualityItem, other.selectedQualityItem)) {
         return false;
      }
      if (this.downloadProgress != other.downloadProgress) {
         return false;
      }
      if (!Checks.areEqual(this.savedMediaPaths, other.savedMediaPaths)) {
         return false;
      }
      if (!Checks.areEqual(this.downloadingId, other.downloadingId)) {
         return false;
      }
      if (!Checks.areEqual(this.totalItemCount, other.totalItemCount)) {
         return false;
      }
      if (!Checks.areEqual(this.downloadedItemCount, other.downloadedItemCount)) {
         return false;
      }
      if (this.isAutoDownload != other.isAutoDownload) {
         return false;
      }
      if (!Checks.areEqual(this.error, other.error)) {
         return false;
      }
      return this.canReDownload == other.canReDownload;
   }

   public final int hashCode() {
      // Folds the fields with multiplier 31 in equals order. Null fields and false booleans add 0
      // and true adds 1. Example: with every optional field null, 0 or false, the result is
      // urlInfo.hashCode() multiplied by 31 eleven times, with int overflow wrapping.
      int result = this.urlInfo.hashCode();
      result = result * 31 + (this.media == null ? 0 : this.media.hashCode());
      result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
      result = result * 31 + (this.selectedQualityItem == null ? 0 : this.selectedQualityItem.hashCode());
      result = result * 31 + this.downloadProgress;
      result = result * 31 + (this.savedMediaPaths == null ? 0 : this.savedMediaPaths.hashCode());
      result = result * 31 + (this.downloadingId == null ? 0 : this.downloadingId.hashCode());
      result = result * 31 + (this.totalItemCount == null ? 0 : this.totalItemCount.hashCode());
      result = result * 31 + (this.downloadedItemCount == null ? 0 : this.downloadedItemCount.hashCode());
      result = result * 31 + (this.isAutoDownload ? 1 : 0);
      result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
      result = result * 31 + (this.canReDownload ? 1 : 0);
      return result;
   }

   @Override
   public final String toString() {
      return new StringBuilder("MediaItemUiState(urlInfo=").append(urlInfo).append(", media=").append(media).append(", status=").append(status)
              .append(", selectedQualityItem=").append(selectedQualityItem).append(", downloadProgress=").append(downloadProgress)
              .append(", savedMediaPaths=").append(savedMediaPaths).append(", downloadingId=").append(downloadingId).append(", totalItemCount=")
              .append(totalItemCount).append(", downloadedItemCount=").append(downloadedItemCount).append(", isAutoDownload=").append(isAutoDownload)
              .append(", error=").append(error).append(", canReDownload=").append(canReDownload).append(')').toString();
   }

}
