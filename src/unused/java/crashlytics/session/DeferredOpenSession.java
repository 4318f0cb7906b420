/*
 * Holds the arguments of one openSession call and replays them on the provider taken from the
 * handle passed to e.
 */
package crashlytics.session;

import ic.c0_2;

public final class DeferredOpenSession
    implements yc.a_2.a_3 {
  public final String sessionId;
  public final String appIdentifier;
  public final long sessionStartTimestampMillis;
  public final c0_2 appInfo;

  public DeferredOpenSession(
      String sessionId,
      String appIdentifier,
      long sessionStartTimestampMillis,
      c0_2 appInfo) {
    this.sessionId = sessionId;
    this.appIdentifier = appIdentifier;
    this.sessionStartTimestampMillis = sessionStartTimestampMillis;
    this.appInfo = appInfo;
  }

  /**
   * provider.get() must yield a NativeSessionProvider, or the cast fails.
   */
  @Override
  public void e(yc.b_2 provider) {
    ((NativeSessionProvider) provider.get())
        .openSession(
            sessionId, appIdentifier, sessionStartTimestampMillis, appInfo);
  }
}
