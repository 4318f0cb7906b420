package app.ui.download;

/** Builder steps for the qualities header; each returns the builder, so calls can be chained. */
public interface VideoQualityHeaderItemModelBuilder {
    /**
     * A fixed id. Epoxy tells rows apart by id, so one header per build.
     */
    VideoQualityHeaderItemModelBuilder setDefaultId();
}
