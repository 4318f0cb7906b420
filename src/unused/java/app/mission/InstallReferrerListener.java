/*
 * Bridges install-referrer callbacks to a suspended coroutine. When setup finishes, it either
 * fetches referrer details for this app's package and resumes the continuation with them, or
 * resumes it with an exception describing the failure. The decoder passed in is the referrer
 * client, and a service disconnect resumes the continuation with a failure.
 */
package app.mission;

import android.os.Bundle;
import android.os.RemoteException;

import app.bridge.Booleans;
import app.signals.Checks;

import billing.BufferDecoder;

import coroutines.CancellableContinuation;

import referrer.InstallReferrerClient;
import referrer.InstallReferrerStateListener;
import referrer.ReferrerDetails;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final CancellableContinuation<ReferrerDetails> continuation;
    public final BufferDecoder decoder;

    @SuppressWarnings("unchecked")
    public InstallReferrerListener(CancellableContinuation<? super ReferrerDetails> continuation, BufferDecoder decoder) {
        // The wildcard type already accepts ReferrerDetails; the unchecked cast only lets
        // resumeWith be called with it.
        this.continuation = (CancellableContinuation<ReferrerDetails>) continuation;
        this.decoder = decoder;
    }

    /**
     * Code 0 means connected, 1 service unavailable and 2 not supported; any other code, and any
     * failure, resumes with a failure. The decoder is reset on every path.
     */
    @Override public final void onInstallReferrerSetupFinished(int i) {
        try {
            if (i != 0) {
                if (i == 1) {
                    continuation.resumeWith(Booleans.failure(new
                            Exception("Service is Unavailable")));
                } else if (i == 2) {
                    continuation.resumeWith(Booleans.failure(new
                            Exception("Feature is not supported")));
                } else {
                    continuation.resumeWith(Booleans.failure(new
                            Exception("Install referrer setup failed with code " + i)));
                }
            } else {
                // The decoder must be an InstallReferrerClient, or this cast throws and the catch
                // resumes with that failure.
                InstallReferrerClient client = (InstallReferrerClient) decoder;
                // Requires state 2 and a live service and connection; the exception thrown
                // otherwise is turned into a failure by the catch below.
                if (client.state != 2 || client.service == null || client.connection == null) {
                    throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
                }
                Bundle bundle = new Bundle();
                // The request bundle names this app's package, read from the client's context.
                bundle.putString("package_name", client.context.getPackageName());
                ReferrerDetails details;
                try {
                    details = new ReferrerDetails(client.service.requestReferrer(bundle));
                } catch (RemoteException e) {
                    Checks.logWarning("RemoteException getting install referrer information");
                    // The state is set to 0 before rethrowing, so the client no longer passes the
                    // check above; the outer catch then resets the decoder and resumes with the
                    // RemoteException.
                    client.state = 0;
                    throw e;
                }
                continuation.resumeWith(details);
            }
            // The connection is released after every handled code.
            decoder.reset();
        } catch (Throwable thrown) {
            // A failure releases the connection too and resumes the waiting coroutine with it,
            // rather than escaping the callback.
            decoder.reset();
            continuation.resumeWith(Booleans.failure(thrown));
        }
    }

    @Override public final void onInstallReferrerServiceDisconnected() {
        continuation.resumeWith(Booleans.failure(new Exception("Service is disconnected")));
    }
}
