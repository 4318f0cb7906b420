/*
 * Lazily supplies the CreationExtras used to build the fragment's ViewModel. It resolves the
 * shared owner lazy, takes that owner's default extras when it implements
 * HasDefaultViewModelProviderFactory, and otherwise falls back to CreationExtras.Empty.
 */
package com.video.downloader.snapx.ui.download;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Initializer;

import lambdas.LazyBase;

import lang.LazyValue;

public final class CreationExtrasProvider extends LazyBase<CreationExtras> implements Initializer<CreationExtras> {
    public final LazyValue $owner$delegate;

    public CreationExtrasProvider(LazyValue $receiver) {
        super(0);
        this.$owner$delegate = $receiver;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras ex;
        // The fragment passes this same LazyValue to ViewModelStoreProvider and FactoryProvider,
        // so all three resolve one owner.
        ViewModelStoreOwner storeOwnerOwner$delegate = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory defaultFactoryOwner = storeOwnerOwner$delegate instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwnerOwner$delegate : null;
        return (defaultFactoryOwner == null || (ex = defaultFactoryOwner.getDefaultViewModelCreationExtras()) == null) ? CreationExtras.Empty.INSTANCE : ex;
    }
}
