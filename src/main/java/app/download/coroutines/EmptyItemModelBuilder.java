package app.download.coroutines;

/** Builder steps for the empty-list placeholder; each returns the builder, so calls can be chained. */
public interface EmptyItemModelBuilder {
    /**
     * Sets the placeholder's fixed item id and returns this builder, so further steps can follow
     * in one chain.
     */
    EmptyItemModelBuilder withEmptyItemId();
}
