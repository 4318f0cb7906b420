/*
 * Screen listing recommended apps in an Epoxy recycler view. The constructor wires a lazy view
 * model whose store, extras and factory all come from one lazily resolved owner, the fragment
 * itself. The view is a single recycler; once it exists, the click handler is set on the
 * controller, the controller is attached and a coroutine is launched through an activity
 * extension.
 */
package app.recommendation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import bindings.RootViewBinding;
import app.ui.ActivityExtKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel;

import java.util.Objects;

public final class RecommendationAppsFragment extends HiltBaseFragment {
   public RootViewBinding binding;
   public RecommendationAppsEpoxyController epoxyController;
   /**
    * Only resolved on first access; the providers run then, not in the constructor.
    */
   public final ViewModelLazy viewModel;
   public static final Companion companion = new Companion();

   public RecommendationAppsFragment() {
      super();
      ViewModelStoreOwnerProvider ownerProvider = new ViewModelStoreOwnerProvider(new ParentFragmentProvider(this));
      // One shared lazy, so the store, extras and factory providers all read the same owner.
      Lazy owner = LazyKt.lazy(ownerProvider);
      ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this, owner);
      this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecommendationAppsViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), factoryProvider);
   }

   public final RecommendationAppsEpoxyController getEpoxyController() {
      RecommendationAppsEpoxyController controller = this.epoxyController;
      if (controller == null) {
         // The controller field has no default; reading it before it has been assigned throws.
         Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
         throw null;
      }
      return controller;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_recommendation_apps, container, false);
      Objects.requireNonNull(view, "rootView");
      // The layout's root must be an EpoxyRecyclerView or the cast fails, and the binding keeps it
      // as both root and child.
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) view;
      this.binding = new RootViewBinding(recyclerView, recyclerView);
      return recyclerView;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Callbacks are set before the controller is attached to the list.
      this.getEpoxyController().setCallbacks(new AppClickHandler(this));
      RootViewBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) currentBinding.child;
      recyclerView.setController(this.getEpoxyController());
      recyclerView.setItemSpacingDp(8);
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
      // Passes this fragment to RecommendationAppsViewCreatedCoroutine, which is launched through
      // launchAndRepeatOnLifecycleStarted.
      ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new RecommendationAppsViewCreatedCoroutine(this));
   }

   public static final class Companion {
   }
}
