/*
 * Shows the exit screen: the constructor supplies the layout, and onCreate hands an
 * ExitAnimationTask to ActivityExtKt.launchAndRepeatOnLifecycleStarted. Each time that task runs,
 * it builds a one-second linear animator that moves the thank-you view down along its Y
 * translation. It also attaches an ExitAnimationListener, which takes over once the animation
 * ends.
 */
package com.video.downloader.snapx.ui.exit;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewUtils;

import app.bridge.Booleans;

import com.downloader.snaptik.nologo.nowatermark.R;

import kotlin.jvm.functions.Function2;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.ui.ActivityExtKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ExitActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();

    public ExitActivity() {
        // The layout id given to the super constructor is inflated by the activity base class
        // during super.onCreate, so onCreate never calls setContentView and findViewById can find
        // the thank-you view when the task runs.
        super(R.layout.activity_exit);
    }

    @DebugMetadata(c = "com.video.downloader.snapx.ui.exit.ExitActivity$onCreate$1", f = "ExitActivity.kt", l = {}, m = "invokeSuspend")
    final class ExitAnimationTask extends SuspendLambda implements Function2<Object, Object, Object> {
        @Override
        public final Object invokeSuspend(Object obj) {
            Booleans.throwOnFailure(obj);
            View thankYouView = ExitActivity.this.findViewById(R.id.thank_you);
            // The target below halves heightPixels with integer division, so a 1921-pixel screen
            // gives 960 before half of the 100 dp pixel size is subtracted.
            Context context = ExitActivity.this;
            Intrinsics.checkNotNullParameter(context, "<this>");
            // Slide the thank-you view down to half the screen height, offset by half of 100 units
            ObjectAnimator animator = ObjectAnimator.ofFloat(thankYouView, "translationY", (context.getResources().getDisplayMetrics().heightPixels / 2) - (ViewUtils.dpToPx(ExitActivity.this, 100) / 2));
            final ExitActivity exitActivity = ExitActivity.this;
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(1000L);
            // The listener keeps the activity so that, when this animator ends, it can launch
            // follow-up work in that activity's lifecycle scope.
            animator.addListener(new ExitAnimationListener(exitActivity));
            animator.start();
            return Unit.INSTANCE;
        }

        public ExitAnimationTask(Continuation<? super ExitAnimationTask> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each start gets a fresh task, and obj is ignored, so no state carries over from one
            // run to the next.
            return (Continuation<Unit>) (Continuation) new ExitAnimationTask((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The new instance runs invokeSuspend directly with Unit; since that method never
            // suspends, the whole animation setup finishes inside this call.
            ExitAnimationTask task = new ExitAnimationTask((Continuation) obj2);
            task.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This instance starts with a null continuation; only the copies made by create or invoke
        // receive one.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new ExitAnimationTask(null));
    }

    public static final class Companion {}
}
