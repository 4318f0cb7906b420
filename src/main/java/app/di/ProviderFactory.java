package app.di;

/**
 * Builds a singleton SwitchingProvider for one id and wraps it with DoubleCheck.provider.
 */
public final class ProviderFactory {
  public static javax.inject.Provider createSwitchingProvider(SingletonComponentImpl singletonComponent,
      int id) {
    // The id must match a case in SingletonComponentImpl.SwitchingProvider.get, or get throws
    // AssertionError.
    return dagger.internal.DoubleCheck.provider(new SingletonComponentImpl.SwitchingProvider<>(singletonComponent, id));
  }
}
