package com.video.downloader.snapx.ui.menu;

import a7.j_2;

import androidx.lifecycle.ViewModel;

import app.bridge.f0_2;
import app.bridge.f_2;

import datastore.AppDataStore;

import app.signals.yx0;

import repository.MediaInfoRepository;

import rg.a0_2;
import rg.x;

public final class MenuViewModel extends ViewModel {
    public final a0_2 menuItems = (a0_2) f_2.b(0, 7);
    public final MediaInfoRepository repository;
    public final x settingsFlow;

    public MenuViewModel(MediaInfoRepository mediaInfoRepository, AppDataStore dataStore) {
        yx0.m(dataStore, "dataStore");
        this.repository = mediaInfoRepository;
        // Built from dataStore.observeRated() together with this view model and Boolean.FALSE;
        // nothing observes it in this class.
        this.settingsFlow = (x) j_2.m(dataStore.observeRated(), f0_2.b(this), Boolean.FALSE);
    }
}
