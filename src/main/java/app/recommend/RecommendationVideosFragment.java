/*
 * Screen that lists recommended videos in an EpoxyRecyclerView. The constructor sets up a lazy
 * RecommendationVideosViewModel whose store, creation extras and factory all come from this
 * fragment through the small Initializer classes below. onCreateView inflates the layout and keeps
 * a binding. onViewCreated gives the epoxy controller its callbacks, attaches it to the list and
 * launches RecommendationVideosViewCreatedCoroutine through a lifecycle helper. getEpoxyController
 * throws if the controller field is still null when onViewCreated runs.
 */
package app.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import bindings.RootViewBinding;

import kotlin.LazyKt;
import app.ui.ActivityExtKt;

import functions.Initializer;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Reflection;
import lambdas.LazyBase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class RecommendationVideosFragment extends InjectableFragment {

    public static final Companion Companion = new Companion();
    public RootViewBinding binding;
    /**
     * Read through getEpoxyController, which throws instead of returning null.
     */
    public RecommendationVideosEpoxyController epoxyController;
    public final ViewModelLazy viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View inflate = inflater.inflate(R.layout.fragment_recommendation_videos, container, false);
        // The layout's root must be the EpoxyRecyclerView itself; the cast below depends on it.
        Objects.requireNonNull(inflate, "rootView");
        final EpoxyRecyclerView view = (EpoxyRecyclerView)inflate;
        // The recycler view is passed as both root and child, and onViewCreated reads it back as
        // child.
        binding = new RootViewBinding(view,view);
        return view;
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Callbacks are set before the controller is attached to the list.
        this.getEpoxyController().setCallbacks(new VideoItemCallbacks());
        final RootViewBinding fragmentBinding = binding;
        Intrinsics.checkNotNull(fragmentBinding);

        EpoxyRecyclerView videosRecyclerView = (EpoxyRecyclerView) fragmentBinding.child;
        videosRecyclerView.setController(this.getEpoxyController());
        // Adds 8 dp of spacing between items.
        videosRecyclerView.setItemSpacingDp(8);

        final LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner,"viewLifecycleOwner");
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new RecommendationVideosViewCreatedCoroutine(this));
    }
    public RecommendationVideosFragment(){
        // FragmentSupplier returns this fragment and ViewStoreOwnerSupplier casts it to a
        // ViewModelStoreOwner. LazyKt.lazy caches that owner, so the store, extras and factory
        // suppliers all read the same one.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy lazyOwner = LazyKt.lazy(new ViewStoreOwnerSupplier(fragmentSupplier));
        // createViewModelLazy delays creating the view model until viewModel's value is first
        // read; the store, extras and factory suppliers are invoked at that point.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,Reflection.getOrCreateKotlinClass(RecommendationVideosViewModel.class),new ViewModelStoreSupplier(lazyOwner),new CreationExtrasSupplier(lazyOwner),new ViewModelFactorySupplier(this,lazyOwner));
    }

    public final RecommendationVideosEpoxyController getEpoxyController(){
        final RecommendationVideosEpoxyController result = epoxyController;
        if(result == null){
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            // The call above always throws, so this line is not reached.
            throw null;
        }
        return result;
    }
    public static final class Companion {
    }
    /**
     * Supplies the CreationExtras used when the view model is created.
     */
    public static final class CreationExtrasSupplier extends LazyBase implements Initializer {
        public final Lazy lazyOwner;

        public CreationExtrasSupplier(Lazy lazyOwner) {
            super(0);
            this.lazyOwner = lazyOwner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            // Falls back to CreationExtras.Empty when the owner has no default factory or its
            // extras are null.
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    public static final class FragmentSupplier extends LazyBase implements Initializer {
        public final Fragment fragment;

        public FragmentSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelFactorySupplier extends LazyBase implements Initializer {
        public final Fragment fragment;
        public final Lazy lazyOwner;

        public ViewModelFactorySupplier(Fragment fragment, Lazy lazyOwner) {
            super(0);
            this.fragment = fragment;
            this.lazyOwner = lazyOwner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
            // Prefers the owner's default factory and falls back to the fragment's own. The owner
            // is this fragment, so both routes reach
            // InjectableFragment.getDefaultViewModelProviderFactory and its Hilt-wrapped factory.
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory?(HasDefaultViewModelProviderFactory)owner:null;
            ViewModelProvider.Factory ownerFactory = factoryOwner != null?factoryOwner.getDefaultViewModelProviderFactory():null;
            ViewModelProvider.Factory factory = ownerFactory;
            if(ownerFactory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }

            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }

    public static final class ViewModelStoreSupplier extends LazyBase implements Initializer {
        public final Lazy lazyOwner;
        public ViewModelStoreSupplier(Lazy lazyOwner) {
            super(0);
            this.lazyOwner = lazyOwner;
        }
        @Override
        public final Object invoke() {
            // The store belongs to the fragment, so the view model is scoped to this fragment
            // rather than to its activity.
            final ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }
    }

    public static final class ViewStoreOwnerSupplier extends LazyBase implements Initializer {
        public final Initializer ownerSupplier;

        public ViewStoreOwnerSupplier(Initializer ownerSupplier) {
            super(0);
            this.ownerSupplier = ownerSupplier;
        }
        @Override
        public final Object invoke(){
            // The cast is checked on first access, and a Fragment is a ViewModelStoreOwner, so it
            // succeeds for FragmentSupplier's result.
            return (ViewModelStoreOwner)this.ownerSupplier.invoke();
        }
    }
}
