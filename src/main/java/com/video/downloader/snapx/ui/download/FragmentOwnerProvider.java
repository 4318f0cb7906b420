/*
 * Lazily yields the host fragment itself, which makes the fragment its own ViewModelStoreOwner, so
 * the ViewModel lives as long as this fragment.
 */
package com.video.downloader.snapx.ui.download;

import androidx.fragment.app.Fragment;

import functions.Initializer;

import lambdas.LazyBase;

public final class FragmentOwnerProvider extends LazyBase<Fragment> implements Initializer<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment hostFragment) {
        super(0);
        this.$this_viewModels = hostFragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
