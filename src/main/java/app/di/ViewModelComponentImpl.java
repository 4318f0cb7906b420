/*
 * Builds nine view models on demand for Hilt's view model factory. The constructor gives each view
 * model a SwitchingProvider with a fixed id, and getHiltViewModelMap exposes those providers keyed
 * by class name. A provider's get switches on its id and constructs a fresh view model, wired with
 * freshly made use cases. Remote config, data store, DAO, API service and similar objects are read
 * from the singleton component. Every use case or repository that needs a DownloadDataSource gets
 * its own from createRepository.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.video.downloader.snapx.mission.MissionViewModel;
import com.video.downloader.snapx.ui.MainViewModel;
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;
import com.video.downloader.snapx.ui.download.DownloadedVideosViewModel;
import com.video.downloader.snapx.ui.home.HomeViewModel;
import com.video.downloader.snapx.ui.menu.MenuViewModel;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel;
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel;

import app.ui.DispatcherProvider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Map;

import javax.inject.Provider;

import app.mapper.MediaMapper;

import app.media.MediaSaver;

import app.mediainfo.DeleteAllMediasUseCase;
import app.mediainfo.DeleteDownloadedMediaUseCase;
import app.mediainfo.DownloadMediaStore;
import app.mediainfo.DownloadMediasUseCase;
import app.mediainfo.DownloadRepository;
import app.mediainfo.SaveMediaToLocalDbUseCase;
import app.mediainfo.GetDownloadedMediasUseCase;
import app.mediainfo.GetPackagesUseCase;
import app.mediainfo.MediaInfoSource;
import app.mediainfo.GetDownloadedMediaByUrlUseCase;
import app.mediainfo.RecommendedAppsUseCase;
import app.mediainfo.RecommendedVideosUseCase;
import app.mediainfo.UpdateRepository;

import app.migration.MediaParser;

import app.repository.DownloadDataSource;
import app.repository.ReferrerRepository;

import app.mediainfo.FileNameGenerator;

import parser.UrlParser;

public final class ViewModelComponentImpl extends BaseSnapViewModelComponent {
  /**
   * The constructor hands this same instance to all nine SwitchingProviders, so they read the same
   * singleton providers.
   */
  public final SingletonComponentImpl singletonComponent;

  /**
   * Each provider field only carries the id that selects its branch in SwitchingProvider.get, so
   * it holds no cached view model.
   */
  public SwitchingProvider<DownloadedVideosViewModel> downloadedVideosProvider;

  public SwitchingProvider<HomeViewModel> homeProvider;

  public SwitchingProvider<IapViewModel> iapProvider;

  public SwitchingProvider<MainViewModel> mainProvider;

  public SwitchingProvider<MenuViewModel> menuProvider;

  public SwitchingProvider<MissionViewModel> missionProvider;

  public SwitchingProvider<RecommendationAppsViewModel> recommendationAppsProvider;

  public SwitchingProvider<RecommendationVideosViewModel> recommendationVideosProvider;

  public SwitchingProvider<SplashScreenViewModel> splashScreenProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    // Ids 0 to 8 must match the case labels in SwitchingProvider.get. A mismatched id would build
    // the wrong view model or reach the AssertionError.
    this.downloadedVideosProvider = new SwitchingProvider<>(singletonComponent, this, 0);
    this.homeProvider = new SwitchingProvider<>(singletonComponent, this, 1);
    this.iapProvider = new SwitchingProvider<>(singletonComponent, this, 2);
    this.mainProvider = new SwitchingProvider<>(singletonComponent, this, 3);
    this.menuProvider = new SwitchingProvider<>(singletonComponent, this, 4);
    this.missionProvider = new SwitchingProvider<>(singletonComponent, this, 5);
    this.recommendationAppsProvider = new SwitchingProvider<>(singletonComponent, this, 6);
    this.recommendationVideosProvider = new SwitchingProvider<>(singletonComponent, this, 7);
    this.splashScreenProvider = new SwitchingProvider<>(singletonComponent, this, 8);
  }

  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // Keys are fully qualified class names, which Hilt's factory looks up when a view model is
    // requested. The raw Provider casts let the typed providers sit in a Provider<ViewModel> map.
    // A new map is built on every call but holds the same provider instances. A duplicated key
    // would make Guava's build throw.
    return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(9).put("com.video.downloader.snapx.ui.download.DownloadedVideosViewModel", ((Provider) downloadedVideosProvider)).put("com.video.downloader.snapx.ui.home.HomeViewModel", ((Provider) homeProvider)).put("com.video.downloader.snapx.ui.dialog.iap.IapViewModel", ((Provider) iapProvider)).put("com.video.downloader.snapx.ui.MainViewModel", ((Provider) mainProvider)).put("com.video.downloader.snapx.ui.menu.MenuViewModel", ((Provider) menuProvider)).put("com.video.downloader.snapx.mission.MissionViewModel", ((Provider) missionProvider)).put("com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel", ((Provider) recommendationAppsProvider)).put("com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel", ((Provider) recommendationVideosProvider)).put("com.video.downloader.snapx.ui.splash.SplashScreenViewModel", ((Provider) splashScreenProvider)).build();
  }

  /**
   * Defers construction until get is called. Each call builds a new instance of the type chosen by
   * id and caches nothing, so two calls give two separate view models.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonComponent;

    public final ViewModelComponentImpl viewModelComponent;

    /**
     * Selects the branch in get; the valid values are 0 to 8.
     */
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponent,
        ViewModelComponentImpl viewModelComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Example: homeProvider was created with id 1, so its get lands on case 1 and returns a new
      // HomeViewModel.
      switch (id) {
        case 0: // com.video.downloader.snapx.ui.download.DownloadedVideosViewModel 
        // Each of the three use cases gets its own DownloadDataSource and DispatcherProvider. All
        // three data sources read the same singleton component for their API service, DAO and
        // remote config.
        return (T) new DownloadedVideosViewModel(new GetDownloadedMediasUseCase(viewModelComponent.createRepository(), new DispatcherProvider()), new DeleteDownloadedMediaUseCase(viewModelComponent.createRepository(), new DispatcherProvider()), new DeleteAllMediasUseCase(viewModelComponent.createRepository(), new DispatcherProvider()), singletonComponent.remoteConfig.get());

        // Arguments follow HomeViewModel's constructor order. Seven of them call createRepository,
        // so each HomeViewModel causes seven DownloadDataSource objects to be made.
        // DownloadMediaStore reaches the context through viewModelComponent.singletonComponent,
        // which is the same object as singletonComponent.
        case 1: // com.video.downloader.snapx.ui.home.HomeViewModel 
        // Context, FileNameGenerator and MediaSaver are built again for each argument that needs them
        // rather than reused.
        return (T) new HomeViewModel(new UrlParser(), new MediaInfoSource(new MediaMapper(), viewModelComponent.createRepository(), new DispatcherProvider()), new DownloadMediasUseCase(viewModelComponent.createRepository(), new FileNameGenerator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule)), new MediaSaver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule)), new DispatcherProvider()), new DownloadRepository(viewModelComponent.createRepository(), new FileNameGenerator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule)), new DispatcherProvider()), new SaveMediaToLocalDbUseCase(viewModelComponent.createRepository(), new DispatcherProvider()), new GetDownloadedMediaByUrlUseCase(viewModelComponent.createRepository(), new DispatcherProvider()), new DownloadMediaStore(new MediaSaver(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.appModule)), new DispatcherProvider()), new RecommendedAppsUseCase(viewModelComponent.createRepository(), new DispatcherProvider()), new RecommendedVideosUseCase(viewModelComponent.createRepository(), new DispatcherProvider()), singletonComponent.dataStore.get(), singletonComponent.remoteConfig.get());

        case 2: // com.video.downloader.snapx.ui.dialog.iap.IapViewModel 
        // Takes the purchase repository, data store and remote config from the singleton
        // component, plus a package lookup use case built fresh on every call.
        return (T) new IapViewModel(singletonComponent.purchaseRepository.get(), new GetPackagesUseCase(viewModelComponent.createRepository(), new DispatcherProvider()), singletonComponent.dataStore.get(), singletonComponent.remoteConfig.get());

        case 3: // com.video.downloader.snapx.ui.MainViewModel 
        // UpdateRepository takes the DispatcherProvider before the data source, the reverse of the
        // use cases' argument order.
        return (T) new MainViewModel(new UpdateRepository(new DispatcherProvider(), viewModelComponent.createRepository()), singletonComponent.dataStore.get());

        case 4: // com.video.downloader.snapx.ui.menu.MenuViewModel 
        // Wired like case 3, but this view model gets its own UpdateRepository and
        // DownloadDataSource.
        return (T) new MenuViewModel(new UpdateRepository(new DispatcherProvider(), viewModelComponent.createRepository()), singletonComponent.dataStore.get());

        case 5: // com.video.downloader.snapx.mission.MissionViewModel 
        // Needs no DownloadDataSource; referral data comes through the singleton's referrer
        // service.
        return (T) new MissionViewModel(singletonComponent.dataStore.get(), new ReferrerRepository(singletonComponent.referrerService.get(), new DispatcherProvider()));

        case 6: // com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsViewModel 
        // This use case class is also passed to HomeViewModel, but this is a separate instance
        // with its own data source.
        return (T) new RecommendationAppsViewModel(new RecommendedAppsUseCase(viewModelComponent.createRepository(), new DispatcherProvider()));

        case 7: // com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosViewModel 
        return (T) new RecommendationVideosViewModel(new RecommendedVideosUseCase(viewModelComponent.createRepository(), new DispatcherProvider()));

        case 8: // com.video.downloader.snapx.ui.splash.SplashScreenViewModel 
        // Only this case uses the open-app ads controller. MediaParser takes the app context and
        // the DAO directly instead of a DownloadDataSource.
        return (T) new SplashScreenViewModel(new ReferrerRepository(singletonComponent.referrerService.get(), new DispatcherProvider()), singletonComponent.openAppAdsController.get(), singletonComponent.dataStore.get(), singletonComponent.remoteConfig.get(), new MediaParser(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.appModule), new DispatcherProvider(), SingletonComponentImpl.provideDao(viewModelComponent.singletonComponent)));

        // Reached only for an id outside 0 to 8; the id becomes the assertion message.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Makes a new DownloadDataSource on every call from the singleton's API service, DAO and remote
   * config. Each call site passes its result to exactly one constructor.
   */
  public final DownloadDataSource createRepository() {
    return new DownloadDataSource(singletonComponent.appApiService.get(), SingletonComponentImpl.provideDao(singletonComponent), singletonComponent.remoteConfig.get());
  }
}
