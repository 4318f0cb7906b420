/*
 * Screen listing downloaded videos. onCreateView binds the layout by looking up four required
 * child views, and onViewCreated wires the Epoxy controller into the recycler view and sets up the
 * toolbar's delete-all action. It also registers the ads controller as a lifecycle observer and
 * launches two collectors. The ViewModel comes lazily from the provider classes, which share one
 * owner lazy resolving to this fragment. epoxyController and nativeAdsController must be assigned
 * before onViewCreated, and binding is valid only between onCreateView and onDestroyView.
 */
package com.video.downloader.snapx.ui.download;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewUtils;

import bridge.LazyFactory;
import app.bridge.ViewBinder;

import app.download.coroutines.ActionClickListener;
import app.download.coroutines.DownloadedVideosCollector;
import app.download.coroutines.InjectableFragment;
import app.download.coroutines.MediaCallbacks;
import app.download.coroutines.MediaMenuListener;
import app.download.coroutines.NativeAdsCollector;

import app.signals.Checks;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.NativeAdsController;
import com.video.downloader.snapx.domain.model.Media;

import runtime.Reflect;

import bindings.DownloadedVideosBinding;
import bindings.HeaderBinding;

import lang.LazyValue;

import app.ui.ActivityExtKt;

import app.carousel.CarouselRefresher;

public final class DownloadedVideosFragment extends InjectableFragment {

    public static final class Companion {
    }

    public final ViewModelLazy viewModel$delegate;

    public DownloadedMediasEpoxyController epoxyController;

    public NativeAdsController nativeAdsController;

    public DownloadedVideosBinding binding;

    public DownloadedVideosFragment() {
        // The chain runs from this fragment to a ViewModelStoreOwner cast, then into a lazy. That
        // one lazy feeds the store, extras and factory providers, which scopes the ViewModel to
        // this fragment.
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        LazyValue owner$delegate = LazyFactory.createLazy(new ViewModelStoreOwnerProvider(ownerProducer));
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflect.kotlinClass(DownloadedVideosViewModel.class), new ViewModelStoreProvider(owner$delegate), new CreationExtrasProvider(owner$delegate), new FactoryProvider(this, owner$delegate));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParam(inflater, "inflater");
        View view0 = inflater.inflate(R.layout.fragment_downloaded_videos, container, false);
        // id always holds the view currently being looked up, so a failed lookup reports exactly
        // which view is missing.
        int id = R.id.empty;
        View view1 = ViewBinder.findChildView(view0, id);
        if (view1 != null) {
            HeaderBinding emptyLayoutBinding = HeaderBinding.bind(view1);
            id = R.id.loading;
            ProgressBar progressBar = (ProgressBar) ViewBinder.findChildView(view0, id);
            if (progressBar != null) {
                id = R.id.recycler_view;
                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBinder.findChildView(view0, id);
                if (epoxyRecyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBinder.findChildView(view0, id);
                    if (toolbar != null) {
                        this.binding = new DownloadedVideosBinding((ConstraintLayout) view0, emptyLayoutBinding, progressBar, epoxyRecyclerView, toolbar);
                        Checks.checkValue(view0, "binding.root");
                        return view0;
                    }
                }
            }
        }
        // Reached when any required child is absent. The exception names that child's resource id.
        String strValueOf = view0.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding releases the destroyed view hierarchy, and any later access fails
        // the checkNotNull in onViewCreated.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParam(view, "view");


        // Callbacks are set before the controller is attached, so the first built models already
        // route clicks to this fragment.
        getEpoxyController().setCallbacks(new MediaCallbacks(this));
        DownloadedVideosBinding downloadedVideosBinding = this.binding;
        Checks.checkNotNull(downloadedVideosBinding);
        downloadedVideosBinding.recyclerView.setController(getEpoxyController());
        EpoxyRecyclerView epoxyRecyclerView = downloadedVideosBinding.recyclerView;
        Checks.checkValue(epoxyRecyclerView, "binding.recyclerView");
        CarouselRefresher.refreshOnAdapterChange(epoxyRecyclerView);
        // The toolbar menu must already contain delete_all, because the action view is installed
        // on that item directly.
        MenuItem itemAction = downloadedVideosBinding.toolbar.getMenu().findItem(R.id.delete_all);

        itemAction.setActionView(R.layout.delete_all_action_layout);
        itemAction.getActionView().setOnClickListener(new ActionClickListener(this, 0));
        Toolbar toolbar = downloadedVideosBinding.toolbar;
        Checks.checkValue(toolbar, "binding.toolbar");
        ViewUtils.setupFragmentToolbar(toolbar);
        DownloadedVideosCollector downloadedVideosCollector = new DownloadedVideosCollector(this, null);
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, downloadedVideosCollector);
        NativeAdsController nativeAdsController = this.nativeAdsController;
        if (nativeAdsController == null) {
            Checks.throwUninitializedPropertyAccessException("nativeAdsController");
            throw null;
        }
        // This registers on the fragment lifecycle, not the view lifecycle. LifecycleRegistry
        // ignores an observer that is already added, so view re-creation does not register it
        // twice.
        getLifecycle().addObserver(nativeAdsController);
        NativeAdsCollector nativeAdsCollector = new NativeAdsCollector(this, null);
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, nativeAdsCollector);
    }

    /**
     * The first call resolves the ViewModel through the provider chain built in the constructor.
     */
    public final DownloadedVideosViewModel getViewModel() {
        return (DownloadedVideosViewModel) this.viewModel$delegate.getValue();
    }

    public final DownloadedMediasEpoxyController getEpoxyController() {
        DownloadedMediasEpoxyController downloadedMediasEpoxyController = this.epoxyController;
        if (downloadedMediasEpoxyController != null) {
            return downloadedMediasEpoxyController;
        }
        Checks.throwUninitializedPropertyAccessException("epoxyController");
        return null;
    }

    /**
     * Anchors a popup of media actions to the tapped view, and MediaMenuListener receives the
     * chosen item together with the media.
     */
    public static final void showMediaPopupMenu(DownloadedVideosFragment fragment, View anchor, Media media) {
        PopupMenu popupMenu = new PopupMenu(fragment.getContext(), anchor);
        popupMenu.inflate(R.menu.downloaded_videos_popup_menu);
        popupMenu.setOnMenuItemClickListener(new MediaMenuListener(fragment, media));

        // PopupMenu.setForceShowIcon exists only from API 29, so older devices show the menu
        // without icons.
        if (Build.VERSION.SDK_INT >= 29) {
            popupMenu.setForceShowIcon(true);
        }
        popupMenu.show();
    }

    static {
        Companion companion = new Companion();
        Companion = companion;
    }

    public static final Companion Companion;
}
