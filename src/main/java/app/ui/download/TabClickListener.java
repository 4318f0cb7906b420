/*
 * Turns a tap on the tab at a fixed position into a media source and passes it to the input view's
 * tab callback; with no callback set, the tap is ignored.
 */
package app.ui.download;

import android.view.View;

import app.signals.Checks;

import java.util.List;

import com.video.downloader.snapx.domain.model.MediaSource;

public final class TabClickListener implements View.OnClickListener {
    public final DownloadInputView inputView;
    public final int index;

    public TabClickListener(DownloadInputView inputView, int index) {
        this.inputView = inputView;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        Checks.checkParameterNotNull(inputView, "this$0");
        if (inputView.onTabClickListener != null) {
            List<MediaSource> mediaSources;
            if (("snaptikPro".equals("snapinsta"))) {
                mediaSources = MediaSource.SNAPINSTA_SOURCES;
            } else {
                mediaSources = MediaSource.DEFAULT_SOURCES;
            }
            // The two literals differ, so DEFAULT_SOURCES is used, the list the view labelled its
            // tabs from, and index is the tab's position in it.
            inputView.onTabClickListener.invoke(mediaSources.get(index));
        }
    }
}
