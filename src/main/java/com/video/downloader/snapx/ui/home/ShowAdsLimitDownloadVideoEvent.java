package com.video.downloader.snapx.ui.home;

import app.analytics.AnalyticsHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowAdsLimitDownloadVideoEvent extends Lambda<Unit> implements Function0<Unit> {
    public ShowAdsLimitDownloadVideoEvent() {
        super(0);
    }

    /**
     * Calling the reference logs the event on the bound logger and returns Unit as its result.
     */
    @Override
    public final Unit invoke() {
        AnalyticsHolder.INSTANCE.logShowAdsLimitDownloadVideoSuccessEvent();
        return Unit.INSTANCE;
    }
}
