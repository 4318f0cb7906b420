/*
 * Writes its fixed boolean into a target Bundle under the "is_gbid" key when applied.
 */
package app.signals;

import android.os.Bundle;

public final class GbidFlagWriter implements ValueWriter {
    public final boolean isGbid;
    public GbidFlagWriter(boolean isGbid) {
        this.isGbid = isGbid;
    }
    @Override public final void applyTo(Object target) {
        ((Bundle) target).putBoolean("is_gbid", this.isGbid);
    }
}
