/*
 * Session operations that DeferredNativeSession forwards to a later-arriving implementation.
 */
package crashlytics.session;

import ic.c0_2;

public interface NativeSessionProvider {
  boolean isReady();

  void openSession(String sessionId, String appIdentifier, long timestamp, c0_2 appInfo);

  boolean hasSession(String sessionId);

  Session getSession(String sessionId);
}
