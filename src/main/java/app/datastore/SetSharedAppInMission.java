/*
 * Sets the already-shared-in-mission flag of a preferences object to true and is shaped as a
 * two-argument suspend lambda. It takes no parameter. create stores the given MutablePreferences
 * on a new instance, and invokeSuspend on it writes the constant.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

import app.bridge.Booleans;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setSharedAppInMission$2",
   f = "SnaptikDataStore.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetSharedAppInMission extends SuspendLambda implements Function2<Object, Object, Object> {
   // MutablePreferences given to create, cast back by invokeSuspend.
   public Object prefs;

   public SetSharedAppInMission(Continuation<? super SetSharedAppInMission> continuation) {
      super(2, (Continuation) continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SetSharedAppInMission lambda = new SetSharedAppInMission(continuation);
      lambda.prefs = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SetSharedAppInMission)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Runs first, so a failure raised here leaves the flag unwritten.
      Booleans.throwOnFailure($result);
      ((MutablePreferences)this.prefs).set(SnaptikDataStore.alreadySharedAppInMissionKey, Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
