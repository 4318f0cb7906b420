package com.video.downloader.snapx.ui.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.f0_2;
import app.bridge.h2_2;

import databinding.HomeFragmentBinding;

import app.home.ResetFreeCounterCoroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.SnackbarHelper;

/**
 * Handles the result of showing a rewarded ad. On success it resets the free counter; on failure
 * it shows a snackbar.
 */
public final class HomeFragmentRewardedAdHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object isSuccess) {
        if ((Boolean) isSuccess) {
            HomeFragment homeFragment = fragment;
            HomeFragment.Companion companion = HomeFragment.Companion;
            HomeViewModel viewModel = homeFragment.getViewModel();
            // Starts ResetFreeCounterCoroutine in the scope taken from the view model through
            // f0_2.b, so the work is bound to the view model's lifetime and not to this fragment.
            h2_2.l(f0_2.b(viewModel), null, 0, new ResetFreeCounterCoroutine(viewModel, null), 3);
        } else {
            SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
            // Shows the error on the fragment's root view, which must still be bound when this
            // runs.
            HomeFragmentBinding binding = fragment.binding;
            ConstraintLayout rootView = (ConstraintLayout) binding.root;
            String message = fragment.getString(com.downloader.snaptik.nologo.nowatermark.R.string.error_view_rewarded_ad);
            snackbarHelper.show(rootView, message, 2);
        }
        return kotlin.Unit.INSTANCE;
    }

    public HomeFragmentRewardedAdHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
