package signals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout information_item_view (content, read as text), as the code reads them. */
public final class InformationItemBinding {
    public final View root;
    public final TextView text;
    public final ImageView icon;

    /**
     * Stores the views as given; no lookup or null check happens here.
     */
    public InformationItemBinding(View root, TextView text, ImageView icon) {
        this.root = root;
        this.text = text;
        this.icon = icon;
    }
}
