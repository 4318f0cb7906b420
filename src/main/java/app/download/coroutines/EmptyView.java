/*
 * Provides a FrameLayout for the empty-list placeholder. It inflates the empty layout as its only
 * child and paints its background with the theme's uiBackgroundColor attribute. EmptyItemModel
 * builds it in code.
 */
package app.download.coroutines;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewUtils;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.signals.Checks;
import bindings.HeaderBinding;

public final class EmptyView extends FrameLayout {
    public EmptyView(Context context) {
        super(context, (AttributeSet)null);
        Checks.checkNotNullParameter((Object)context, (String)"context");
        // Inflates with this view as parent but with attach set to false. The layout params come
        // from this parent, and the explicit addView below does the attaching.
        View view = LayoutInflater.from((Context)context).inflate(R.layout.layout_empty, (ViewGroup)this, false);
        this.addView(view);
        HeaderBinding.bind(view);
        // The color is resolved from the current theme, so it follows the theme of the given
        // context.
        this.setBackgroundColor(ViewUtils.getThemeColor((Context)context, (int)R.attr.uiBackgroundColor));
    }
}
