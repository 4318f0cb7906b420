/*
 * Holds menu screen state: a shared flow that carries update info to collectors, the update
 * repository, and a pro-version flag that mirrors the data store's rated flag.
 */
package com.video.downloader.snapx.ui.menu;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import app.datastore.SnaptikDataStore;

import kotlin.jvm.internal.Intrinsics;

import app.mediainfo.UpdateRepository;


public final class MenuViewModel extends ViewModel {
    /**
     * With zero replay and zero buffer, no emission is kept for later collectors, and emit
     * suspends until the current collectors take the value.
     */
    public final MutableSharedFlow<UpdateAppInfo> appInfo = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final UpdateRepository repository;
    public final StateFlow<Boolean> isProVersion;

    public MenuViewModel(UpdateRepository mediaInfoRepository, SnaptikDataStore dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.repository = mediaInfoRepository;
        // Eager sharing starts collecting in the view model scope when the object is built, so the
        // value reads false until the data store emits.
        this.isProVersion = FlowKt.stateIn(dataStore.observeRated(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }
}
