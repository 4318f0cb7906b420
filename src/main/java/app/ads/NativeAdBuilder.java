/*
 * Chainable setters for a native ad model's wrapper and id.
 */
package app.ads;

public interface NativeAdBuilder {
    NativeAdBuilder nativeAdWrapper(final NativeAdWrapper wrapper);

    NativeAdBuilder id(final CharSequence key);
}
