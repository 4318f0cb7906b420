/*
 * Bottom sheet that shows one of three information sections as a title plus a stack of generated
 * views. Launcher.show stores the chosen section's ordinal in the arguments, onCreateView binds
 * the inflated layout by hand, and onViewCreated reads the ordinal back and lets the matching enum
 * constant fill the title and container. The binding field is set in onCreateView and read in
 * onViewCreated, so that order is required.
 */
package app.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.bridge.CodecSupportChecker;
import app.bridge.ViewBinder;

import app.signals.Checks;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.BottomSheetFragmentInformationBinding;
import kotlin.Pair;

public final class InformationBottomSheet extends BottomSheetDialogFragment {

  // region 1. Declarations
  public BottomSheetFragmentInformationBinding binding;

  /**
   * Each constant sets the bound title and appends its views to the container in a fixed order;
   * populate only adds, so calling it twice on one binding duplicates the rows.
   */
  public enum InformationSection {
    /**
     * Three done rows, each from its own string, all built with the same value 16.
     */
    IMMUNITY {
      @Override
      public void populate(BottomSheetFragmentInformationBinding binding) {
        binding.title.setText(binding.title.getResources().getString(R.string.immunity));
        Context context = binding.container.getContext();
        String text = binding.container.getContext().getString(R.string.immunity_info1);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 16, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.immunity_info2);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 16, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.immunity_info3);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 16, text));
      }
    },
    /**
     * Same pattern as IMMUNITY with five rows, introduction_info1 through introduction_info5.
     */
    INTRODUCTION {
      @Override
      public void populate(BottomSheetFragmentInformationBinding binding) {
        binding.title.setText(binding.title.getResources().getString(R.string.introduction));
        Context context = binding.container.getContext();
        String text = binding.container.getContext().getString(R.string.introduction_info1);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 16, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.introduction_info2);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 16, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.introduction_info3);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 16, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.introduction_info4);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 16, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.introduction_info5);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 16, text));
      }
    },
    /**
     * Three question blocks: each starts with a title text and a content text, and only the first
     * is followed by four done rows, built with 48 instead of 16.
     */
    FAQ {
      @Override
      public void populate(BottomSheetFragmentInformationBinding binding) {
        binding.title.setText(binding.title.getResources().getString(R.string.faq));
        Context context = binding.container.getContext();
        String text = binding.container.getContext().getString(R.string.faq_title1);
        binding.container.addView(CodecSupportChecker.createTitleText(context, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.faq_subtitle1);
        binding.container.addView(CodecSupportChecker.createContentText(context, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.faq_title1_info1);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 48, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.faq_title1_info2);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 48, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.faq_title1_info3);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 48, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.faq_title1_info4);
        binding.container.addView(CodecSupportChecker.createDoneView(context, 48, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.faq_title2);
        binding.container.addView(CodecSupportChecker.createTitleText(context, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.faq_subtitle2);
        binding.container.addView(CodecSupportChecker.createContentText(context, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.faq_title3);
        binding.container.addView(CodecSupportChecker.createTitleText(context, text));
        context = binding.container.getContext();
        text = binding.container.getContext().getString(R.string.faq_subtitle3);
        binding.container.addView(CodecSupportChecker.createContentText(context, text));
      }
    };

    /**
     * Called once per created view by onViewCreated with that view's binding.
     */
    public abstract void populate(BottomSheetFragmentInformationBinding binding);
  }
  // endregion

  // region 2. Launcher
  public static final class Launcher {

    /**
     * Creates a fresh sheet per call; the ordinal is stored under type_bundle_key, the same key
     * onViewCreated reads, so the two strings must stay equal.
     */
    public final void show(final InformationSection type, final FragmentManager fm) {
      InformationBottomSheet fragment =
        new InformationBottomSheet();
      // The section is passed by its ordinal.
      fragment.setArguments(
        Checks.bundleOf(
          new Pair[] {new Pair<>("type_bundle_key", type.ordinal())}));
      // No tag is given, so the sheet cannot be found later by tag.
      fragment.show(fm, null);
    }
  }

  /**
   * Shared stateless launcher, so callers need no instance of the sheet.
   */
  public static final Launcher launcher = new Launcher();
  // endregion

  // region 3.Lifecycle
  @Override
  public View onCreateView(
    final LayoutInflater inflater,
    final ViewGroup container,
    final Bundle savedInstanceState
  ) {
    View view =
      inflater.inflate(
        R.layout.bottom_sheet_fragment_information,
        container,
        false
      );

    // id always holds the view being looked up, so the exception below names the one that was
    // missing: if container is found but title is not, id is R.id.title.
    int id = R.id.container;
    LinearLayout containerLayout = (LinearLayout) ViewBinder.findChildViewById(view, id);
    if (containerLayout != null) {
      id = R.id.title;
      TextView title = (TextView) ViewBinder.findChildViewById(view, id);

      if (title != null) {
        // The cast requires the layout's root to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        binding =
          new BottomSheetFragmentInformationBinding(
            root,
            containerLayout,
            title);
        return root;
      }
    }

    // Reached when either required child is absent; getResourceName turns the id into its resource
    // name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endregion

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    // Without arguments the first section is shown.
    final int infoTypeOrdinal =
      getArguments() == null
        ? 0
        : getArguments().getInt("type_bundle_key");

    // The ordinal indexes the enum's declaration order: 0 is IMMUNITY, 1 INTRODUCTION, 2 FAQ, so
    // reordering the constants changes what stored arguments show, and any value outside 0 to 2
    // throws ArrayIndexOutOfBoundsException.
    InformationSection sectionType =
      InformationSection.values()[infoTypeOrdinal];

    // Uses the binding created by onCreateView for this same view.
    sectionType.populate(binding);
  }
}
