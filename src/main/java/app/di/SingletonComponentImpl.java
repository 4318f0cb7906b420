/*
 * Holds the application-wide object graph: initialize gives each field a DoubleCheck-wrapped
 * SwitchingProvider with a numeric id, and SwitchingProvider.get picks by that id which object to
 * build. Because of that wrapping, each object is built at most once, on its first get, and later
 * gets return it. Cases call other fields' get to obtain their dependencies, so the HTTP client,
 * Retrofit, database and converters are built lazily in dependency order. The component also fills
 * the application object and creates retained-activity builders for lower components.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;


import app.ads.InterstitialAdManager;
import app.ads.OpenAppAdsHolder;
import app.ads.RewardedAdManager;
import app.api.AppApiService;
import app.api.ReferrerService;
import app.config.RemoteConfig;
import app.converters.MediaItemsConverters;
import app.converters.MediaPathsConverters;
import app.converters.MediaSourceConverters;
import app.converters.VideoQualityItemsConverters;
import app.ui.DispatcherProvider;
import app.datastore.SnaptikDataStore;
import app.dao.MediaDao;
import app.mission.ReferrerManager;
import app.repository.PurchaseRepository;
import app.repository.ReferrerRepository;
import app.startup.KronosClockManager;
import app.startup.RemoteConfigInitializer;
import api.signing.HeaderInterceptor;
import api.signing.JwtInterceptor;

import androidx.room.Room;
import com.google.gson.Gson;
import com.lyft.kronos.AndroidClockFactory;
import com.lyft.kronos.KronosClock;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.SnaptikApplication;
import com.video.downloader.snapx.ads.OpenAppAdsController;
import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase;
import com.video.downloader.snapx.iap.BillingClientLifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;





public final class SingletonComponentImpl extends BaseSnapActivityComponent {
  /**
   * Every case that needs a Context obtains the application context from this module through
   * ApplicationContextModule_ProvideContextFactory.
   */
  public final ApplicationContextModule appModule;

  public final SingletonComponentImpl self = this;

  /**
   * Assigned in initialize and public so that activity and fragment components can read the
   * providers directly.
   */
  public Provider<Gson> gson;

  public Provider<RemoteConfig> remoteConfig;

  public Provider<SnaptikDataStore> dataStore;

  public Provider<OpenAppAdsController> openAppAdsController;

  public Provider<OpenAppAdsHolder> openAppAdsHolder;

  public Provider<KronosClock> clock;

  public Provider<OkHttpClient> okHttpClient;

  public Provider<GsonConverterFactory> gsonConverterFactory;

  public Provider<Retrofit> retrofit;

  public Provider<ReferrerService> referrerService;

  public Provider<BillingClientLifecycle> billingClientLifecycle;

  public Provider<InterstitialAdManager> interstitialAdManager;

  public Provider<CopiedUrlController> copiedUrlController;

  public Provider<RewardedAdManager> rewardedAdManager;

  public Provider<AppApiService> appApiService;

  public Provider<MediaItemsConverters> mediaItemsConverter;

  public Provider<MediaSourceConverters> mediaSourceConverter;

  public Provider<VideoQualityItemsConverters> videoQualityItemsConverter;

  public Provider<MediaPathsConverters> mediaPathsConverter;

  public Provider<SnaptikRoomDatabase> database;

  public Provider<PurchaseRepository> purchaseRepository;

  public SingletonComponentImpl(ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;

    // Must run in the constructor before any get; providers read each other's fields only when get
    // is called, so the assignment order inside initialize does not matter.
    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Ids do not follow field order (gson is 1, remoteConfig is 0); each id must match the case in
    // SwitchingProvider.get that builds the field's type, or the unchecked cast hands back the
    // wrong object and the caller fails with ClassCastException.
    this.gson = ProviderFactory.createSwitchingProvider(self, 1);
    this.remoteConfig = ProviderFactory.createSwitchingProvider(self, 0);
    this.dataStore = ProviderFactory.createSwitchingProvider(self, 4);
    this.openAppAdsController = ProviderFactory.createSwitchingProvider(self, 3);
    this.openAppAdsHolder = ProviderFactory.createSwitchingProvider(self, 2);
    this.clock = ProviderFactory.createSwitchingProvider(self, 8);
    this.okHttpClient = ProviderFactory.createSwitchingProvider(self, 7);
    this.gsonConverterFactory = ProviderFactory.createSwitchingProvider(self, 10);
    this.retrofit = ProviderFactory.createSwitchingProvider(self, 6);
    this.referrerService = ProviderFactory.createSwitchingProvider(self, 5);
    this.billingClientLifecycle = ProviderFactory.createSwitchingProvider(self, 11);
    this.interstitialAdManager = ProviderFactory.createSwitchingProvider(self, 12);
    this.copiedUrlController = ProviderFactory.createSwitchingProvider(self, 13);
    this.rewardedAdManager = ProviderFactory.createSwitchingProvider(self, 14);
    this.appApiService = ProviderFactory.createSwitchingProvider(self, 15);
    this.mediaItemsConverter = ProviderFactory.createSwitchingProvider(self, 17);
    this.mediaSourceConverter = ProviderFactory.createSwitchingProvider(self, 18);
    this.videoQualityItemsConverter = ProviderFactory.createSwitchingProvider(self, 19);
    this.mediaPathsConverter = ProviderFactory.createSwitchingProvider(self, 20);
    // A get on database first builds the four converters through the providers above, and three of
    // them in turn build gson.
    this.database = ProviderFactory.createSwitchingProvider(self, 16);
    this.purchaseRepository = ProviderFactory.createSwitchingProvider(self, 21);
  }

  @Override
  public void injectApplication(SnaptikApplication snaptikApplication) {
    injectSnaptikApplication(snaptikApplication);
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder bound to this component, so every retained-activity
    // component shares these singletons.
    return new ActivityRetainedComponentBuilderImpl(self);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * The worker factories (merged analytics lambdas, no WorkManager behind them) are not set.
   */
  private SnaptikApplication injectSnaptikApplication(SnaptikApplication instance) {
    // The initializer, referrer manager, repository and clock manager are built directly and live
    // only in the application instance; only their inputs come from cached providers, and the
    // repository gets its own new DispatcherProvider.
    instance.remoteConfigInitializer = new RemoteConfigInitializer(remoteConfig.get());
    instance.openAppAdsHolder = openAppAdsHolder.get();
    instance.referrerManager = new ReferrerManager(new ReferrerRepository(referrerService.get(), new DispatcherProvider()), dataStore.get());
    instance.kronosClockManager = new KronosClockManager(clock.get());
    return instance;
  }

  /**
   * Builds the database on first use and returns its media DAO; Objects.requireNonNull throws
   * NullPointerException with the given message if mediaDao returns null.
   */
  public static MediaDao provideDao(SingletonComponentImpl singletonComponentImpl) {
    SnaptikRoomDatabase database = singletonComponentImpl.database.get();
    MediaDao dao = database.mediaDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  /**
   * A single provider class serves every binding: the id picks the case in get, and the
   * back-reference lets a case reach other providers. A bare instance builds a new object on every
   * get; caching comes only from the DoubleCheck wrapper applied in ProviderFactory.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl singletonComponent;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies resolve recursively on demand. Example: retrofit.get() (id 6) calls
      // okHttpClient.get() (id 7), which calls clock.get() (id 8), then gsonConverterFactory.get()
      // (id 10), which calls gson.get() (id 1).
      switch (id) {
        case 0:
        return (T) new RemoteConfig(singletonComponent.gson.get());

        case 1:
        return (T) new Gson();

        case 2:
        return (T) new OpenAppAdsHolder(singletonComponent.openAppAdsController.get());

        case 3:
        return (T) new OpenAppAdsController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.dataStore.get(), singletonComponent.remoteConfig.get(), singletonComponent.remoteConfig.get());

        case 4:
        return (T) new SnaptikDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));

        case 5: {
          Retrofit retrofit = singletonComponent.retrofit.get();
          // Retrofit.create returns a proxy implementing the service interface; ids 5 and 15 use
          // the same cached Retrofit, so both services share the base URL, client and converter.
          return (T) retrofit.create(ReferrerService.class);
        }

        case 6: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
          // The base URL is read from a string resource at first use; Retrofit.Builder.baseUrl
          // throws IllegalArgumentException for an invalid URL or one whose path does not end in a
          // slash.
          String baseUrl = context.getString(R.string.video_info_endpoint);
          return (T) new Retrofit.Builder().baseUrl(baseUrl).client(singletonComponent.okHttpClient.get())
              .addConverterFactory(singletonComponent.gsonConverterFactory.get()).build();
        }

        case 7: {
          // JwtInterceptor takes the cached clock, so building the HTTP client also builds the
          // clock if it does not yet exist.
          HeaderInterceptor headerInterceptor = new HeaderInterceptor();
          KronosClock clock = singletonComponent.clock.get();
          JwtInterceptor jwtInterceptor = new JwtInterceptor(clock);
          HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
          loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
          // Interceptors are added in order; headers and the JWT step come before logging, so it
          // observes the modified request.
          return (T) new OkHttpClient.Builder().addInterceptor(headerInterceptor).addInterceptor(jwtInterceptor)
              .addInterceptor(loggingInterceptor).build();
        }

        case 8: {
          // The application context is used both to create the clock and to read the host
          // resource, so the clock is tied to no activity.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
          // The NTP host is a setting (string resource ntp_host), with a short timeout.
          return (T) AndroidClockFactory.createKronosClock(context, null,
              Collections.singletonList(context.getString(R.string.ntp_host)), 200L, 60_000L, 60_000L, 5_000L);
        }

        case 10:
        // The converter shares the same Gson instance as RemoteConfig and the three converters
        // that take Gson.
        return (T) GsonConverterFactory.create(singletonComponent.gson.get());

        case 11:
        // Gets a new DispatcherProvider; PurchaseRepository (id 21) wraps this same cached billing
        // instance.
        return (T) new BillingClientLifecycle(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.remoteConfig.get(), new DispatcherProvider());

        case 12:
        return (T) new InterstitialAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.dataStore.get(), singletonComponent.remoteConfig.get());

        case 13:
        // Cached, so every activity and fragment given a copiedUrlController receives this one
        // instance.
        return (T) new CopiedUrlController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));

        case 14:
        return (T) new RewardedAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.dataStore.get(), singletonComponent.remoteConfig.get());

        case 15: {
          Retrofit retrofit = singletonComponent.retrofit.get();
          return (T) retrofit.create(AppApiService.class);
        }

        case 16: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule);
          MediaItemsConverters mediaItemsConverters = singletonComponent.mediaItemsConverter.get();
          MediaSourceConverters mediaSourceConverters = singletonComponent.mediaSourceConverter.get();
          VideoQualityItemsConverters videoQualityItemsConverters = singletonComponent.videoQualityItemsConverter.get();
          MediaPathsConverters mediaPathsConverters = singletonComponent.mediaPathsConverter.get();
          // The fixed name selects the database file, so the database built here always uses the
          // same file.
          androidx.room.RoomDatabase.Builder<SnaptikRoomDatabase> builder = Room.databaseBuilder(context, SnaptikRoomDatabase.class, "snaptik.db");
          // All four converters must be registered before build() is called, because they are built
          // first through their own providers.
          builder.addTypeConverter(mediaItemsConverters);
          builder.addTypeConverter(mediaSourceConverters);
          builder.addTypeConverter(videoQualityItemsConverters);
          builder.addTypeConverter(mediaPathsConverters);
          // When the schema version changes and no migration is supplied, Room drops and recreates
          // the tables, losing stored rows, instead of throwing.
          builder.fallbackToDestructiveMigration();
          // Main-thread queries are allowed only while a debugger is attached.
          if (Debug.isDebuggerConnected()) {
            builder.allowMainThreadQueries();
          }
          // Built once per component because the provider caches it, so the app works with one
          // database object.
          return (T) builder.build();
        }

        case 17:
        // Three of the four converters take the shared Gson; MediaSourceConverters takes nothing.
        return (T) new MediaItemsConverters(singletonComponent.gson.get());

        case 18:
        return (T) new MediaSourceConverters();

        case 19:
        return (T) new VideoQualityItemsConverters(singletonComponent.gson.get());

        case 20:
        return (T) new MediaPathsConverters(singletonComponent.gson.get());

        case 21:
        return (T) new PurchaseRepository(singletonComponent.billingClientLifecycle.get());

        // An id with no case, for example 9, throws AssertionError carrying the id; every id
        // passed by initialize has a case.
        default: throw new AssertionError(id);
      }
    }
  }
}
