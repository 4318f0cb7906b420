package styles;

import com.downloader.snaptik.nologo.nowatermark.R;

/**
 * The icon and background of CustomToast's toast type. R8 turned the type enum into an int; the
 * app shows type 1 (information) only.
 */
public final class ToastStyle {
    private ToastStyle() {
    }

    public static int iconRes(int type) {
        // type is ignored: every type gets the information icon.
        return R.drawable.ic_toast_info;
    }

    public static int backgroundRes(int type) {
        // Every type gets the same background.
        return R.drawable.toast_background;
    }
}
