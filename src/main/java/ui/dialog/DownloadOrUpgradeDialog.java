/*
 * Offers a choice between downloading and upgrading, using two callbacks that are passed to the
 * constructor. onCreateView inflates the layout, checks that both option views exist, and stores
 * them in binding. onViewCreated attaches listeners that run the matching callback and then
 * dismiss the dialog. onCreate sets a transparent style, and onStart widens the window to the
 * screen width minus a margin, with the height wrapping its content.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewUtils;

import app.bridge.ViewBinder;

import bindings.DownloadOrUpgradeBinding;

import com.downloader.snaptik.nologo.nowatermark.R;

import functions.Initializer;

import kotlin.Unit;

public final class DownloadOrUpgradeDialog extends DialogFragment {

  public static final class Companion {}

  public static final Companion Companion = new Companion();

  /**
   * Run by DownloadClickListener just before it dismisses the dialog.
   */
  public final Initializer<Unit> onDownloadClick;

  /**
   * Run by UpgradeClickListener just before it dismisses the dialog.
   */
  public final Initializer<Unit> onUpgradeClick;

  /**
   * Assigned in onCreateView only when both option views exist; onViewCreated dereferences it
   * without a check.
   */
  public DownloadOrUpgradeBinding binding;

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container , Bundle savedInstanceState
    ) {
    View view = inflater.inflate(R.layout.dialog_fragment_download_or_upgrade, container, false);
    LinearLayout rootView = (LinearLayout) view;
    // i tracks the id being looked up, so the exception can name whichever view is missing.
    int i = R.id.download_video_and_view_ads;
    LinearLayout downloadVideoAndNotSupportedAds = (LinearLayout) ViewBinder.findChildView(view, i);
    if (downloadVideoAndNotSupportedAds != null) {
      i = R.id.upgrade_pro;
      LinearLayout upgradePro = (LinearLayout) ViewBinder.findChildView(view, i);
      if (upgradePro != null) {
        // The root layout is passed twice, once as the binding's root and once as its container
        // view.
        binding = new DownloadOrUpgradeBinding(rootView, rootView, downloadVideoAndNotSupportedAds, upgradePro);

        // Reads the same root back from the binding, so the returned view is the inflated one.
        rootView = (LinearLayout) binding.root;
        return rootView;
      }
    }

    throw new NullPointerException(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(i))
    );
  }

  @Override
  public final void onStart() {
    super.onStart();

    // Dialog spans the screen width minus the side margins; height wraps its content.
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    // For example, if 32 dp converts to 84 px, a 720 px wide screen gives a 636 px wide window.
    int marginsInPx = ViewUtils.dpToPx(requireContext(), 32);
    int paddingsInPx = marginsInPx;
    int newWidth = screenWidth - paddingsInPx;

    Dialog dialog = getDialog();
    // A null dialog or null window leaves the size unchanged.
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    LinearLayout btnDownload = (LinearLayout) binding.downloadVideoAndViewAds;
    btnDownload.setOnClickListener(new DownloadClickListener(this));
    
    LinearLayout btnPro = (LinearLayout) binding.upgradePro;
    btnPro.setOnClickListener(new UpgradeClickListener(this));
  }

  /**
   * Creates an instance of {@code DownloadOrUpgradeDialog}.
   *
   * @param onDownloadClick The callback to be invoked when download clicked.
   * @param onUpgradeClick The callback to be invoked when upgrade clicked.
   */
  public DownloadOrUpgradeDialog(
  Initializer<Unit> onDownloadClick,
  Initializer<Unit> onUpgradeClick
    ) {
    // Both callbacks are stored as given, with no null check; each is invoked when its option is
    // clicked.
    this.onDownloadClick = onDownloadClick;
    this.onUpgradeClick = onUpgradeClick;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called here because setStyle must run before the dialog is created.
    setStyle(STYLE_NORMAL, R.style.TransparentDialog);
  }
}
