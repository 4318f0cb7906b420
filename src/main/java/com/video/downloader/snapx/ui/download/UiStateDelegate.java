/*
 * Observable holder for the Epoxy controller's UI state. Each change reported through
 * onValueChanged asks the controller to rebuild its models.
 */
package com.video.downloader.snapx.ui.download;

import app.download.coroutines.DownloadedMediasUiState;

import app.signals.Checks;

import reflection.PropertyMeta;

import util.property.ObservableProperty;

public final class UiStateDelegate extends ObservableProperty<DownloadedMediasUiState> {
    public final Object $initialValue;
    public final DownloadedMediasEpoxyController this$0;

    public UiStateDelegate(Object obj, DownloadedMediasEpoxyController $receiver) {
        super((DownloadedMediasUiState) obj);
        this.$initialValue = obj;
        this.this$0 = $receiver;
    }

    @Override
    public void onValueChanged(PropertyMeta<?> property) {
        Checks.checkParam(property, "property");
        // Only requests a build. Epoxy then calls buildModels, which reads the new state through
        // getUiState.
        this.this$0.requestModelBuild();
    }
}
