/*
 * Serves two screens through one listener, with the stored kind code choosing how the stored
 * target is cast and used. Kind 1 treats the target as the purchase dialog. It reads the selected
 * package position, launches a BuyProCoroutine for it in the dialog view model's scope, then
 * dismisses the dialog. Kind 2 finishes the menu activity, and any other code does nothing.
 */
package app.ui.support;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import java.util.Objects;

import app.bridge.Booleans;
import androidx.lifecycle.ViewModelKt;

import app.iap.coroutines.BuyProCoroutine;
import app.iap.coroutines.IapDialogFragment;

import bindings.IapDialogBinding;

import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;
import com.video.downloader.snapx.ui.menu.MenuActivity;

public final class ActivityClickListener implements View.OnClickListener{
    public final int kind;
    public final Object to;

    public ActivityClickListener(Object to, int kind) {
        this.kind = kind;
        this.to = to;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 1: {
                IapDialogFragment dfc = (IapDialogFragment) to;
                IapDialogFragment.Companion companion = IapDialogFragment.Companion;
                IapViewModel verMo = dfc.getViewModel();
                IapDialogBinding binding = dfc.binding;
                // Throws NullPointerException if the binding is null, before the selection is read
                // and before anything is launched.
                Objects.requireNonNull(binding);
                int id = binding.packageSelection.getSelectedPosition();
                Booleans.launch(ViewModelKt.getViewModelScope(verMo), null, 0, new BuyProCoroutine(id, verMo, null), 3);
                dfc.dismiss();
                break;
            }
            case 2: {
                MenuActivity self = (MenuActivity) to;
                self.finish();
                break;
            }
        }
    }
}
