/*
 * Wires the signals pipeline together from an AppComponent and a RequestModule, building every
 * helper once in the constructor. The constructor creates clock, HTTP, cache, token, retry and URL
 * helpers. It then registers four stage providers in an ordered map keyed by SignalStage and hands
 * that map to a signals task factory. The task provider goes into a provider list and source set,
 * from which the result provider is built. Construction order matters, because later objects take
 * earlier ones as arguments.
 */
package app.signals;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import check.Checks;
import collect.MapSizing;
import factory.BuildUrlSource;
import factory.ClientFactoryHolder;
import factory.CommonFactoryHolder;
import factory.GmsSignalsSource;
import factory.HttpSource;
import factory.PingSupplierHolder;
import factory.PreProcessSource;
import factory.TokenFactoryHolder;

public final class SignalsModule {
    public final ValueProvider buildUrlProvider;
    public final DeviceInfoModule deviceInfoProvider;
    public final AppComponent options;
    public final RequestModule appContext;
    public final ValueProvider gmsSignalsProvider;

    public final ValueProvider httpProvider;
    public final PayloadBuilder payloadBuilder;

    public final ValueProvider preProcessProvider;

    public final CacheStore cacheStore;

    public final ValueProvider signalsProvider;

    public final ValueProvider signalsTaskProvider;
    public final ValueProvider resultProvider;

    public final HttpClient httpClient;
    public final ProviderMap providerMap;
    public final NetworkProbe networkProbe;

    public final TokenProvider tokenProvider;
    public final RequestSender requestSender;
    public final RequestWriter requestWriter;
    public final UrlBuilder urlBuilder;
    public final ClockModule clock;

    public final PingFactory pingFactory;
    public final RetryPolicy retryPolicy;
    public final ProviderList providerList;
    public final ResponseParser responseParser;
    public final SignalSources providerSet;

    public SignalsModule(AppComponent options, RequestModule appContext) {
        this.options = options;
        this.appContext = appContext;
        // Depends only on options, so it can be built before any other helper.
        signalsProvider = Singletons.wrap(new SignalsServiceFactory(options.serviceProvider, 2));

        this.pingFactory = new PingFactory(appContext);
        // The shared ping supplier is fetched here because requestSender takes it below.
        PingSupplier pingSupplier = PingSupplierHolder.INSTANCE;
        // Needs pingFactory, which is why that is created on the line before.
        this.urlBuilder = new UrlBuilder(options.taskExecutor, options.settingsProvider, pingFactory);

        // The one clock is shared by httpClient, requestSender, payloadBuilder, tokenProvider and
        // retryPolicy, so it must exist before all of them.
        this.clock = new ClockModule(appContext);
        HttpClient clientProvider = new HttpClient(ClientFactoryHolder.INSTANCE, options.taskExecutor, this.clock, CommonFactoryHolder.INSTANCE, 2);
        this.httpClient = clientProvider;

        this.requestSender = new RequestSender(pingSupplier, pingFactory, options.taskExecutor, options.stateProvider,
                options.settingsProvider, CommonFactoryHolder.INSTANCE, this.clock, 1);
        this.cacheStore = new CacheStore(androidx.fragment.app.v0_2.D, CommonFactoryHolder.INSTANCE, options.taskExecutor, 2);

        this.payloadBuilder = new PayloadBuilder(this.clock);

        RequestWriter writer3 = new RequestWriter(WriterFactoryHolder.INSTANCE, options.settingsProvider, options.taskExecutor, 3);
        this.requestWriter = writer3;

        this.responseParser = new ResponseParser(CommonFactoryHolder.INSTANCE, 1);

        // Must precede tokenProvider, which takes it as an argument.
        this.deviceInfoProvider = new DeviceInfoModule(appContext);
        this.tokenProvider = new TokenProvider(options.stateProvider,
                this.deviceInfoProvider, TokenFactoryHolder.INSTANCE, CommonFactoryHolder.INSTANCE, this.clock,
                options.settingsProvider, 0);

        this.retryPolicy = new RetryPolicy(this.clock,
                RetryFactoryHolder.INSTANCE, options.stateProvider, options.settingsProvider,
                CommonFactoryHolder.INSTANCE, 1);

        // Created before signalsTaskProvider, which receives it.
        this.networkProbe = new NetworkProbe(appContext);
        this.gmsSignalsProvider = Singletons.wrap(GmsSignalsSource.INSTANCE);
        this.buildUrlProvider = Singletons.wrap(BuildUrlSource.INSTANCE);
        this.httpProvider = Singletons.wrap(HttpSource.INSTANCE);
        this.preProcessProvider = Singletons.wrap(PreProcessSource.INSTANCE);

        int mapSizeHint = ProviderMap.SIZE_HINT;
        ValueProvider gms = gmsSignalsProvider;
        ValueProvider buildUrl = buildUrlProvider;
        ValueProvider http = httpProvider;
        ValueProvider preProcess = preProcessProvider;
        // Sized through MapSizing for the four stage entries; LinkedHashMap keeps insertion order:
        // GMS signals, build URL, HTTP, then pre-process.
        LinkedHashMap map = new LinkedHashMap(MapSizing.capacity(4));
        // Each requireNonNull throws NullPointerException with the message "provider" before a
        // null can be stored in the map.
        Objects.requireNonNull(gms, "provider");
        map.put(SignalStage.GMS_SIGNALS, gms);
        Objects.requireNonNull(buildUrl, "provider");
        map.put(SignalStage.BUILD_URL, buildUrl);
        Objects.requireNonNull(http, "provider");
        map.put(SignalStage.HTTP, http);
        Objects.requireNonNull(preProcess, "provider");
        map.put(SignalStage.PRE_PROCESS, preProcess);
        this.providerMap = new ProviderMap(map);

        // Built only after providerMap is complete, since the factory takes the finished map.
        this.signalsTaskProvider = Singletons.wrap(new SignalsTaskFactory(this.networkProbe,
                options.taskExecutor, this.providerMap));

        int listSizeHint = ProviderList.SIZE_HINT;
        List emptyList = Collections.emptyList();
        List<ValueProvider> sources = new ArrayList<ValueProvider>(1);
        sources.add(this.signalsTaskProvider);
        // ProviderList receives an empty list and a one-element list holding the signals task
        // provider.
        this.providerList = new ProviderList(emptyList, sources);
        this.providerSet = new SignalSources(this.providerList);

        // Built last because it needs providerSet, which depends on every stage above.
        this.resultProvider = Singletons.wrap(new ResultFactory(CommonFactoryHolder.INSTANCE,
                options.settingsProvider,
                this.providerSet, 1));
    }

    /**
     * Pairs the default task queue with a string read from the request extras; both go through
     * Checks.checkNotNull before DeviceInfo is built.
     */
    public final DeviceInfo getDeviceInfo() {
        TaskQueue queue = TaskQueues.DEFAULT;
        Checks.checkNotNull(queue);
        String extra = this.appContext.params.extras.getString("");
        Checks.checkNotNull(extra);
        PackageInfo packageInfo = this.appContext.params.packageInfo;
        return new DeviceInfo(queue, extra);
    }

    /**
     * Pairs the default task queue with the request's entry list after both go through
     * Checks.checkNotNull.
     */
    public final PackageListInfo getPackageInfo() {
        TaskQueue queue = TaskQueues.DEFAULT;
        Checks.checkNotNull(queue);
        List entries = this.appContext.params.entries;
        Checks.checkNotNull(entries);
        return new PackageListInfo(queue, entries);
    }

    public final SignalSource getSignalProvider() {
        // The cast throws ClassCastException if the result provider yields anything other than a
        // SignalSource.
        return (SignalSource) this.resultProvider.get();
    }

    public final SignalsService getSignalsService() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // SignalsService.
        return (SignalsService) this.signalsProvider.get();
    }
}
