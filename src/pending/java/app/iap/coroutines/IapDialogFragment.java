package app.iap.coroutines;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;

import bindings.IapDialogBinding;

import app.bridge.p1_2;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.customview.IapPackageSelectionView;
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;

import fg.u_2;

import app.ui.support.ActivityClickListener;
import app.ui.support.ControlClickListener;

import app.signals.yx0;

import app.ui.ActivityExtKt;

/**
 * The binding is valid only from J() until L() clears it.
 */
public final class IapDialogFragment extends BaseHiltFragment {
    public static final Launcher Companion = new Launcher();
    public final q0_2 viewModel$delegate;
    public IapDialogBinding binding;

    public IapDialogFragment() {
        super();
        // The view model delegate is built from three providers, each of which reads from the
        // fragment's Z() when it is asked.
        this.viewModel$delegate = (q0_2)v0_2.c(this, u_2.a(IapViewModel.class), new ViewModelStoreProvider(this), new ActivityStateProvider(this), new ViewModelFactoryProvider(this));
    }

    public final IapViewModel getViewModel() {
        return (IapViewModel)this.viewModel$delegate.getValue();
    }
    
    @Override
    public final View J(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        yx0.m(layoutInflater, "inflater");
        // Not attached to the parent here; the root is returned for the caller to add.
        final View inflate = layoutInflater.inflate(R.layout.dialog_fragment_iap, viewGroup, false);
        // id always holds the view being looked up, so a failed lookup reports it
        int id = R.id.btnClose;
        final ImageButton imageButton = (ImageButton)p1_2.b(inflate, id);
        if (imageButton != null) {
            id = R.id.buy_pro;
            final TextView textView = (TextView)p1_2.b(inflate, id);
            if (textView != null) {
                id = R.id.icon1;
                if (((ImageView)p1_2.b(inflate, id)) != null) {
                    id = R.id.icon2;
                    if (((ImageView)p1_2.b(inflate, id)) != null) {
                        id = R.id.icon3;
                        if (((ImageView)p1_2.b(inflate, id)) != null) {
                            id = R.id.icon4;
                            if (((ImageView)p1_2.b(inflate, id)) != null) {
                                id = R.id.packages_view;
                                final IapPackageSelectionView iapPackageSelectionView = (IapPackageSelectionView)p1_2.b(inflate, id);
                                if (iapPackageSelectionView != null) {
                                    id = R.id.title1;
                                    if (((TextView)p1_2.b(inflate, id)) != null) {
                                        id = R.id.title2;
                                        if (((TextView)p1_2.b(inflate, id)) != null) {
                                            id = R.id.title3;
                                            if (((TextView)p1_2.b(inflate, id)) != null) {
                                                id = R.id.title4;
                                                if (((TextView)p1_2.b(inflate, id)) != null) {
                                                    // The layout root must be a LinearLayout. The icons
                                                    // and titles are only checked for presence and are
                                                    // not kept in the binding.
                                                    final LinearLayout root = (LinearLayout)inflate;
                                                    final IapDialogBinding binding = new IapDialogBinding(root, imageButton, textView, iapPackageSelectionView);
                                                    this.binding = binding;
                                                    yx0.l(root, "binding.root");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names the first missing view.
        final String s = inflate.getResources().getResourceName(id);
        final String missing_ID = "Missing required view with ID: ";
        throw new NullPointerException(missing_ID.concat(s));
    }

    @Override
    public final void I(final Bundle bundle) {
        super.I(bundle);
        // The style is set here, before the dialog is created, so it takes effect.
        this.l0(R.style.TransparentDialog);
    }

    @Override
    public final void L() {
        super.L();
        // Dropped so the destroyed view hierarchy is not held. Code using binding must run between
        // J() and this call.
        this.binding = null;
    }
    
    @Override
    public final void T() {
        super.T();
        // Screen width less a margin; the height wraps its content
        final int width = this.w().getDisplayMetrics().widthPixels - s0_2.e(this.a0(), 32);
        // If there is no dialog or no window yet, the size is left as it is.
        final Dialog dialog = J0;
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, -2);
            }
        }
    }

    @Override
    public final void V(final View view) {
        yx0.m(view, "view");
        final IapDialogBinding iapDialogBinding = this.binding;
        yx0.j(iapDialogBinding);
        iapDialogBinding.title.setOnClickListener(new ActivityClickListener(this, 1));
        final IapDialogBinding iapDialogBinding2 = this.binding;
        yx0.j(iapDialogBinding2);
        iapDialogBinding2.closeButton.setOnClickListener(new ControlClickListener(this, 1));
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new PackagesLoader(this, null));
    }

    public static final class Launcher {
        public final void show(final FragmentManager fragmentManager) {
            // Every call shows a new instance under this tag. Nothing checks for one already
            // showing.
            new IapDialogFragment().n0(fragmentManager, "IapDialogFragment");
        }
    }
}
