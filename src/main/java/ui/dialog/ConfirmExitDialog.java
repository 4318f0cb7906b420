/*
 * Shows an exit confirmation dialog with a native ad slot. onCreateView inflates the layout,
 * checks that each required child view exists, and keeps them in binding. onCreate applies a
 * transparent style and onStart sizes the window. onViewCreated wires the close, negative and
 * positive buttons to listeners that dismiss the dialog, post a close result, or open a rating
 * dialog. It also registers the ads controller as an observer of this dialog's lifecycle and
 * launches a collector through a lifecycle helper.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewUtils;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.NativeAdsController;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;

import app.ui.ActivityExtKt;

import bindings.AdNativeBinding;

public final class ConfirmExitDialog extends HiltBaseDialog {

  public static final class Companion {}

  public static final Companion Companion = new Companion();

  /**
   * Set only in onCreateView, and only once all required views are found; onViewCreated reads it.
   */
  public AdNativeBinding binding;

  /**
   * Passed straight to addObserver in onViewCreated, so it must be assigned before the view is
   * created; DialogInjector takes this dialog type for that purpose.
   */
  public NativeAdsController nativeAdsController;

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container , Bundle savedInstanceState
    ) {
    View views = inflater.inflate(R.layout.dialog_fragment_confirm_exit_app, container, false);
    // Each lookup first stores its id in i, so a failure names the first missing view; for
    // example, if close is found but message is not, i still holds R.id.message when the exception
    // is built.
    int i = R.id.close;
    ImageView btnClose = (ImageView) ViewBinder.findChildView(views, i);
    if (btnClose != null) {
      i = R.id.message;
      TextView textMessage = (TextView) ViewBinder.findChildView(views, i);
      if (textMessage != null) {
        i = R.id.native_ad_view;
        SnaptikNativeAdView nativeAdView = (SnaptikNativeAdView) ViewBinder.findChildView(views, i);
        if (nativeAdView != null) {
          i = R.id.negative_button;
          TextView btnNegative = (TextView) ViewBinder.findChildView(views, i);
          if (btnNegative != null) {
            i = R.id.positive_button;
            TextView btnPositive = (TextView) ViewBinder.findChildView(views, i);
            if (btnPositive != null) {
              i = R.id.title;
              TextView textTitle = (TextView) ViewBinder.findChildView(views, i);
              if (textTitle != null) {
                // The cast requires the inflated layout's root to be a ConstraintLayout; the title
                // and message views must exist even though only the other views go into the
                // binding.
                ConstraintLayout rootView = (ConstraintLayout) views;

                binding = new AdNativeBinding(rootView, btnClose, nativeAdView, btnNegative, btnPositive);
                return rootView;
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null; the resource name of the id left in i is appended
    // to the message.
    throw new NullPointerException(
              "Missing required view with ID: ".concat(views.getResources().getResourceName(i))
    );
  }

  @Override
  public final void onStart() {
    super.onStart();

    // Dialog spans the screen width minus the side margins; height wraps its content.
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    // The 32 dp total is taken off the screen width; for example, if it converts to 96 px, a 1080
    // px wide screen gives a 984 px wide window.
    int marginsInPx = ViewUtils.dpToPx(requireContext(), 32);
    int paddingsInPx = marginsInPx;
    int newWidth = screenWidth - paddingsInPx;

    Dialog dialog = getDialog();
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    // The dialog and its window can each be null, in which case the window size is left as it was.
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setLayout(newWidth, height);
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Binding is set in onCreateView, so this runs only after the view was inflated successfully.
    AdNativeBinding __binding = binding;
    __binding.close.setOnClickListener(new DismissClickListener(this));
    __binding = binding;
    __binding.negativeButton.setOnClickListener(new CloseAppClickListener(this));
    __binding = binding;
    __binding.positiveButton.setOnClickListener(new RatingClickListener(this));
    Lifecycle lifeCycle = getLifecycle();
    NativeAdsController nativeAdsController = this.nativeAdsController;
    // Lets the controller receive this dialog's lifecycle events rather than those of its view.
    lifeCycle.addObserver(nativeAdsController);

    ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new ConfirmExitCollector(this, null));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle only takes effect when called before the dialog is created, which is why it runs in
    // onCreate.
    setStyle(STYLE_NORMAL, R.style.TransparentDialog);
  }
}
