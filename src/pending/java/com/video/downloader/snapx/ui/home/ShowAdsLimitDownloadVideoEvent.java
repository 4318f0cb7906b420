package com.video.downloader.snapx.ui.home;

import analytics.AnalyticsLogger;

import eg.a_2;

import fg.h_2;

import sf.l_2;

public final class ShowAdsLimitDownloadVideoEvent extends h_2 implements a_2 {
    public ShowAdsLimitDownloadVideoEvent() {
        super("logShowAdsLimitDownloadVideoSuccessEvent", "logShowAdsLimitDownloadVideoSuccessEvent()V");
    }

    /**
     * Calling the reference logs the event on the bound logger and returns l_2.a as its result.
     */
    @Override
    public final Object e() {
        // D holds the bound receiver of the function reference
        AnalyticsLogger.logEvent((AnalyticsLogger) D, "show_ads_limit_download_video");
        return l_2.a;
    }
}
