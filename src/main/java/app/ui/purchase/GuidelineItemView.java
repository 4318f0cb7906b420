/*
 * Custom ConstraintLayout that inflates the guideline item layout into itself and binds its step
 * label and step content views, failing at construction if either is absent. The nested
 * GuidelineItem is a value holder for one step: its number, a content resource, an optional
 * highlighted-content resource and whether it is the last step. Equality and hashing cover all
 * four fields.
 */
package app.ui.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.signals.Checks;
import signals.GuidelineItemBinding;

public final class GuidelineItemView extends ConstraintLayout {
    public final GuidelineItemBinding binding;

    public static final class GuidelineItem {
        public final int step;
        public final int contentRes;
        public final Integer highlightContentRes;
        public final boolean isLastStep;

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once; otherwise the fields are compared in
            // declaration order and the first mismatch returns false.
            if (this != obj) {
                if (!(obj instanceof GuidelineItem)) {
                    return false;
                }
                GuidelineItem guidelineItem = (GuidelineItem) obj;
                if (this.step != guidelineItem.step) {
                    return false;
                }
                if (this.contentRes != guidelineItem.contentRes) {
                    return false;
                }
                // The nullable Integer goes through Checks.areEqual instead of ==, which would
                // compare boxed references.
                if (!Checks.areEqual(this.highlightContentRes, guidelineItem.highlightContentRes)) {
                    return false;
                }
                if (this.isLastStep != guidelineItem.isLastStep) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash over the fields in order; e.g. step 2, contentRes 5, no
            // highlight, last step: (2*31+5)*31 = 2077, plus 0 for null, times 31 = 64387, plus 1
            // = 64388.
            int iHashCode = ((this.step * 31) + this.contentRes) * 31;
            Integer num = this.highlightContentRes;
            int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
            boolean z = this.isLastStep;
            // isLastStep adds 1 when true and 0 when false.
            int i = z ? 1 : 0;
            if (z) {
                i = 1;
            }
            return iHashCode2 + i;
        }

        @Override
        public String toString() {
            return "GuidelineItem(step=" + this.step + ", contentRes=" + this.contentRes + ", highlightContentRes=" + this.highlightContentRes + ", isLastStep=" + this.isLastStep + ')';
        }

        public GuidelineItem(int i, int i2, Integer num, boolean z) {
            this.step = i;
            this.contentRes = i2;
            this.highlightContentRes = num;
            this.isLastStep = z;
        }
    }

    public GuidelineItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the root attaches the inflated children to this view, so the lookups
        // below search its own subtree.
        LayoutInflater.from(context).inflate(R.layout.guideline_item_view, this);
        // i holds the ID being looked up, so the exception names the first required child that was
        // missing.
        int i = R.id.step;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBinder.findChildViewById(this, R.id.step);
        if (appCompatTextView != null) {
            i = R.id.step_content;
            TextView textView = (TextView) ViewBinder.findChildViewById(this, R.id.step_content);
            if (textView != null) {
                this.binding = new GuidelineItemBinding(this, appCompatTextView, textView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
