/*
 * A no-argument action that opens the in-app purchase dialog on the fragment's child fragment
 * manager, the same as onUpgradeClicked. HomeMediaActions passes it as the second action of the
 * download-or-upgrade dialog.
 */
package app.home;

import androidx.fragment.app.FragmentManager;

import app.iap.coroutines.IapDialogFragment;
import app.signals.Checks;

import com.video.downloader.snapx.ui.home.HomeFragment;

import functions.Initializer;

import lambdas.LazyBase;

import kotlin.Unit;

public final class ShowSheetAction extends LazyBase implements Initializer {
    public final HomeFragment fragment;

    public ShowSheetAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        IapDialogFragment.Companion companion = IapDialogFragment.Companion;
        // The manager is read when the action is invoked, not when it is constructed.
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Checks.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        companion.show(fragmentManager);
        return Unit.INSTANCE;
    }
}
