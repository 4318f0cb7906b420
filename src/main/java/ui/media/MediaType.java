/*
 * Two-value media kind that travels through a Parcel as its constant name. writeToParcel writes
 * the name, and CREATOR turns it back into the constant via valueOf.
 */
package ui.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.signals.Checks;

public enum MediaType implements Parcelable {
    VIDEO,
    PHOTO;
    public static final Parcelable.Creator<MediaType> CREATOR = new MediaTypeCreator();
    public static final class MediaTypeCreator implements Parcelable.Creator<MediaType> {
        @Override
        public final MediaType createFromParcel(Parcel in) {
            Checks.checkParameterNotNull(in, "parcel");
            // A name that matches no constant makes valueOf throw IllegalArgumentException, so
            // renaming a constant breaks reading parcels written with the old name.
            return MediaType.valueOf(in.readString());
        }

        @Override
        public final MediaType[] newArray(int size) {
            return new MediaType[size];
        }
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterNotNull(out, "out");
        out.writeString(name());
    }
}
