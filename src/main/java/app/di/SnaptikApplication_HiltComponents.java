package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Entry to the hand-written component graph: the builder takes the application context module and
 * builds the singleton component.
 */
public final class SnaptikApplication_HiltComponents {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    /**
     * build() passes this field as it stands, so skipping this call hands null to
     * SingletonComponentImpl.
     */
    public Builder applicationContextModule(ApplicationContextModule module) {
      this.applicationContextModule = module;
      return this;
    }

    public SingletonComponentImpl build() {
      return new SingletonComponentImpl(applicationContextModule);
    }
  }
}
