/*
 * Declares an Android IInterface for a session service: getters for ids, locale, package name,
 * timestamp and version, plus calls that send events or extras and set values.
 */
package app.signals;

import android.os.Bundle;
import android.os.IInterface;

import remote.ObjectWrapper;

public interface SessionService extends IInterface {
    String getAppId();
    String getLocale();
    String getPackageName();
    String getSessionId();
    long getTimestamp();
    String getVersion();
    void sendEvent(ObjectWrapper wrapper, String first, String second);
    void sendEventWithExtras(String name, Bundle extras);
    void sendExtras(Bundle extras);
    void setAppId(String value);
    void setToken(String value);
}
