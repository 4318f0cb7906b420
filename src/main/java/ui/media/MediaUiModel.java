/*
 * Immutable pairing of a media path and its MediaType, used as one page item by MediaPagerAdapter
 * and moved through Parcels. writeToParcel writes the path string and then delegates to MediaType
 * for the type name. MediaUiModelCreator reads them back in that same order through
 * MediaType.CREATOR. Equality and hashing cover both fields.
 */
package ui.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.signals.Checks;

public final class MediaUiModel implements Parcelable {
    public static final Parcelable.Creator<MediaUiModel> CREATOR = new MediaUiModelCreator();
    public final String path;
    public final MediaType type;
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaUiModel(path=");
        sb.append(this.path);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }
    public MediaUiModel(String path, MediaType type) {
        Checks.checkParameterNotNull(path, "path");
        Checks.checkParameterNotNull(type, "type");
        this.path = path;
        this.type = type;
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaUiModel)) {
            return false;
        }
        MediaUiModel mediaUiModel = (MediaUiModel) other;
        return Checks.areEqual(this.path, mediaUiModel.path) && this.type == mediaUiModel.type;
    }
    @Override
    public final int hashCode() {
        // Computed as 31 times the path hash plus the type hash, which matches equals on both
        // fields; the enum hash is identity-based, so the value differs between processes.
        return this.type.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterNotNull(out, "out");
        out.writeString(this.path);
        // This must stay after the path string, because the creator reads the string first and
        // then the type.
        this.type.writeToParcel(out, flags);
    }

    public static final class MediaUiModelCreator implements Parcelable.Creator<MediaUiModel> {
        @Override
        public final MediaUiModel createFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so the path is read before the type,
            // mirroring the write order.
            return new MediaUiModel(parcel.readString(), MediaType.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final MediaUiModel[] newArray(int size) {
            return new MediaUiModel[size];
        }
    }
}
