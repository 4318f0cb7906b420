/*
 * Runs one install referrer query for the owner's package name, turning a null reply or any
 * exception into a logged warning instead of a failure, then reports completion through
 * ReferrerCallbacks.
 */
package app.bridge;

import android.content.ServiceConnection;
import android.os.Bundle;

import internal.InstallReferrerClient;

public final class InstallReferrerTask implements Runnable {
    public final ServiceOwner owner;
    public final InstallReferrerClient referrerService;

    @Override
    public final void run() {
        ServiceOwner serviceOwner = this.owner;
        ReferrerHolder holder = serviceOwner.holder;
        String packageName = serviceOwner.packageName;
        InstallReferrerClient client = this.referrerService;
        // The task runner's runPending is called both before and after the query.
        holder.host.getTaskRunner().runPending();
        Bundle bundle = new Bundle();
        bundle.putString("package_name", packageName);
        try {
            if (client.getInstallReferrer(bundle) == null) {
                holder.host.getLogger().warnings.warn("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            holder.host.getLogger().warnings.warnWithDetail("Exception occurred while retrieving the Install Referrer", e.getMessage());
        }
        holder.host.getTaskRunner().runPending();
        ReferrerCallbacks.complete();
    }

    public InstallReferrerTask(ServiceOwner serviceOwner, InstallReferrerClient installReferrerClient, ServiceConnection serviceConnection) {
        this.owner = serviceOwner;
        this.referrerService = installReferrerClient;
    }
}
