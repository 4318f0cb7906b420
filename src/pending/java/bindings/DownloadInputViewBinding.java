package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.video.downloader.snapx.ui.customview.ProgressView;

public final class DownloadInputViewBinding {
    public final EditText input;
    public final TextView status;
    public final View root;
    public final ProgressView progress;

    /**
     * Only the first TextView becomes status. textView2 through textView5 are accepted and
     * discarded, so argument order decides which view is kept.
     */
    public DownloadInputViewBinding(View view, EditText editText, ProgressView progressView, TextView textView,
                                    TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        root = view;
        input = editText;
        progress = progressView;
        status = textView;
    }
}
