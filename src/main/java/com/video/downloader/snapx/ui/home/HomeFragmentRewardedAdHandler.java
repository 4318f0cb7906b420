/*
 * Handles the outcome of a rewarded ad shown by HomeFragment. On success it launches
 * ResetFreeCounterCoroutine for the fragment's HomeViewModel, and on failure it shows a snackbar
 * with the rewarded-ad error text over the fragment's root layout.
 */
package com.video.downloader.snapx.ui.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.Booleans;
import androidx.lifecycle.ViewModelKt;

import app.signals.FragmentHomeBinding;

import app.home.ResetFreeCounterCoroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.SnackbarUtils;

/**
 * A one-argument function that receives whether the rewarded ad succeeded.
 */
public final class HomeFragmentRewardedAdHandler extends Lambda<kotlin.Unit> implements Function1<Boolean, kotlin.Unit> {
    public final HomeFragment fragment;

    @Override
    public final kotlin.Unit invoke(Boolean isSuccess) {
        if ((Boolean) isSuccess) {
            HomeFragment homeFragment = fragment;
            HomeViewModel viewModel = homeFragment.getViewModel();
            // Starts ResetFreeCounterCoroutine in the scope taken from the view model through
            // viewModelScope, so the work is bound to the view model's lifetime and not to this fragment.
            Booleans.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ResetFreeCounterCoroutine(viewModel, null), 3);
        } else {
            SnackbarUtils snackbarHelper = SnackbarUtils.INSTANCE;
            FragmentHomeBinding binding = fragment.getBinding();
            // The binding's root is cast to ConstraintLayout to anchor the snackbar.
            ConstraintLayout rootView = (ConstraintLayout) binding.root;
            String message = fragment.getString(com.downloader.snaptik.nologo.nowatermark.R.string.error_view_rewarded_ad);
            snackbarHelper.show(rootView, message, 2);
        }
        return kotlin.Unit.INSTANCE;
    }

    public HomeFragmentRewardedAdHandler(HomeFragment fragment) {
        // Declares the lambda's arity as 1.
        super(1);
        this.fragment = fragment;
    }
}
