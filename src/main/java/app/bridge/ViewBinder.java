/*
 * Four names share the same body. Each returns the descendant of root that has the given id, cast
 * to the caller's type, or null when none matches.
 */
package app.bridge;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view bindings' child lookup (ViewBindings.findChildViewById). */
public final class ViewBinder {
    private ViewBinder() {
    }

    /**
     * The cast is unchecked, so a view of another type fails with ClassCastException where the
     * result is assigned.
     */
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T bind(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
