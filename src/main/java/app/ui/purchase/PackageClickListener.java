/*
 * Click listener tied to one package position: clicking the view it is attached to selects that
 * position on the IapPackageSelectionView given at construction.
 */
package app.ui.purchase;

import android.view.View;

import com.video.downloader.snapx.ui.customview.IapPackageSelectionView;

import app.signals.Checks;

public final class PackageClickListener implements View.OnClickListener {
    public final IapPackageSelectionView view;
    public final int position;

    public PackageClickListener(IapPackageSelectionView iapPackageSelectionView, int i) {
        this.view = iapPackageSelectionView;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IapPackageSelectionView iapPackageSelectionView2 = this.view;
        int i = this.position;
        int i2 = IapPackageSelectionView.DEFAULT_POSITION;
        Checks.checkParameter(iapPackageSelectionView2, "this$0");
        // Selection state lives in the selection view; this listener only forwards its fixed
        // position, so each package row needs its own instance.
        iapPackageSelectionView2.setSelectedPosition(i);
    }
}
