package app.ui;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/** A text appearance style applied to a text view (TextViewCompat.setTextAppearance). */
public final class TextViewStyler {
    private TextViewStyler() {
    }

    /**
     * setTextAppearance and apply make the same call. TextViewCompat picks the method for the
     * device's API level.
     */
    public static void setTextAppearance(TextView textView, int styleRes) {
        TextViewCompat.setTextAppearance(textView, styleRes);
    }

    public static void apply(TextView textView, int styleRes) {
        TextViewCompat.setTextAppearance(textView, styleRes);
    }
}
