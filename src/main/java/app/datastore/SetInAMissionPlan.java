/*
 * Writes a caller-chosen boolean under the in-a-mission-plan key of a preferences object and is
 * shaped as a two-argument suspend lambda. The flag is fixed at construction. create makes a new
 * instance with the same flag and the given MutablePreferences, and invokeSuspend on it performs
 * the single write.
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
   c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setInAMissionPlan$2",
   f = "SnaptikDataStore.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetInAMissionPlan extends SuspendLambda implements Function2<Object, Object, Object> {
   // MutablePreferences supplied to create; the cast in invokeSuspend fails on any other type.
   public Object prefs;

   // Value that create carries into each copy and that is stored as a Boolean.
   public final boolean inMissionPlan;

   public SetInAMissionPlan(boolean inMissionPlan, Continuation<? super SetInAMissionPlan> continuation) {
      super(2, (Continuation) continuation);
      this.inMissionPlan = inMissionPlan;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SetInAMissionPlan lambda = new SetInAMissionPlan(this.inMissionPlan, continuation);
      lambda.prefs = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SetInAMissionPlan)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Runs before the write, so a failure thrown here leaves the key untouched.
      Booleans.throwOnFailure($result);
      ((MutablePreferences)this.prefs).set(SnaptikDataStore.isInAMissionPlanKey, Boolean.valueOf(this.inMissionPlan));
      return Unit.INSTANCE;
   }
}
