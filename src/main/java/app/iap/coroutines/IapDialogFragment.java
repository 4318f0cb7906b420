/*
 * Shows a full-width, wrap-height dialog built from the dialog_fragment_iap layout and backed by
 * an IapViewModel held in the host activity's view model store. onCreateView() checks that every
 * required child view exists, keeps four of them in a binding, and throws when one is missing.
 * onViewCreated() then wires two click listeners and launches PackagesLoader on the fragment's
 * lifecycle. The view model is resolved lazily through three providers that each call
 * requireActivity(), so getViewModel() only works while the fragment is attached. New instances
 * are shown through Companion.show() under a fixed tag.
 */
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewUtils;

import bindings.IapDialogBinding;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.customview.IapPackageSelectionView;
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;

import kotlin.jvm.internal.Reflection;

import app.ui.support.ActivityClickListener;
import app.ui.support.ControlClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ActivityExtKt;

/**
 * The binding is valid only from onCreateView() until onDestroyView() clears it.
 */
public final class IapDialogFragment extends BaseHiltFragment {
    public static final Companion Companion = new Companion();
    /**
     * Nothing is created here; the first getValue() call asks the three providers, and later calls
     * reuse the resulting instance.
     */
    public final ViewModelLazy viewModel$delegate;
    public IapDialogBinding binding;

    public IapDialogFragment() {
        super();
        // The view model delegate is built from three providers, each of which reads from the
        // fragment's requireActivity() when it is asked.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IapViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ActivityStateProvider(this));
    }

    public final IapViewModel getViewModel() {
        return (IapViewModel)this.viewModel$delegate.getValue();
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        final View inflate = layoutInflater.inflate(R.layout.dialog_fragment_iap, viewGroup, false);
        // id always holds the view being looked up, so a failed lookup reports it
        int id = R.id.btnClose;
        final ImageButton imageButton = (ImageButton)ViewBinder.findChildViewById(inflate, id);
        if (imageButton != null) {
            id = R.id.buy_pro;
            final TextView textView = (TextView)ViewBinder.findChildViewById(inflate, id);
            if (textView != null) {
                id = R.id.icon1;
                if (((ImageView)ViewBinder.findChildViewById(inflate, id)) != null) {
                    id = R.id.icon2;
                    if (((ImageView)ViewBinder.findChildViewById(inflate, id)) != null) {
                        id = R.id.icon3;
                        if (((ImageView)ViewBinder.findChildViewById(inflate, id)) != null) {
                            id = R.id.icon4;
                            if (((ImageView)ViewBinder.findChildViewById(inflate, id)) != null) {
                                id = R.id.packages_view;
                                final IapPackageSelectionView iapPackageSelectionView = (IapPackageSelectionView)ViewBinder.findChildViewById(inflate, id);
                                if (iapPackageSelectionView != null) {
                                    id = R.id.title1;
                                    if (((TextView)ViewBinder.findChildViewById(inflate, id)) != null) {
                                        id = R.id.title2;
                                        if (((TextView)ViewBinder.findChildViewById(inflate, id)) != null) {
                                            id = R.id.title3;
                                            if (((TextView)ViewBinder.findChildViewById(inflate, id)) != null) {
                                                id = R.id.title4;
                                                if (((TextView)ViewBinder.findChildViewById(inflate, id)) != null) {
                                                    // The layout's root must be a LinearLayout; any
                                                    // other root type fails here with
                                                    // ClassCastException.
                                                    final LinearLayout root = (LinearLayout)inflate;
                                                    // The four icons and four titles are only checked
                                                    // for presence; the binding keeps just the root,
                                                    // close button, buy text and package selection view.
                                                    final IapDialogBinding binding = new IapDialogBinding(root, imageButton, textView, iapPackageSelectionView);
                                                    this.binding = binding;
                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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
        // For example, with icon3 absent, id is R.id.icon3 and the message ends with its full
        // resource name in the form package:id/icon3.
        final String s = inflate.getResources().getResourceName(id);
        final String missing_ID = "Missing required view with ID: ";
        throw new NullPointerException(missing_ID.concat(s));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate() so the transparent theme is in place before the dialog is created.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held. Code using binding must run between
        // onCreateView() and this call.
        this.binding = null;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Screen width less a margin; the height wraps its content
        final int width = this.getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(this.requireContext(), 32);
        final Dialog dialog = getDialog();
        // With no dialog or no window yet, sizing is skipped for this resume and tried again on
        // the next one.
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final IapDialogBinding iapDialogBinding = this.binding;
        // Fails with NullPointerException if onCreateView() did not set the binding, which it does
        // just before this callback.
        Intrinsics.checkNotNull(iapDialogBinding);
        iapDialogBinding.title.setOnClickListener(new ActivityClickListener(this, 1));
        final IapDialogBinding iapDialogBinding2 = this.binding;
        Intrinsics.checkNotNull(iapDialogBinding2);
        iapDialogBinding2.closeButton.setOnClickListener(new ControlClickListener(this, 1));
        // PackagesLoader is created with a null second argument and handed to ActivityExtKt with
        // this fragment as the lifecycle owner.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new PackagesLoader(this, null));
    }

    public static void show(final FragmentManager fragmentManager) {
        Companion.show(fragmentManager);
    }

    public static final class Companion {
        public final void show(final FragmentManager fragmentManager) {
            // Each call makes a fresh instance; the fixed tag lets the fragment manager find the
            // dialog by that name.
            new IapDialogFragment().show(fragmentManager, "IapDialogFragment");
        }
    }
}
