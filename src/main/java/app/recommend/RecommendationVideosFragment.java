package app.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.r0_2;

import bindings.RootViewBinding;

import bridge.LazyFactory;
import app.bridge.GlideRequestFactory;

import callbacks.Initializer;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;

import extras.ExtrasBundle;

import functions.ClassReferences;
import functions.LazyBase;

import java.util.Objects;

import signals.Intrinsics;

import values.LazyValue;

/**
 * Shows recommendation videos in an Epoxy list; epoxyController must be injected before
 * onViewCreated.
 */
public final class RecommendationVideosFragment extends InjectableFragment {

    public static final Companion Companion = new Companion();
    public RootViewBinding binding;
    public RecommendationVideosEpoxyController epoxyController;
    public final q0_2 viewModel;

    @Override
    public final View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View inflate = inflater.inflate(R.layout.fragment_recommendation_videos, container, false);
        // The layout root itself is the EpoxyRecyclerView, so it is both the root view and the
        // child in the binding.
        Objects.requireNonNull(inflate, "rootView");
        final EpoxyRecyclerView view = (EpoxyRecyclerView)inflate;
        binding = new RootViewBinding(view,view);
        return view;
    }
    @Override
    public final void V(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getEpoxyController().setCallbacks(new VideoItemCallbacks());
        final RootViewBinding fragmentBinding = binding;
        // The binding is set in J, so it is non-null here only when the view was created through
        // J.
        Intrinsics.checkNotNull(fragmentBinding);

        EpoxyRecyclerView videosRecyclerView = (EpoxyRecyclerView) fragmentBinding.child;
        videosRecyclerView.setController(this.getEpoxyController());
        videosRecyclerView.setItemSpacingDp(8);

        final t_2 lifecycleOwner = this.y();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner,"viewLifecycleOwner");
        // Work is tied to the view lifecycle and is cancelled when the view is destroyed, not the
        // fragment.
        GlideRequestFactory.lifecycleScope(lifecycleOwner).g(new RecommendationVideosViewCreatedCoroutine(this,null));
    }
    public RecommendationVideosFragment(){
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        LazyValue lazyOwner = LazyFactory.create(new ViewStoreOwnerSupplier(fragmentSupplier));
        // The view model is created lazily; the store, extras and factory all come from the same
        // lazily resolved owner, which is this fragment.
        viewModel = (q0_2) v0_2.c(this,ClassReferences.of(RecommendationVideosViewModel.class),new ViewModelStoreSupplier(lazyOwner),new CreationExtrasSupplier(lazyOwner),new ViewModelFactorySupplier(this,lazyOwner));
    }

    public final RecommendationVideosEpoxyController getEpoxyController(){
        final RecommendationVideosEpoxyController result = epoxyController;
        if(result == null){
            // Accessing the controller before injection throws an uninitialized-property error
            // rather than returning null.
            Intrinsics.throwUninitializedPropertyAccessException("epoxyController");
            throw null;
        }
        return result;
    }
    public static final class Companion {
    }
    public static final class CreationExtrasSupplier extends LazyBase implements Initializer {
        public final LazyValue lazyOwner;

        public CreationExtrasSupplier(LazyValue lazyOwner) {
            super(0);
            this.lazyOwner = lazyOwner;
        }

        @Override
        public final Object invoke() {
            // Uses the owner's default creation extras when it provides them, otherwise empty
            // extras.
            u0_2 owner = v0_2.b(this.lazyOwner);
            ExtrasBundle extras = null;
            j_2 factoryOwner;
            if (owner instanceof j_2) {
                factoryOwner = (j_2) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.f();
            }
            return extras == null ? ExtrasBundle.Empty.INSTANCE : extras;
        }
    }

    public static final class FragmentSupplier extends LazyBase implements Initializer {
        public final n fragment;

        public FragmentSupplier(n fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelFactorySupplier extends LazyBase implements Initializer {
        public final n fragment;
        public final LazyValue lazyOwner;

        public ViewModelFactorySupplier(n fragment, LazyValue lazyOwner) {
            super(0);
            this.fragment = fragment;
            this.lazyOwner = lazyOwner;
        }

        @Override
        public final Object invoke() {
            u0_2 owner = v0_2.b(this.lazyOwner);
            j_2 factoryOwner = owner instanceof j_2?(j_2)owner:null;
            // Prefers the owner's default factory and falls back to the fragment's factory, which
            // is the Hilt-wrapped one from InjectableFragment.
            r0_2.b_2 ownerFactory = factoryOwner != null?factoryOwner.d():null;
            r0_2.b_2 factory = ownerFactory;
            if(ownerFactory == null) {
                factory = this.fragment.d();
            }

            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }

    public static final class ViewModelStoreSupplier extends LazyBase implements Initializer {
        public final LazyValue lazyOwner;
        public ViewModelStoreSupplier(LazyValue lazyOwner) {
            super(0);
            this.lazyOwner = lazyOwner;
        }
        @Override
        public final Object invoke() {
            final t0_2 viewModelStore = v0_2.b(this.lazyOwner).j();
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
            return (u0_2)this.ownerSupplier.invoke();
        }
    }
}
