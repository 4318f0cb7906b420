package app.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The app's Firebase Remote Config instance. */
public final class RemoteConfigProvider {
    private RemoteConfigProvider() {
    }

    public static FirebaseRemoteConfig get() {
        // Returns the default Firebase app's shared instance on every call.
        return FirebaseRemoteConfig.getInstance();
    }
}
