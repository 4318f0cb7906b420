/*
 * Immutable UI state for the downloaded-media list: a media list, which may be null, and a loading
 * flag, with equals, hashCode and toString based on both values.
 */
package app.download.coroutines;

import com.video.downloader.snapx.domain.model.Media;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.signals.Checks;

public final class DownloadedMediasUiState {
    public final List<Media> medias;
    public final boolean isLoading;

    /**
     * The synthetic default-arguments constructor: bit 1 of mask defaults medias to null, bit 2
     * defaults loading to false.
     */
    public DownloadedMediasUiState(List list, boolean loading, int mask, DefaultConstructorMarker marker) {
        this.medias = (mask & 1) != 0 ? null : list;
        this.isLoading = (mask & 2) != 0 ? false : loading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedMediasUiState)) {
            return false;
        }
        DownloadedMediasUiState other = (DownloadedMediasUiState) obj;
        return Checks.areEqual(this.medias, other.medias) && this.isLoading == other.isLoading;
    }

    @Override
    public final int hashCode() {
        List<Media> list = this.medias;
        // Example: a null list with isLoading true hashes to 0 * 31 + 1 = 1.
        return ((list == null ? 0 : list.hashCode()) * 31) + (this.isLoading ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DownloadedMediasUiState(medias=");
        builder.append(this.medias);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(')');
        return builder.toString();
    }

    public DownloadedMediasUiState() {
        // Mask 3 sets both default bits, so the list is null and isLoading is false whatever else
        // is passed.
        this(null, false, 3, null);
    }

    /**
     * Stores the list reference as passed, with no copy.
     */
    public DownloadedMediasUiState(List<Media> medias, boolean isLoading) {
        this.medias = medias;
        this.isLoading = isLoading;
    }
}
