package com.video.downloader.snapx.ui.download;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Initializer;

import runtime.LazyBase;

/**
 * Calls the owner producer each time it is asked and casts the result to a store owner.
 */
public final class ViewModelStoreOwnerProvider extends LazyBase implements Initializer<ViewModelStoreOwner> {
    public final Initializer $ownerProducer;

    public ViewModelStoreOwnerProvider(Initializer $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override
    public final ViewModelStoreOwner initialize() {
        return (ViewModelStoreOwner) this.$ownerProducer.initialize();
    }
}
