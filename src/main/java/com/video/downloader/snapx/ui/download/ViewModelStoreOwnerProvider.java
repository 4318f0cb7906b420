/*
 * Lazily turns an owner producer into a ViewModelStoreOwner by invoking it and casting the result.
 * A producer returning anything else fails with ClassCastException.
 */
package com.video.downloader.snapx.ui.download;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Initializer;

import lambdas.LazyBase;

public final class ViewModelStoreOwnerProvider extends LazyBase<ViewModelStoreOwner> implements Initializer<ViewModelStoreOwner> {
    public final Initializer $ownerProducer;

    public ViewModelStoreOwnerProvider(Initializer $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
