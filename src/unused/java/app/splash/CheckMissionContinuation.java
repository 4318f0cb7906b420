/*
 * Holds the state that SplashScreenViewModel.checkMission keeps between calls: the last result,
 * label bits and a few stored values. invokeSuspend records the incoming result, sets the top bit
 * of labelBits, and calls checkMission again with this object as its continuation argument.
 * Nothing in this class writes the referrer, referrerService or getCompleted fields.
 */
package app.splash;

import com.video.downloader.snapx.data.remote.response.ReferrerResponse;
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.continuation.Continuation;
import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambdaBase;

@DebugMetadata(
   c = "com.video.downloader.snapx.ui.splash.SplashScreenViewModel",
   f = "SplashScreenViewModel.kt",
   l = {63, 67, 73},
   m = "checkMission"
)
public final class CheckMissionContinuation extends SuspendLambdaBase
{
   public Object suspendResult;
   public int labelBits;
   public ReferrerResponse referrer;
   public Object referrerService;
   public Object getCompleted;
   public final SplashScreenViewModel viewModel;

   @Override
   public final Object invokeSuspend(@NotNull Object suspendResult) {
      this.suspendResult = suspendResult;
      // Integer.MIN_VALUE is the sign bit alone, so the OR sets only that bit and keeps the lower
      // ones; for example 2 becomes 0x80000002.
      this.labelBits |= Integer.MIN_VALUE;
      return SplashScreenViewModel.checkMission(viewModel, null, this);
   }

   public CheckMissionContinuation(SplashScreenViewModel viewModel, @Nullable Continuation<? super CheckMissionContinuation> $completion) {
      super($completion);
      this.viewModel = viewModel;
   }
}
