package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;

import androidx.lifecycle.f0_2;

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
import app.coroutines.DispatcherProvider;
import app.datastore.SnaptikDataStore;
import app.local.MediaDao;
import app.mission.ReferrerManager;
import app.repository.PurchaseRepository;
import app.repository.ReferrerRepository;
import app.startup.KronosClockManager;
import app.startup.RemoteConfigInitializer;
import api.signing.HeaderInterceptor;
import api.signing.JwtInterceptor;

import app.bridge.o1_2;
import app.bridge.p1_2;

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

import lh.b0_2;
import lh.t_2;
import lh.x;

import rb.i0_2;
import rb.u_2;

import w9.w5_2;

import wg.s_2;
import wg.w_2;

/**
 * App-wide component; each field is a provider whose id selects a case in SwitchingProvider.get.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  public final of.a_2 appModule;

  public final SingletonComponentImpl self = this;

  public rf.a_2<kd.i_2> gson;

  public rf.a_2<RemoteConfig> settingsRepository;

  public rf.a_2<SnaptikDataStore> dataStore;

  public rf.a_2<OpenAppAdsController> openAppAdsController;

  public rf.a_2<OpenAppAdsHolder> adsRepository;

  public rf.a_2<sd.c_2> clock;

  public rf.a_2<h6.a_2> chuckerInterceptor;

  public rf.a_2<w_2> okHttpClient;

  public rf.a_2<mh.a_2> gsonConverterFactory;

  public rf.a_2<b0_2> retrofit;

  public rf.a_2<ReferrerService> referrerService;

  public rf.a_2<BillingClientLifecycle> billingClientLifecycle;

  public rf.a_2<InterstitialAdManager> adsConfig;

  public rf.a_2<CopiedUrlController> copiedUrlController;

  public rf.a_2<RewardedAdManager> historyRepository;

  public rf.a_2<AppApiService> appApiService;

  public rf.a_2<MediaItemsConverters> mediaItemsConverter;

  public rf.a_2<MediaSourceConverters> mediaSourceConverter;

  public rf.a_2<VideoQualityItemsConverters> videoQualityItemsConverter;

  public rf.a_2<MediaPathsConverters> mediaPathsConverter;

  public rf.a_2<SnaptikRoomDatabase> database;

  public rf.a_2<PurchaseRepository> purchaseRepository;

  public SingletonComponentImpl(of.a_2 appModuleParam) {
    this.appModule = appModuleParam;

    // Runs in the constructor so every provider field is set before any get runs, because cases
    // read sibling fields lazily.
    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Assignment order is free since no get runs here, but each id must be unique and match its
    // field's type, or get throws ClassCastException.
    this.gson = ProviderFactory.createSwitchingProvider(self, 1);
    this.settingsRepository = ProviderFactory.createSwitchingProvider(self, 0);
    this.dataStore = ProviderFactory.createSwitchingProvider(self, 4);
    this.openAppAdsController = ProviderFactory.createSwitchingProvider(self, 3);
    this.adsRepository = ProviderFactory.createSwitchingProvider(self, 2);
    this.clock = ProviderFactory.createSwitchingProvider(self, 8);
    this.chuckerInterceptor = ProviderFactory.createSwitchingProvider(self, 9);
    this.okHttpClient = ProviderFactory.createSwitchingProvider(self, 7);
    this.gsonConverterFactory = ProviderFactory.createSwitchingProvider(self, 10);
    this.retrofit = ProviderFactory.createSwitchingProvider(self, 6);
    this.referrerService = ProviderFactory.createSwitchingProvider(self, 5);
    this.billingClientLifecycle = ProviderFactory.createSwitchingProvider(self, 11);
    this.adsConfig = ProviderFactory.createSwitchingProvider(self, 12);
    this.copiedUrlController = ProviderFactory.createSwitchingProvider(self, 13);
    this.historyRepository = ProviderFactory.createSwitchingProvider(self, 14);
    this.appApiService = ProviderFactory.createSwitchingProvider(self, 15);
    this.mediaItemsConverter = ProviderFactory.createSwitchingProvider(self, 17);
    this.mediaSourceConverter = ProviderFactory.createSwitchingProvider(self, 18);
    this.videoQualityItemsConverter = ProviderFactory.createSwitchingProvider(self, 19);
    this.mediaPathsConverter = ProviderFactory.createSwitchingProvider(self, 20);
    this.database = ProviderFactory.createSwitchingProvider(self, 16);
    this.purchaseRepository = ProviderFactory.createSwitchingProvider(self, 21);
  }

  @Override
  public void injectApplication(SnaptikApplication snaptikApplication) {
    injectSnaptikApplication(snaptikApplication);
  }

  @Override
  public mf.b_2 retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(self);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    int setConstant = u_2.E;
    return (Set<Boolean>) (Set) i0_2.L;
  }

  /**
   * The worker factories differ only by the argument 1 or 2 passed to w5_2.
   */
  private SnaptikApplication injectSnaptikApplication(SnaptikApplication instance) {
    instance.settingsRepository = new RemoteConfigInitializer(settingsRepository.get());
    instance.manager = new f0_2();
    instance.openAppAdsHolder = adsRepository.get();
    instance.workerFactory = new w5_2(2);
    instance.referrerManager = new ReferrerManager(new ReferrerRepository(referrerService.get(), new DispatcherProvider()), dataStore.get());
    instance.workManagerFactory = new w5_2(1);
    instance.kronosClockManager = new KronosClockManager(clock.get());
    return instance;
  }

  /**
   * Opens the database through its provider and rejects a null DAO instead of passing it on.
   */
  public static MediaDao provideDao(SingletonComponentImpl singletonComponentImpl) {
    SnaptikRoomDatabase database = singletonComponentImpl.database.get();
    MediaDao dao = database.mediaDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  /**
   * One class serves every binding; id picks the object to build, and a dependency is reached
   * through the component's own provider fields.
   */
  public static final class SwitchingProvider<T> implements rf.a_2<T> {
    public final SingletonComponentImpl singletonComponent;

    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // An unknown id ends in AssertionError, so a new field needs a new case.
      switch (id) {
        case 0:
        return (T) new RemoteConfig(singletonComponent.gson.get());

        case 1: {
          md.f_2 excluder = md.f_2.E;
          kd.u_2 longPolicy = kd.u_2.DEFAULT;
          kd.b_2 namingPolicy = kd.b_2.IDENTITY;
          HashMap typeAdapters = new HashMap<>();
          ArrayList factories = new ArrayList<>();
          ArrayList hierarchyFactories = new ArrayList<>();
          // Both lists are empty, so the capacity is 0 + 0 + 3 = 3 and allFactories stays empty
          // after the reversals.
          int size = factories.size();
          int capacity = hierarchyFactories.size() + size + 3;
          ArrayList allFactories = new ArrayList<>(capacity);
          allFactories.addAll(factories);
          Collections.reverse(allFactories);
          ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
          Collections.reverse(reversedHierarchyFactories);
          allFactories.addAll(reversedHierarchyFactories);
          return (T) new kd.i_2(excluder, namingPolicy, typeAdapters, true, longPolicy, factories, hierarchyFactories, allFactories);
        }

        case 2:
        return (T) new OpenAppAdsHolder(singletonComponent.openAppAdsController.get());

        case 3:
        // The settings provider is passed twice, filling two constructor parameters with the same
        // object.
        return (T) new OpenAppAdsController(of.b_2.a(singletonComponent.appModule), singletonComponent.dataStore.get(), singletonComponent.settingsRepository.get(), singletonComponent.settingsRepository.get());

        case 4:
        return (T) new SnaptikDataStore(of.b_2.a(singletonComponent.appModule));

        case 5: {
          b0_2 retrofit = singletonComponent.retrofit.get();
          // Builds the service from the shared Retrofit instance, so it uses the same client and
          // base URL as AppApiService.
          Object service = retrofit.b(ReferrerService.class);
          return (T) service;
        }

        case 6: {
          Context context = of.b_2.a(singletonComponent.appModule);
          w_2 client = singletonComponent.okHttpClient.get();
          mh.a_2 converterFactory = singletonComponent.gsonConverterFactory.get();
          x platform = x.c;
          ArrayList converterFactories = new ArrayList<>();
          ArrayList callAdapterFactories = new ArrayList<>();
          // The base URL is read from a string resource, so changing it needs no code change, but
          // it must keep its trailing slash.
          String baseUrl = context.getString(R.string.video_info_endpoint);
          Objects.requireNonNull(baseUrl, "baseUrl == null");
          s_2.a_2 urlBuilder = new s_2.a_2();
          urlBuilder.d(null, baseUrl);
          s_2 url = urlBuilder.a();
          List<String> pathSegments = url.g;
          // A trailing slash leaves an empty last path segment; for example, "/v1/" splits into
          // ["v1", ""] and passes, while "/v1" gives ["v1"] and throws.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(message);
          }
          converterFactories.add(converterFactory);
          Executor executor = platform.a();
          ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
          lh.j_2 defaultAdapterFactory = new lh.j_2(executor);
          // When platform.a is set, lh.e_2.a goes ahead of the executor-backed default adapter
          // factory.
          adapterFactories.addAll(platform.a ? Arrays.asList(new lh.c_2.a_2[]{lh.e_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
          // The capacity is one built-in factory, plus the Gson factory, plus one more when
          // platform.a is set: 3 with the flag, 2 without.
          int converterCapacity = converterFactories.size() + 1 + (platform.a ? 1 : 0);
          ArrayList allConverterFactories = new ArrayList<>(converterCapacity);
          // lh.a_2 goes first so it is consulted before the Gson converter.
          allConverterFactories.add(new lh.a_2());
          allConverterFactories.addAll(converterFactories);
          allConverterFactories.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
          // Both lists are wrapped as unmodifiable, so the built instance's factories cannot
          // change afterwards.
          List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
          List unmodifiableAdapterFactories = Collections.unmodifiableList(adapterFactories);
          return (T) new b0_2(client, url, unmodifiableConverterFactories, unmodifiableAdapterFactories, executor);
        }

        case 7: {
          HeaderInterceptor headerInterceptor = new HeaderInterceptor();
          sd.c_2 clock = singletonComponent.clock.get();
          JwtInterceptor jwtInterceptor = new JwtInterceptor(clock);
          h6.a_2 chuckerInterceptor = singletonComponent.chuckerInterceptor.get();
          // Its level field is then set directly to 1.
          ih.b_2 loggingInterceptor = new ih.b_2(null, 1, null);
          loggingInterceptor.b = 1;
          w_2.a_2 builder = new w_2.a_2();
          // Interceptors are added in order; headers and the JWT step come before logging and
          // Chucker, so those two observe the modified request.
          builder.c.add(headerInterceptor);
          builder.c.add(jwtInterceptor);
          builder.c.add(loggingInterceptor);
          builder.c.add(chuckerInterceptor);
          // All three builder fields get the same value from xg.c_2.b().
          builder.r = xg.c_2.b();
          builder.s = xg.c_2.b();
          builder.t = xg.c_2.b();
          return (T) new w_2(builder);
        }

        case 8: {
          Context context = of.b_2.a(singletonComponent.appModule);
          sd.b_2 ntpDefaults = sd.b_2.f;
          List<String> ntpHosts = sd.b_2.a;
          long requestTimeoutMs = sd.b_2.d;
          long minWaitTimeBetweenSyncMs = sd.b_2.c;
          long cacheExpirationMs = sd.b_2.b;
          long maxNtpResponseTimeMs = sd.b_2.e;
          a5.a_2 localClock = new a5.a_2();
          // The name and mode 0 select the private preferences file that backs the response cache.
          SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences",
              0);
          td.b_2 responseCache = new td.b_2(sharedPreferences);
          // Guards against passing a clock that already implements the sd.c_2 interface where a
          // plain local clock is required.
          if ((Object) localClock instanceof sd.c_2) {
            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
          }
          p1_2 dnsResolver = new p1_2();
          o1_2 datagramFactory = new o1_2();
          ud.d_2 sntpClient = new ud.d_2(localClock, dnsResolver, datagramFactory);
          ud.f_2 syncResponseCache = new ud.f_2(responseCache, localClock);
          // The null argument fills one parameter slot; the remaining timing values come from the
          // static defaults read above.
          ud.h_2 sntpService = new ud.h_2(sntpClient, localClock, syncResponseCache, null, ntpHosts, requestTimeoutMs, minWaitTimeBetweenSyncMs, cacheExpirationMs, maxNtpResponseTimeMs);
          return (T) new td.a_2(sntpService, localClock);
        }

        case 9:
        return (T) new h6.a_2(of.b_2.a(singletonComponent.appModule));

        case 10:
        return (T) new mh.a_2(singletonComponent.gson.get());

        case 11:
        return (T) new BillingClientLifecycle(of.b_2.a(singletonComponent.appModule), singletonComponent.settingsRepository.get(), new DispatcherProvider());

        case 12:
        return (T) new InterstitialAdManager(of.b_2.a(singletonComponent.appModule), singletonComponent.dataStore.get(), singletonComponent.settingsRepository.get());

        case 13:
        return (T) new CopiedUrlController(of.b_2.a(singletonComponent.appModule));

        case 14:
        return (T) new RewardedAdManager(of.b_2.a(singletonComponent.appModule), singletonComponent.dataStore.get(), singletonComponent.settingsRepository.get());

        case 15: {
          b0_2 retrofit = singletonComponent.retrofit.get();
          Object service = retrofit.b(AppApiService.class);
          return (T) service;
        }

        case 16: {
          Context context = of.b_2.a(singletonComponent.appModule);
          MediaItemsConverters mediaItemsConverters = singletonComponent.mediaItemsConverter.get();
          MediaSourceConverters mediaSourceConverters = singletonComponent.mediaSourceConverter.get();
          VideoQualityItemsConverters videoQualityItemsConverters = singletonComponent.videoQualityItemsConverter.get();
          MediaPathsConverters mediaPathsConverters = singletonComponent.mediaPathsConverter.get();
          i3.s_2.a_2 builder = i3.q_2.a(context, SnaptikRoomDatabase.class, "snaptik.db");
          // All four converters must be registered before c() is called, because they are built
          // first through their own providers.
          builder.b(mediaItemsConverters);
          builder.b(mediaSourceConverters);
          builder.b(videoQualityItemsConverters);
          builder.b(mediaPathsConverters);
          builder.j = false;
          builder.k = true;
          // Sets i only while a debugger is attached, so behaviour can differ between debug
          // sessions and normal runs.
          if (Debug.isDebuggerConnected()) {
            builder.i = true;
          }
          return (T) builder.c();
        }

        case 17:
        return (T) new MediaItemsConverters(singletonComponent.gson.get());

        case 18:
        return (T) new MediaSourceConverters();

        case 19:
        return (T) new VideoQualityItemsConverters(singletonComponent.gson.get());

        case 20:
        return (T) new MediaPathsConverters(singletonComponent.gson.get());

        case 21:
        // Depends on the billing provider, so it gets the same BillingClientLifecycle that
        // activities receive.
        return (T) new PurchaseRepository(singletonComponent.billingClientLifecycle.get());

        default: throw new AssertionError(id);
      }
    }
  }
}
