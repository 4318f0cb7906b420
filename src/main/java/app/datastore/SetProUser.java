/*
 * Writes a caller-chosen boolean under the purchased key of a preferences object and is shaped as
 * a two-argument suspend lambda. The flag is bound in the constructor. create copies it, together
 * with the MutablePreferences, into a new instance whose invokeSuspend does the one write.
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
   c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setProUser$2",
   f = "SnaptikDataStore.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetProUser extends SuspendLambda implements Function2<Object, Object, Object> {
   // MutablePreferences passed to create; invokeSuspend casts it back.
   public Object prefs;

   // Fixed when constructed and copied by create, so every instance it creates writes the same
   // value.
   public final boolean proUser;

   public SetProUser(boolean proUser, Continuation<? super SetProUser> continuation) {
      super(2, (Continuation) continuation);
      this.proUser = proUser;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SetProUser lambda = new SetProUser(this.proUser, continuation);
      lambda.prefs = value;
      return (Continuation)lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SetProUser)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Precedes the write, so a thrown failure stores nothing.
      Booleans.throwOnFailure($result);
      ((MutablePreferences)this.prefs).set(SnaptikDataStore.isPurchasedKey, Boolean.valueOf(this.proUser));
      return Unit.INSTANCE;
   }
}
