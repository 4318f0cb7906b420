/*
 * Writes zero to the downloaded-media counter inside a preferences object and is shaped as a
 * two-argument suspend lambda. invoke passes the MutablePreferences to create, which puts it on a
 * new instance, and invokeSuspend on that instance overwrites the counter whatever it held.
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
   c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$resetDownloadedMediaCounter$2",
   f = "SnaptikDataStore.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ResetDownloadedMediaCounter extends SuspendLambda implements Function2<Object, Object, Object> {
   // MutablePreferences handed to create and cast back in invokeSuspend.
   public Object prefs;

   public ResetDownloadedMediaCounter(Continuation<? super ResetDownloadedMediaCounter> continuation) {
      super(2, (Continuation) continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ResetDownloadedMediaCounter lambda = new ResetDownloadedMediaCounter(continuation);
      lambda.prefs = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ResetDownloadedMediaCounter)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Precedes the write, so if this throws, the counter keeps its old value.
      Booleans.throwOnFailure($result);
      ((MutablePreferences)this.prefs).set(SnaptikDataStore.downloadedMediaCounterKey, Integer.valueOf(0));
      // After this, an increment of the same key stores 1.
      return Unit.INSTANCE;
   }
}
