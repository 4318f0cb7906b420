/*
 * Supplies the current activity and the permission requester that PermissionHelper uses for it.
 */
package app.permission;

import android.app.Activity;

public interface RequesterHost {
    Activity getActivity();
    PermissionRequester getRequester();
}
