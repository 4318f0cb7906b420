/*
 * Enum of three Instagram media item types, each paired with the string it is matched by, plus a
 * lookup that turns such a string back into a constant.
 */
package com.video.downloader.snapx.domain.model;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

@Keep public enum InstaMediaItemType {
    GRAPH_IMAGE("GraphImage"),
    GRAPH_SIDECAR("GraphSidecar"),
    GRAPH_VIDEO("GraphVideo");

    public static final Companion Companion;
    private final String type;

    private InstaMediaItemType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    static {
        Companion = new Companion();
    }

    public static final class Companion {
        // Falls back to GRAPH_IMAGE when no type matches (case-insensitive)
        public final InstaMediaItemType fromType(String type) {
            InstaMediaItemType next;
            InstaMediaItemType[] values = InstaMediaItemType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    next = null;
                    break;
                }
                next = values[i];
                // Linear scan in declaration order with ignoreCase true. "graphvideo" stops at
                // GRAPH_VIDEO, while an unmatched or null input runs past the end, leaves next
                // null and takes the fallback.
                if (StringsKt.equals(next.getType(), type, true)) {
                    break;
                }
                i = i + 1;
            }
            if (next != null) {
                return next;
            }
            return InstaMediaItemType.GRAPH_IMAGE;
        }
    }
}
