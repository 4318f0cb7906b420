/*
 * Stand-in for the app's native key library (a JNI library that hides the API signing key; it
 * can't be had here). getSecretKey() answers the key of the setting SETTING (a system property),
 * which the API server stand-in reads too. When no key is set, a random one is made for this run
 * and stored in the setting, so no key is ever written into code or resources.
 */
package com.video.downloader.snapx.data.local.ndk;

import java.security.SecureRandom;
import java.util.Base64;

public final class ConfigurationsLibHelper {
    public static final ConfigurationsLibHelper INSTANCE = new ConfigurationsLibHelper();
    public static final String SETTING = "api.secret";

    private ConfigurationsLibHelper() {
    }

    public synchronized String getSecretKey() {
        String key = System.getProperty(SETTING);
        if (key == null || key.isEmpty()) {
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            key = Base64.getEncoder().encodeToString(random);
            System.setProperty(SETTING, key);
        }
        return key;
    }
}
