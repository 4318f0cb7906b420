/*
 * Adds one to the downloaded-media counter inside a preferences object and is shaped as a
 * two-argument suspend lambda. invoke receives the MutablePreferences and a continuation. create
 * copies that preferences object into a fresh instance, and invokeSuspend on that copy reads the
 * counter, adds one and writes it back in one pass without suspending.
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
   c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseDownloadedMediaCounter$2",
   f = "SnaptikDataStore.kt",
   l = {},
   m = "invokeSuspend"
)
public final class IncrementDownloadedMediaCounter extends SuspendLambda implements Function2<Object, Object, Object> {
   // Holds the MutablePreferences given to create; invokeSuspend casts it back, so any other type
   // fails there with ClassCastException.
   public Object prefs;

   public IncrementDownloadedMediaCounter(Continuation<? super IncrementDownloadedMediaCounter> continuation) {
      super(2, (Continuation) continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      IncrementDownloadedMediaCounter lambda = new IncrementDownloadedMediaCounter(continuation);
      lambda.prefs = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((IncrementDownloadedMediaCounter)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Runs before any preference is read, so an exception thrown here leaves the counter
      // unchanged.
      Booleans.throwOnFailure($result);
      MutablePreferences prefs = (MutablePreferences)this.prefs;
      Preferences.Key<Integer> key = SnaptikDataStore.downloadedMediaCounterKey;
      Integer counter = (Integer)prefs.get(key);
      // A missing counter starts at zero
      if (counter == null) {
         counter = 0;
      }

      // A stored 4 is written back as 5 and a missing value as 1; at Integer.MAX_VALUE the int
      // addition wraps to Integer.MIN_VALUE.
      prefs.set(key, counter + 1);
      return Unit.INSTANCE;
   }
}
