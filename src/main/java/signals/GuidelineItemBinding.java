package signals;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

/** The views of layout guideline_item_view (step_content, read as text), as the code reads them. */
public final class GuidelineItemBinding {
    public final View root;
    public final AppCompatTextView step;
    public final TextView text;

    /**
     * Stores the views as given; no lookup or null check happens here.
     */
    public GuidelineItemBinding(View root, AppCompatTextView step, TextView text) {
        this.root = root;
        this.step = step;
        this.text = text;
    }
}
