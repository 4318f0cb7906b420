/*
 * Adds one to the open-app counter inside a preferences object and is shaped as a two-argument
 * suspend lambda. invoke hands the MutablePreferences to create, which stores it on a new
 * instance, and that instance's invokeSuspend performs the read-increment-write without
 * suspending.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.bridge.Booleans;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseOpenAppCounter$2",
   f = "SnaptikDataStore.kt",
   l = {},
   m = "invokeSuspend"
)
public final class IncrementOpenAppCounter extends SuspendLambda implements Function2<Object, Object, Object> {
   // MutablePreferences captured by create; invokeSuspend casts it, so a value of another type
   // fails with ClassCastException.
   public Object prefs;

   public IncrementOpenAppCounter(Continuation<? super IncrementOpenAppCounter> continuation) {
      super(2, (Continuation) continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      IncrementOpenAppCounter lambda = new IncrementOpenAppCounter(continuation);
      lambda.prefs = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((IncrementOpenAppCounter)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Comes before the read, so a failure raised here writes nothing.
      Booleans.throwOnFailure($result);
      MutablePreferences prefs = (MutablePreferences)this.prefs;
      Preferences.Key<Integer> key = SnaptikDataStore.openAppCounterKey;
      Integer counter = (Integer)prefs.get(key);
      // A missing counter starts at zero
      if (counter == null) {
         counter = 0;
      }

      // Example: a stored 9 becomes 10, and an absent key becomes 1; Integer.MAX_VALUE wraps to
      // Integer.MIN_VALUE.
      prefs.set(key, counter + 1);
      return Unit.INSTANCE;
   }
}
