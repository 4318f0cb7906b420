/*
 * Immutable configuration holding a read-only service-info list taken from a mutable builder;
 * Entry freezes a string pair from its own builder in the same way.
 */
package billing;

import playbilling.ReadOnlyList;

public final class BillingClientConfig {

  public final ReadOnlyList serviceInfo;

  public BillingClientConfig(ConfigBuilder builder) {
    this.serviceInfo = builder.serviceInfo;
  }

  public static final class Entry {
    public final String first;
    public final String second;

    public Entry(Builder builder) {
      this.first = builder.first;
      this.second = builder.second;
    }

    public static final class Builder {
      public String first;
      public String second;
    }
  }

  public static final class ConfigBuilder {
    public ReadOnlyList serviceInfo;
  }
}
