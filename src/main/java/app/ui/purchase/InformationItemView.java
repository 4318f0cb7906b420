/*
 * Custom ConstraintLayout that inflates the information item layout into itself and binds its
 * content text view and icon image view, throwing with the missing view's resource name when
 * either is absent.
 */
package app.ui.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

import signals.InformationItemBinding;

public final class InformationItemView extends ConstraintLayout {
    public final InformationItemBinding binding;

    public InformationItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.information_item_view, this);
        // i is set to each ID before its lookup, so a missing content view is reported as content
        // and a missing icon as icon.
        int i = R.id.content;
        TextView textView = (TextView) ViewBinder.findChildViewById(this, R.id.content);
        if (textView != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) ViewBinder.findChildViewById(this, R.id.icon);
            if (imageView != null) {
                this.binding = new InformationItemBinding(this, textView, imageView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
