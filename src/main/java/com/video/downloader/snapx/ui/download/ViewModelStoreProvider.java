/*
 * Lazily returns the ViewModelStore of the shared owner, the store where the ViewModel instance is
 * kept and looked up. A null store fails the check before reaching ViewModel creation.
 */
package com.video.downloader.snapx.ui.download;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.signals.Checks;

import functions.Initializer;

import lambdas.LazyBase;

import lang.LazyValue;

public final class ViewModelStoreProvider extends LazyBase<ViewModelStore> implements Initializer<ViewModelStore> {
    public final LazyValue $owner$delegate;

    public ViewModelStoreProvider(LazyValue $receiver) {
        super(0);
        this.$owner$delegate = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner storeOwnerOwner$delegate = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        ViewModelStore store = storeOwnerOwner$delegate.getViewModelStore();
        Checks.checkValue(store, "owner.viewModelStore");
        return store;
    }
}
