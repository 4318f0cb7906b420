/*
 * Shows a short toast pinned to the top of the screen, using an inflated custom layout whose icon
 * and background come from ToastStyle for style 1, with the caller's text.
 */
package app.ui.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import bindings.CustomToastBinding;

import styles.ToastStyle;

public final class CustomToast extends Toast {
    public static final ToastHelper helper = new ToastHelper();

    protected CustomToast() {
        super(null);
    }

    public static final class ToastHelper {
        public final void show(Context context, String str) {
            CustomToastBinding customToastBinding = CustomToastBinding.inflate(LayoutInflater.from(context));
            customToastBinding.icon.setImageResource(ToastStyle.iconRes(1));
            customToastBinding.layout.setBackgroundResource(ToastStyle.backgroundRes(1));
            customToastBinding.text.setText(str);
            Toast toast = new Toast(context);
            // Duration 0 is Toast.LENGTH_SHORT.
            toast.setDuration(0);
            toast.setView(customToastBinding.root);
            // Gravity 48 is Gravity.TOP, and the zero offsets keep the toast flush with the top
            // edge, centred horizontally by default.
            toast.setGravity(48, 0, 0);
            toast.show();
        }
    }
}
