package app.ads;

import com.video.downloader.snapx.ads.OpenAppAdsController;

/**
 * Holds one OpenAppAdsController reference, set at construction.
 */
public final class OpenAppAdsHolder {
    public final OpenAppAdsController controller;

    public OpenAppAdsHolder(final OpenAppAdsController openAppAdsController) {
        this.controller = openAppAdsController;
    }
}
