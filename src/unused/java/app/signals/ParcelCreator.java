/*
 * Rebuilds ParcelData objects from a Parcel and allocates typed ParcelData arrays, as the Android
 * Parcelable.Creator contract requires.
 */
package app.signals;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(Parcel parcel) {
        return new ParcelData(parcel);
    }
    @Override public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
