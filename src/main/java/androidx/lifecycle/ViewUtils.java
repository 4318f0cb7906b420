package androidx.lifecycle;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** The app's view helpers: dp to pixels and theme colours. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.75 gives 44 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The colour that the context's theme gives the attribute. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A colour resource is read through getColor; a literal colour is left in data with
        // resourceId 0.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /**
     * A screen's own toolbar under an edge-to-edge window: it keeps its top padding clear of the
     * status bar.
     */
    public static void setupFragmentToolbar(Toolbar toolbar) {
        // Read once, outside the listener, so repeated insets passes don't stack the status bar
        // height.
        int top = toolbar.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            view.setPadding(view.getPaddingLeft(), top + bars.top, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        });
    }
}
