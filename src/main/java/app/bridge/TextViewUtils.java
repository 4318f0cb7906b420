package app.bridge;

import android.view.View;
import android.widget.TextView;

public final class TextViewUtils {
    private TextViewUtils() {
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setOptionalText(TextView textView, CharSequence text) {
        // GONE frees the view's space; empty but non-null text still counts as text and is shown.
        if (text == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
