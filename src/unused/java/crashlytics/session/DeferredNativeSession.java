/*
 * Stands in for a native session provider that arrives later. Until the deferred provider hands
 * one over, getSession returns a shared no-op session and isReady and hasSession return false;
 * afterwards all three forward to the stored provider. Open requests are always passed to the
 * deferred provider as DeferredOpenSession callbacks rather than run here.
 */
package crashlytics.session;

import android.util.Log;

import bc.x;

import ic.c0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeSession implements NativeSessionProvider {
  public static final NoOpSession noOpSession = new NoOpSession();
  /**
   * Null until the callback registered in the constructor stores the provider; the AtomicReference
   * makes the stored value visible to later reads on any thread.
   */
  public final AtomicReference<NativeSessionProvider> provider;
  public final yc.a_2<NativeSessionProvider> deferredProvider;

  public DeferredNativeSession(yc.a_2<NativeSessionProvider> deferredProvider) {
    provider = new AtomicReference<>(null);
    this.deferredProvider = deferredProvider;
    // Stores the real provider once it becomes available.
    ((x) deferredProvider).a(
        available -> {
          final NativeSessionProvider handler = (NativeSessionProvider) available.get();
          provider.set(handler);
        });
  }

  @Override
  public Session getSession(String sessionId) {
    NativeSessionProvider p = provider.get();
    // Before the provider arrives, every session id maps to the same noOpSession instance.
    return p == null ? noOpSession : p.getSession(sessionId);
  }

  @Override
  public boolean isReady() {
    NativeSessionProvider p = provider.get();
    return p != null && p.isReady();
  }

  @Override
  public boolean hasSession(String sessionId) {
    NativeSessionProvider p = provider.get();
    return p != null && p.hasSession(sessionId);
  }

  @Override
  public void openSession(
      String sessionId, String appIdentifier, long sessionStartTimestampMillis, c0_2 appInfo) {
    // Priority 2 is Android's verbose level, so the message is logged only when the
    // FirebaseCrashlytics tag allows verbose output.
    final String msg = "Deferring native open session: " + sessionId;
    final int priority = 2;
    if (Log.isLoggable("FirebaseCrashlytics", priority)) {
      Log.v("FirebaseCrashlytics", msg, null);
    }
    ((x) deferredProvider).a(
        new DeferredOpenSession(sessionId, appIdentifier, sessionStartTimestampMillis, appInfo));
  }

  public static final class NoOpSession implements Session {}
}
