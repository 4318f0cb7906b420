/*
 * Epoxy controller that turns a list of recommended apps into one item model per app and sends
 * clicks to an optional callbacks object. Both the app list and the callbacks live in observable
 * delegates, and their change hooks request a model build. Setting either one therefore refreshes
 * the list.
 */
package com.video.downloader.snapx.ui.recommendation.app;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import runtime.PropertyReference;

import util.property.ObservableProperty;
import util.property.PropertyDelegate;

import java.util.List;

import reflection.PropertyMeta;

import app.home.EpoxyClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.recommendation.ui.AppItemViewModel;

public final class RecommendationAppsEpoxyController extends EpoxyController {
    /**
     * Index 0 describes callbacks and index 1 apps; each getter and setter must pass the entry for
     * its own delegate.
     */
    public static final PropertyMeta<Object>[] $$delegatedProperties = new PropertyMeta[]{new PropertyReference(RecommendationAppsEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/recommendation/app/RecommendationAppsEpoxyController$Callbacks;"), new PropertyReference(RecommendationAppsEpoxyController.class, "apps", "getApps()Ljava/util/List;")};
    /**
     * Starts as null, so clicks are ignored until setCallbacks runs.
     */
    private final PropertyDelegate callbacks$delegate = new ObservableProperty<Callbacks>(null) {
        @Override
        public final void onValueChanged(PropertyMeta<?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            RecommendationAppsEpoxyController.this.requestModelBuild();
        }
    };
    private final PropertyDelegate apps$delegate = new AppsProperty(this);

    /**
     * Public static entry that forwards to handleAppClick with the same arguments.
     */
    public static void onAppClicked(RecommendationAppsEpoxyController recommendationAppsEpoxyController, RecommendationApp recommendationApp, View view) {
        handleAppClick(recommendationAppsEpoxyController, recommendationApp, view);
    }

    private static final void handleAppClick(RecommendationAppsEpoxyController recommendationAppsEpoxyController, RecommendationApp recommendationApp, View view) {
        Intrinsics.checkNotNullParameter(recommendationAppsEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(recommendationApp, "$it");
        // Reads the callbacks at click time, so a listener set after the models were built still
        // gets the click; with none set, nothing happens.
        Callbacks callbacks = recommendationAppsEpoxyController.getCallbacks();
        if (callbacks != null) {
            callbacks.onAppClick(recommendationApp);
        }
    }

    @Override
    public void buildModels() {
        // Models follow the list order; an empty list builds no models.
        for (RecommendationApp recommendationApp : getApps()) {
            AppItemViewModel appItemViewModel = new AppItemViewModel();
            appItemViewModel.description(recommendationApp.getTitle());
            appItemViewModel.app(recommendationApp);
            // The listener holds this controller and the app being bound in this loop pass.
            appItemViewModel.clickListener(new EpoxyClickListener(this, recommendationApp, 1));
            add(appItemViewModel);
        }
    }

    public final List<RecommendationApp> getApps() {
        return (List) this.apps$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacks$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setApps(List<RecommendationApp> list) {
        // A null list is rejected, so buildModels can always iterate getApps().
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.apps$delegate.setValue($$delegatedProperties[1], list);
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks$delegate.setValue($$delegatedProperties[0], callbacks);
    }

    public interface Callbacks {
        void onAppClick(RecommendationApp recommendationApp);
    }
}
