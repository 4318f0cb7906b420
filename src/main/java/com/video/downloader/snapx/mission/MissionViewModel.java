/*
 * View model holding a data store, a referrer repository and a mutable state flow that starts at
 * the integer 0; the constructor null-checks only the data store.
 */
package com.video.downloader.snapx.mission;

import androidx.lifecycle.ViewModel;

import app.datastore.SnaptikDataStore;

import app.repository.ReferrerRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MissionViewModel extends ViewModel {
    public final SnaptikDataStore dataStore;
    public final MutableStateFlow stateFlow;
    public final ReferrerRepository repository;


    public MissionViewModel(SnaptikDataStore dataStore, ReferrerRepository repository) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
        this.repository = repository;
        this.stateFlow = StateFlowKt.MutableStateFlow((Object) 0);
    }
}
