package app.permission;

import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.core.app.ActivityCompat;

import app.signals.Checks;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A coroutine-based wrapper around the PermissionRequester interface.
 */
public final class PermissionHelper {
    /**
     * Resolves the activity on each call, so a gone activity is noticed at request time.
     */
    public final RequesterHost requester;
    // Rationale state read before a request, used to tell the kinds of denial apart
    public static final PermissionHelper.PermissionChecker checker = new PermissionHelper.PermissionChecker();

    public PermissionHelper(FragmentActivity activity) {
        Checks.checkNotNull(activity, "activity");
        this.requester = new HostProvider(new ActivitySupplier(activity));
    }

    public PermissionHelper(Fragment fragment) {
        Checks.checkNotNull(fragment, "fragment");
        this.requester = new HostProvider(new FragmentSupplier(fragment));
    }

    public final Object checkAndRequest(String[] permissions, Continuation<? super PermissionHelper.PermissionResult> completion) {
        // Returned when there is no activity or no requester to ask.
        PermissionHelper.PermissionResult result = PermissionHelper.PermissionResult.ACTIVITY_DESTROYED;
        Activity activity = this.requester.getActivity();
        if (activity != null) {
            boolean hasAll = true;
            // Stops at the first missing permission; an empty array counts as all granted.
            for (String permission : permissions) {
                Checks.checkNotNull(permission, "permission");
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    hasAll = false;
                    break;
                }
            }

            if (hasAll) {
                return PermissionHelper.PermissionResult.GRANTED;
            }

            // Only the first permission is used for rationale state; with missing permissions an
            // empty array would throw here.
            boolean showRationale = PermissionHelper.checker.hasPermission(activity, permissions[0]);
            // Suspends until the callback resumes, or returns at once if it already did.
            SafeContinuation cont = new SafeContinuation<>(IntrinsicsKt.intercepted(completion));
            PermissionRequester rq = this.requester.getRequester();
            if (rq == null) {
                cont.resumeWith(result);
            } else {
                rq.requestPermissions(permissions, new PermissionHelper.PermissionResultCallback(cont, activity, permissions[0], showRationale));
            }
            return cont.getOrThrow();
        }

        return result;
    }

    /**
     * Before API 23 no rationale is shown, so this is always false there.
     */
    public static final class PermissionChecker {
        public final boolean hasPermission(Activity activity, String permission) {
            Checks.checkNotNull(permission, "permission");
            return Build.VERSION.SDK_INT >= 23 ? ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) : false;
        }
    }

    /**
     * Turns the grant array into one result, judged only on the first permission.
     */
    public static final class PermissionResultCallback implements PermissionRequester.ResultCallback {
        public final Continuation<PermissionHelper.PermissionResult> continuation;
        public final Activity activity;
        public final String permission;
        public final boolean showRationale;

        public PermissionResultCallback(Continuation<? super PermissionHelper.PermissionResult> continuation,
                                        Activity activity, String permission, boolean showRationale) {
            Checks.checkNotNull(permission, "permission");
            this.continuation = (Continuation<PermissionHelper.PermissionResult>) continuation;
            this.activity = activity;
            this.permission = permission;
            this.showRationale = showRationale;
        }

        public void onResult(String[] permissions, int[] grantResults) {
            Checks.checkNotNull(permissions, "permissions");
            PermissionHelper.PermissionResult result;
            // An empty grant array, as sent after a failed launch, counts as a denial.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                result = PermissionHelper.PermissionResult.GRANTED;
            } else {
                Activity requestingActivity = this.activity;
                String requested = this.permission;
                Checks.checkNotNull(requestingActivity, "activity");
                Checks.checkNotNull(requested, "permission");
                // Rationale true after denial means a plain denial; false after it was true before
                // means the user blocked further asks; false both times means no dialog was shown.
                boolean rationaleAfterDenial = Build.VERSION.SDK_INT >= 23
                        ? ActivityCompat.shouldShowRequestPermissionRationale(requestingActivity, requested)
                        : false;

                // Compare the rationale state after the denial with the one read before the request
                if (rationaleAfterDenial) {
                    result = PermissionHelper.PermissionResult.DENIED;
                } else if (this.showRationale) {
                    result = PermissionHelper.PermissionResult.DENIED_DONT_ASK_AGAIN;
                } else {
                    result = PermissionHelper.PermissionResult.DENIED_WITHOUT_DIALOG;
                }
            }

            this.continuation.resumeWith(result);
        }

        /**
         * Sent when the callback fragment is torn down before an answer comes.
         */
        public void onCancelled() {
            this.continuation.resumeWith(PermissionHelper.PermissionResult.ACTIVITY_DESTROYED);
        }
    }

    public static enum PermissionResult {
        GRANTED,
        DENIED,
        DENIED_DONT_ASK_AGAIN,
        DENIED_WITHOUT_DIALOG,
        ACTIVITY_DESTROYED;

        private PermissionResult() {
        }
    }
}
