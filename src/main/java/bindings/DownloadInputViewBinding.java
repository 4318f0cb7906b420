package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.video.downloader.snapx.ui.customview.ProgressView;

public final class DownloadInputViewBinding {
    public final EditText downloadUrl;
    public final TextView pasteButton;
    public final View root;
    public final ProgressView loadingProgress;

    /**
     * Only the first TextView becomes pasteButton. textView2 through textView5 are accepted and
     * discarded, so argument order decides which view is kept.
     */
    public DownloadInputViewBinding(View view, EditText editText, ProgressView progressView, TextView textView,
                                    TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        root = view;
        downloadUrl = editText;
        loadingProgress = progressView;
        pasteButton = textView;
    }
}
