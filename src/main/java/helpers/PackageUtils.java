package helpers;

import android.content.Context;

import app.ui.IntentHelper;

/** The mission's sender label: this device's Android id, which the share link carries as its referrer. */
public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * Returns whatever IntentHelper gives as the Android id, with no fallback here.
     */
    public static String senderLabel(Context context) {
        return IntentHelper.getAndroidId(context);
    }
}
