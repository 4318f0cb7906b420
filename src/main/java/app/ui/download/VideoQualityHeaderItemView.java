/*
 * Header row view built in code. It inflates its layout into itself and confirms that the download
 * and quality text children exist, throwing with the missing ID's resource name otherwise. It
 * keeps no references to those children and holds no state.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.bridge.ViewBinder;

public final class VideoQualityHeaderItemView extends ConstraintLayout {
    public VideoQualityHeaderItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.video_quality_header_item_view, this);
        // i is updated before each lookup, so the exception names whichever child was missing
        // first.
        int i = R.id.download;
        TextView textView = (TextView) ViewBinder.findChildView(this, R.id.download);
        if (textView != null) {
            i = R.id.quality;
            TextView textView2 = (TextView) ViewBinder.findChildView(this, R.id.quality);
            if (textView2 != null) {
                // On success nothing is stored; the texts stay as the inflated layout defines
                // them.
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
