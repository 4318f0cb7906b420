/*
 * A contract for launching a permission request whose outcome arrives later on a ResultCallback,
 * with onCancelled when the request cannot finish.
 */
package app.permission;

public interface PermissionRequester {

    interface ResultListener {
        void onResult();
        void onCancelled();
    }
    interface ResultCallback {
        void onResult(String[] permissions, int[] grantResults);
        void onCancelled();
    }

    void requestPermissions(String[] permissions, ResultCallback callback);
}
