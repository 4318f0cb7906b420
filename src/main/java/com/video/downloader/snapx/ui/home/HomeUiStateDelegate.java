/*
 * Backs the uiState property of HomeEpoxyController. Each setUiState stores the value here, and
 * onValueChanged then asks that same controller to rebuild its models.
 */
package com.video.downloader.snapx.ui.home;

import app.home.HomeUiState;

import kotlin.reflect.KProperty;

/**
 * Handles changes in {@link HomeUiState} and triggers model builds.
 */
public final class HomeUiStateDelegate extends util.property.ObservableProperty<HomeUiState> {
    public final Object initialValue;
    public final HomeEpoxyController controller;

    public HomeUiStateDelegate(Object initialValue, HomeEpoxyController controller) {
        // The initial value is cast to HomeUiState for the superclass, and the raw reference is
        // also kept.
        super((HomeUiState) initialValue);
        this.initialValue = initialValue;
        this.controller = controller;
    }

    @Override
    public final void onValueChanged(reflection.PropertyMeta<?> property) {
        controller.requestModelBuild();
    }
}
