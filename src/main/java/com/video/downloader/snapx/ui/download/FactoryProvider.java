/*
 * Lazily chooses the ViewModelProvider.Factory for the fragment's ViewModel. It uses the owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory and returns one,
 * and otherwise uses the host fragment's own default factory. With the owner wired to the fragment
 * itself, both paths read from the same fragment.
 */
package com.video.downloader.snapx.ui.download;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.signals.Checks;

import functions.Initializer;

import lambdas.LazyBase;

import lang.LazyValue;

public final class FactoryProvider extends LazyBase<Factory> implements Initializer<Factory> {
    public final LazyValue $owner$delegate;
    public final Fragment $this_viewModels;

    public FactoryProvider(Fragment hostFragment, LazyValue $receiver) {
        super(0);
        this.$this_viewModels = hostFragment;
        this.$owner$delegate = $receiver;
    }

    @Override
    public final Factory invoke() {
        Factory factoryD;
        ViewModelStoreOwner storeOwnerOwner$delegate = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory defaultFactoryOwner = storeOwnerOwner$delegate instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwnerOwner$delegate : null;
        if (defaultFactoryOwner == null || (factoryD = defaultFactoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factoryD = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // checkValue makes a null factory fail here, not later inside ViewModel creation.
        Checks.checkValue(factoryD, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factoryD;
    }
}
