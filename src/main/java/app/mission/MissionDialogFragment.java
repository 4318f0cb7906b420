/*
 * Shows a mission dialog as a near-full-width transparent dialog. The constructor sets up a view
 * model scoped to this fragment, onCreate starts loading with the sender label, onCreateView
 * inflates and binds the layout, and onViewCreated styles the two step texts, wires the share
 * button and starts a collector. The view model is resolved through a chain of small lazy
 * providers that all read the same owner, which is the fragment itself. The binding field is only
 * set from onCreateView onward, so code reading it earlier would hit a NullPointerException.
 */
package app.mission;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewUtils;

import app.bridge.Booleans;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;
import app.bridge.ViewBinder;
import app.signals.Checks;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.mission.MissionViewModel;

import kotlin.Lazy;

import databinding.DialogMissionBinding;

import functions.Initializer;

import app.ui.ActivityExtKt;
import helpers.PackageUtils;

import lambdas.LazyBase;
import kotlin.jvm.internal.Reflection;

public final class MissionDialogFragment extends HiltFragment {

    public static final Companion Companion = new Companion();
    /**
     * Creates the view model on the first getValue and keeps it; store, extras and factory all
     * come from the providers built in the constructor.
     */
    public final ViewModelLazy viewModelHolder;
    /**
     * Assigned in onCreateView and null until then, which is why onViewCreated can read it but
     * onCreate cannot.
     */
    public DialogMissionBinding binding;

    /**
     * The first call runs the lazy chain; later calls return the same instance held in this
     * fragment's ViewModelStore.
     */
    public final MissionViewModel getViewModel() {
        return (MissionViewModel) viewModelHolder.getValue();
    }

    /**
     * Loading starts at creation with the sender label, so data can arrive before the view exists;
     * the collector attached in onViewCreated renders it.
     */
    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applied before the dialog is built, since setStyle only affects dialogs created after it
        // is called.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog);
        MissionViewModel viewModel = getViewModel();
        // requireContext throws IllegalStateException if the fragment is not attached; onCreate
        // runs after onAttach, so a context is available here.
        String senderLabel = PackageUtils.senderLabel(requireContext());
        viewModel.getClass();
        // Launched in the view model's scope, so the load is tied to the view model's lifetime
        // rather than to this fragment's view.
        Booleans.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new MissionLoader(viewModel, senderLabel, null), 3);
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        TextView stepOneDes = binding.stepOneDes;
        // First step text: the heading gets bold (style 1 is Typeface.BOLD) and the theme's
        // primary text colour, and the description appended after it stays plain.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleSpan styleSpan = new StyleSpan(1);
        // Both start offsets are taken before the heading is appended, so each span covers exactly
        // the heading; with an empty builder and a 7-character heading, both spans run from 0 to
        // 7.
        int length = builder.length();
        int color = ViewUtils.getThemeColor(requireContext(), R.attr.uiTextColorPrimary);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        int length2 = builder.length();
        builder.append(getString(R.string.mission_step_1));
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text appended after the heading, such as the
        // description, does not take the style.
        builder.setSpan(foregroundColorSpan, length2, builder.length(), 17);
        builder.setSpan(styleSpan, length, builder.length(), 17);
        builder.append(getString(R.string.mission_step_1_des));
        stepOneDes.setText(new SpannedString(builder));

        TextView stepTwoDes = binding.stepTwoDes;
        // The second step text has three parts: a styled heading, a plain description, then a
        // highlight styled the same way as the heading.
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        StyleSpan styleSpan2 = new StyleSpan(1);
        int length3 = builder2.length();
        int color2 = ViewUtils.getThemeColor(requireContext(), R.attr.uiTextColorPrimary);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);
        int length4 = builder2.length();
        builder2.append(getString(R.string.mission_step_2));
        builder2.setSpan(foregroundColorSpan2, length4, builder2.length(), 17);
        builder2.setSpan(styleSpan2, length3, builder2.length(), 17);
        builder2.append(getString(R.string.mission_step_2_des));
        StyleSpan styleSpan3 = new StyleSpan(1);
        // Offsets are taken after the description, so only the highlight gets the colour and bold;
        // a 6-character heading plus a 20-character description puts this span from 26 to the
        // builder's end.
        int length5 = builder2.length();
        int color3 = ViewUtils.getThemeColor(requireContext(), R.attr.uiTextColorPrimary);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(color3);
        int length6 = builder2.length();
        builder2.append(getString(R.string.mission_step_2_des_highlight));
        builder2.setSpan(foregroundColorSpan3, length6, builder2.length(), 17);
        builder2.setSpan(styleSpan3, length5, builder2.length(), 17);
        stepTwoDes.setText(new SpannedString(builder2));

        // The binding set in onCreateView is required here; onViewCreated runs after view creation, so it is
        // non-null.
        binding.buyPro.setOnClickListener(new ClickHandler(this, 0));
        // The collector is handed this fragment and attached only after the binding texts and the
        // click listener are in place.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new MissionCollector(this, null));
    }

    @Override public final void onResume() {
        super.onResume();
        // Dialog width is the screen width less 32 dp; if dpToPx gives 96 pixels for 32 dp, a
        // 1080-pixel-wide screen yields 984.
        int width = getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(requireContext(), 32);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window can be null
        // as well; either case leaves the layout unchanged.
        Window window = dialog != null ? dialog.getWindow() : null;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        if (window != null) window.setLayout(width, -2);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                                             Bundle savedInstanceState) {
        Checks.checkParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_fragment_mission, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that view; a missing connect_2_3, for example, leaves i at R.id.connect_2_3.
        int i = R.id.buy_pro;
        TextView buyPro = (TextView) ViewBinder.findChild(view, R.id.buy_pro);
        if (buyPro != null) {
            i = R.id.connect_1_2;
            View connect1 = ViewBinder.findChild(view, R.id.connect_1_2);
            if (connect1 != null) {
                i = R.id.connect_2_3;
                View connect2 = ViewBinder.findChild(view, R.id.connect_2_3);
                if (connect2 != null) {
                    i = R.id.connect_3_4;
                    View connect3 = ViewBinder.findChild(view, R.id.connect_3_4);
                    if (connect3 != null) {
                        i = R.id.connect_4_5;
                        View connect4 = ViewBinder.findChild(view, R.id.connect_4_5);
                        if (connect4 != null) {
                            i = R.id.icon1;
                            // icon1 and icon2 must be present for binding to succeed, like the
                            // other views.
                            TextView icon1 = (TextView) ViewBinder.findChild(view, R.id.icon1);
                            if (icon1 != null) {
                                i = R.id.icon2;
                                TextView icon2 = (TextView) ViewBinder.findChild(view, R.id.icon2);
                                if (icon2 != null) {
                                    i = R.id.level1;
                                    View level1 = ViewBinder.findChild(view, R.id.level1);
                                    if (level1 != null) {
                                        i = R.id.level2;
                                        View level2 = ViewBinder.findChild(view, R.id.level2);
                                        if (level2 != null) {
                                            i = R.id.level3;
                                            View level3 = ViewBinder.findChild(view, R.id.level3);
                                            if (level3 != null) {
                                                i = R.id.level4;
                                                View level4 = ViewBinder.findChild(view, R.id.level4);
                                                if (level4 != null) {
                                                    i = R.id.level5;
                                                    View level5 = ViewBinder.findChild(view, R.id.level5);
                                                    if (level5 != null) {
                                                        i = R.id.step_one_des;
                                                        TextView stepOneDes = (TextView) ViewBinder.findChild(view, R.id.step_one_des);
                                                        if (stepOneDes != null) {
                                                            i = R.id.step_two_des;
                                                            TextView stepTwoDes = (TextView) ViewBinder.findChild(view, R.id.step_two_des);
                                                            if (stepTwoDes != null) {
                                                                // The layout's root must be a LinearLayout, or this
                                                                // cast throws ClassCastException.
                                                                LinearLayout root = (LinearLayout) view;
                                                                binding = new DialogMissionBinding(
                                                                        root,
                                                                        buyPro,
                                                                        connect1,
                                                                        connect2,
                                                                        connect3,
                                                                        connect4,
                                                                        level1,
                                                                        level2,
                                                                        level3,
                                                                        level4,
                                                                        level5,
                                                                        stepOneDes,
                                                                        stepTwoDes
                                                                );
                                                                Checks.checkNotNullExpressionValue(root, "binding.root");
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
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns i into the resource's
        // full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    /**
     * Builds the view model lazy: ParentProvider yields this fragment, OwnerProvider casts it to a
     * ViewModelStoreOwner, and ownerLazy caches that owner so the store, extras and factory
     * providers share one lookup. None of this runs until getViewModel is first called.
     */
    public MissionDialogFragment() {
        ExtrasProvider extrasProvider;
        MissionDialogFragment fragment = this;
        ParentProvider parentProvider = new ParentProvider(fragment);
        // Kotlin's lazy runs OwnerProvider at most once and returns the cached owner afterwards.
        Lazy ownerLazy = LazyKt.lazy(new OwnerProvider(parentProvider));
        StoreProvider storeProvider = new StoreProvider(ownerLazy);
        extrasProvider = new ExtrasProvider(ownerLazy);
        FactoryProvider factoryProvider = new FactoryProvider(fragment, ownerLazy);
        Lazy lazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(MissionViewModel.class),
                storeProvider, extrasProvider, factoryProvider);
        viewModelHolder = (ViewModelLazy) lazy;
    }

    /**
     * Supplies the owner's default creation extras, or CreationExtras.Empty when the owner offers
     * no defaults or returns null.
     */
    public static final class ExtrasProvider extends LazyBase implements Initializer {
        public final Lazy ownerLazy;

        public ExtrasProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override public final Object invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                    ? (HasDefaultViewModelProviderFactory) owner
                    : null;
            CreationExtras creationExtras = factoryOwner != null
                    ? factoryOwner.getDefaultViewModelCreationExtras()
                    : null;
            return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
        }
    }

    /**
     * Supplies the owner's default factory, falling back to the fragment's own; since the owner
     * here is the fragment, both paths reach HiltFragment's wrapped factory.
     */
    public static final class FactoryProvider extends LazyBase implements Initializer {
        public final Lazy ownerLazy;
        public final Fragment fragment;

        public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override public final Object invoke() {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory
                    ? (HasDefaultViewModelProviderFactory) owner
                    : null;
            ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null
                    ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()
                    : null;
            // Only taken if the owner offered no defaults or returned a null factory.
            if (factory == null)
                factory = fragment.getDefaultViewModelProviderFactory();
            Checks.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Calls the parent provider each time it is invoked; the ownerLazy wrapping it makes that
     * happen only once.
     */
    public static final class OwnerProvider extends LazyBase implements Initializer {
        public final Initializer parentProvider;

        public OwnerProvider(Initializer parentProvider) {
            super(0);
            this.parentProvider = parentProvider;
        }

        @Override public final Object invoke() {
            // Throws ClassCastException if the parent provider yields something that is not a
            // ViewModelStoreOwner.
            return (ViewModelStoreOwner) parentProvider.invoke();
        }
    }

    /**
     * Returns the fragment it was given, making the fragment its own view model owner.
     */
    public static final class ParentProvider extends LazyBase implements Initializer {
        public final Fragment fragment;

        public ParentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Supplies the owner's ViewModelStore, which keeps the view model instance across getViewModel
     * calls.
     */
    public static final class StoreProvider extends LazyBase implements Initializer {
        public final Lazy ownerLazy;

        public StoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override public final Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            Checks.checkNotNullExpressionValue(store, "owner.viewModelStore");
            return store;
        }
    }

    public static final class Companion {
    }
}
