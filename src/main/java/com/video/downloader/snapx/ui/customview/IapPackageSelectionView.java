/*
 * Horizontal row of purchase-package children on a background drawable with 2dp padding; it tracks
 * one selected index and marks the matching child as selected.
 */
package com.video.downloader.snapx.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewUtils;

import com.downloader.snaptik.nologo.nowatermark.R;

import java.util.Iterator;

import kotlin.collections.IntIterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class IapPackageSelectionView extends LinearLayout {
    public static final int DEFAULT_POSITION = 0;
    private int selectedPosition = 0;

    public IapPackageSelectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.drawable.iap_items_background);
        int dpToPx = ViewUtils.dpToPx(context, 2);
        setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Stores i, then walks children 0 to childCount-1 and selects only the one whose index equals
     * it. With 3 children and i = 1, child 1 is selected and children 0 and 2 are cleared. An
     * index outside that range deselects all of them. Children added later are not updated until
     * the next call.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
        Iterator<Integer> it = RangesKt.until(0, getChildCount()).iterator();
        while (it.hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();
            getChildAt(nextInt).setSelected(getSelectedPosition() == nextInt);
        }
    }
}
