/*
 * Fills fields on the app's activities from the singleton component's cached providers, and gives
 * out builders for fragment and view-model components that reuse the same parent components. Each
 * public inject method calls a private helper that assigns fields on the given activity and
 * returns it. Native ad controllers are not cached: createNativeAdsController builds a new one on
 * every call, and fragment components call it as well. getHiltInternalFactoryFactory pairs a set
 * of view-model class names with a view-model component builder.
 */
package app.di;

import com.video.downloader.snapx.ads.NativeAdsController;
import com.video.downloader.snapx.ads.OpenAppAdsController;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.menu.MenuActivity;
import com.video.downloader.snapx.ui.splash.SplashScreenActivity;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ActivityComponentImpl extends BaseSnapActivity {
  public final ActivityComponentImpl self;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.self = this;
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call returns a fresh builder, and the fragment component it builds reaches shared
    // singletons and native ad controllers through this component.
    return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, self);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  private MainActivity injectMainActivity2(MainActivity instance) {
    // The singleton providers are DoubleCheck-wrapped, so every activity receives the same
    // billing, interstitial and copied-URL controller instances.
    instance.billingClientLifecycle = singletonComponent.billingClientLifecycle.get();
    instance.interstitialAdsController = singletonComponent.interstitialAdManager.get();
    instance.copiedUrlController = singletonComponent.copiedUrlController.get();
    return instance;
  }

  @Override
  public void inject(MediaViewerActivity mediaViewerActivity) {
    injectMediaViewerActivity(mediaViewerActivity);
  }

  private MediaViewerActivity injectMediaViewerActivity(MediaViewerActivity instance) {
    instance.interstitialAdsController = singletonComponent.interstitialAdManager.get();
    instance.copiedUrlController = singletonComponent.copiedUrlController.get();
    return instance;
  }

  @Override
  public void inject(MenuActivity menuActivity) {
    injectMenuActivity(menuActivity);
  }

  private MenuActivity injectMenuActivity(MenuActivity instance) {
    instance.billingClientLifecycle = singletonComponent.billingClientLifecycle.get();
    // Unlike the other fields, this is a new object for each menu activity rather than a shared
    // singleton.
    instance.nativeAdsController = createNativeAdsController();
    instance.copiedUrlController = singletonComponent.copiedUrlController.get();
    return instance;
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    OpenAppAdsController controller = singletonComponent.openAppAdsController.get();
    return instance;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    String[] remainingKeys = {"com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel",
        "com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel",
        "com.video.downloader.snapx.ui.splash.SplashScreenViewModel"};
    // Nine slots: six names are set directly, and arraycopy(remainingKeys, 0, keys, 6, 3) writes
    // the other three into keys[6], keys[7] and keys[8], so every slot is filled.
    Object[] keys = new Object[9];
    keys[0] = "com.video.downloader.snapx.ui.download.DownloadedVideosViewModel";
    keys[1] = "com.video.downloader.snapx.ui.home.HomeViewModel";
    keys[2] = "com.video.downloader.snapx.ui.dialog.iap.IapViewModel";
    keys[3] = "com.video.downloader.snapx.ui.MainViewModel";
    keys[4] = "com.video.downloader.snapx.ui.menu.MenuViewModel";
    keys[5] = "com.video.downloader.snapx.mission.MissionViewModel";
    System.arraycopy(remainingKeys, 0, keys, 6, 3);
    // Arrays.copyOf with String[].class converts the Object array to a String array of length 9
    // for ImmutableSet.copyOf; it would throw ArrayStoreException if a slot held a non-String, and
    // the set would drop a repeated name.
    ImmutableSet<String> viewModelKeys = ImmutableSet.copyOf((String[]) java.util.Arrays.copyOf(keys, 9, String[].class));
    ViewModelComponentBuilderImpl viewModelComponentBuilder =
        new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    // The set lists which view models the factory may create through the builder; a new set and
    // builder are made on every call.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
  }

  public NativeAdsController createNativeAdsController() {
    // Uses the application context rather than the activity, plus the shared remote config and
    // data store.
    return new NativeAdsController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.remoteConfig.get(), singletonComponent.dataStore.get());
  }
}
