/*
 * Reacts to the end of the exit animation started by ExitActivity. When onAnimationEnd fires, it
 * launches an ExitNavigationTask in that activity's lifecycle scope. The start, repeat and cancel
 * callbacks only check their argument for null.
 */
package com.video.downloader.snapx.ui.exit;

import android.animation.Animator;

import androidx.lifecycle.LifecycleOwnerKt;

import app.bridge.Booleans;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAnimationListener implements Animator.AnimatorListener {
    /**
     * Set once by the constructor; it supplies both the lifecycle scope and the argument passed to
     * ExitNavigationTask.
     */
    public final ExitActivity activity;

    public ExitAnimationListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Nothing is launched here; a cancelled animator still calls onAnimationEnd afterwards,
        // and the launch happens there.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    // Once the slide finishes, hand over to the exit task for this activity
    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ExitActivity exitActivity = this.activity;
        // Because it runs in the lifecycle scope, the task is cancelled if the activity is
        // destroyed before it finishes.
        Booleans.launch(LifecycleOwnerKt.getLifecycleScope(exitActivity), null, 0, new ExitNavigationTask(exitActivity, null), 3);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
