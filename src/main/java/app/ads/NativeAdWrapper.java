/*
 * Value holder for one NativeAd; equality, hash and string form all come from the wrapped ad, so
 * two wrappers around the same ad compare equal.
 */
package app.ads;


import app.signals.Checks;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdWrapper {
    public final NativeAd nativeAd;

    public NativeAdWrapper(final NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * SnaptikNativeAdViewModel compares wrappers with this method to decide whether to rebind its
     * view and whether two models differ.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativeAdWrapper)) {
            return false;
        }
        final NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) o;
        return Checks.areEqual(nativeAd, nativeAdWrapper.nativeAd);
    }

    @Override
    public final int hashCode() {
        return this.nativeAd.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("NativeAdWrapper(nativeAd=");
        builder.append(this.nativeAd);
        builder.append(')');
        return builder.toString();
    }
}
