/*
 * Turns a track's Format into a display label for track menus.
 */
package app.ui.support;

import common.Format;

public interface TrackNameProvider {
   String getLabel(Format format);
}
