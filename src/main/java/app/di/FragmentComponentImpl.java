/*
 * Fills fields on fragments and dialogs: each public inject method calls a private helper that
 * assigns fields and returns the instance. Shared objects such as remote config, ad managers and
 * the data store come from the singleton component's cached providers, while native ad controllers
 * are made new for each injection through the activity component. Epoxy controllers and rating
 * preferences are built fresh for every injected fragment. View-model factories are delegated to
 * the activity component.
 */
package app.di;

import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.home.HomeFragment;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

import app.menu.RatingDialogFragment;
import app.rating.RatingPrefs;
import app.recommend.RecommendationVideosFragment;
import app.recommendation.ui.RecommendationAppsFragment;
import ui.dialog.ConfirmExitDialog;

public final class FragmentComponentImpl extends BaseSnapViewModel {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public void inject(ConfirmExitDialog confirmExitDialog) {
    injectConfirmExitDialog(confirmExitDialog);
  }

  private ConfirmExitDialog injectConfirmExitDialog(ConfirmExitDialog instance) {
    // A new native ad controller for each dialog, built with the application context rather than
    // the dialog's own context.
    instance.nativeAdsController = activityComponent.createNativeAdsController();
    return instance;
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    injectHomeFragment2(homeFragment);
  }

  private HomeFragment injectHomeFragment2(HomeFragment instance) {
    // Built per fragment with the application context, so two home fragments never share an epoxy
    // controller.
    instance.epoxyController = new HomeEpoxyController(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));
    instance.nativeAdsController = activityComponent.createNativeAdsController();
    // These four come from DoubleCheck providers and are the same objects handed to activities.
    instance.interstitialAdsController = singletonComponent.interstitialAdManager.get();
    instance.rewardedAdsController = singletonComponent.rewardedAdManager.get();
    instance.remoteConfig = singletonComponent.remoteConfig.get();
    instance.copiedUrlController = singletonComponent.copiedUrlController.get();
    return instance;
  }

  @Override
  public void inject(DownloadedVideosFragment downloadedVideosFragment) {
    injectDownloadedVideosFragment(downloadedVideosFragment);
  }

  private DownloadedVideosFragment injectDownloadedVideosFragment(
      DownloadedVideosFragment instance) {
    // A fresh controller for each fragment, as with the other list screens.
    instance.epoxyController = new DownloadedMediasEpoxyController();
    instance.nativeAdsController = activityComponent.createNativeAdsController();
    CopiedUrlController controller = singletonComponent.copiedUrlController.get();
    return instance;
  }

  @Override
  public void injectFragment(RecommendationAppsFragment recommendationAppsFragment) {
    injectRecommendationAppsFragment(recommendationAppsFragment);
  }

  private RecommendationAppsFragment injectRecommendationAppsFragment(
      RecommendationAppsFragment instance) {
    // Only the epoxy controller is set; nothing is taken from the singleton component here.
    instance.epoxyController = new RecommendationAppsEpoxyController();
    return instance;
  }

  @Override
  public void inject(RecommendationVideosFragment recommendationVideosFragment) {
    injectRecommendationVideosFragment(recommendationVideosFragment);
  }

  private RecommendationVideosFragment injectRecommendationVideosFragment(
      RecommendationVideosFragment instance) {
    instance.epoxyController = new RecommendationVideosEpoxyController();
    return instance;
  }

  @Override
  public void inject(RatingDialogFragment ratingDialogFragment) {
    injectRatingDialogFragment(ratingDialogFragment);
  }

  private RatingDialogFragment injectRatingDialogFragment(RatingDialogFragment instance) {
    // RatingPrefs and dataSource receive the same data store object, because its provider returns
    // one cached instance.
    instance.prefs = new RatingPrefs(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.dataStore.get());
    instance.remoteConfig = singletonComponent.remoteConfig.get();
    instance.dataSource = singletonComponent.dataStore.get();
    return instance;
  }

  @Override
  public void inject() {
    // No members to inject.
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegating gives fragments and their activity the same list of allowed view-model names,
    // though a new factory is built on every call.
    return activityComponent.getHiltInternalFactoryFactory();
  }
}
