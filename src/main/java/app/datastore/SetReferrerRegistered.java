/*
 * Writes a caller-chosen boolean under the referrer-registered key of a preferences object and is
 * shaped as a two-argument suspend lambda. The constructor fixes the flag. create builds a new
 * instance with that flag and the MutablePreferences it was given, and invokeSuspend on it
 * performs a single write.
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
   c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setReferrerRegistered$2",
   f = "SnaptikDataStore.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetReferrerRegistered extends SuspendLambda implements Function2<Object, Object, Object> {
   // MutablePreferences received by create; the cast in invokeSuspend rejects other types with
   // ClassCastException.
   public Object prefs;

   // Value copied into each instance create makes and written as a Boolean, true or false.
   public final boolean referrerRegistered;

   public SetReferrerRegistered(boolean referrerRegistered, Continuation<? super SetReferrerRegistered> continuation) {
      super(2, (Continuation) continuation);
      this.referrerRegistered = referrerRegistered;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SetReferrerRegistered lambda = new SetReferrerRegistered(this.referrerRegistered, continuation);
      lambda.prefs = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SetReferrerRegistered)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Comes before the write, so the key keeps its old value if this throws.
      Booleans.throwOnFailure($result);
      ((MutablePreferences)this.prefs).set(SnaptikDataStore.isReferrerRegisteredKey, Boolean.valueOf(this.referrerRegistered));
      return Unit.INSTANCE;
   }
}
