/*
 * Stand-in for the Play install referrer client (it needs the Play Store; not rebuilt here). It
 * connects at once and answers the referrer of the setting SETTING (a system property, which a
 * run or a test sets), else an empty one.
 */
package com.android.installreferrer.api;

import android.content.Context;

public final class InstallReferrerClient {
    public static final String SETTING = "install.referrer";

    public static final class InstallReferrerResponse {
        public static final int OK = 0;

        private InstallReferrerResponse() {
        }
    }

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        // Answers OK at once; the library answers only after reaching the Play Store.
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails(System.getProperty(SETTING, ""));
    }

    public void endConnection() {
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
