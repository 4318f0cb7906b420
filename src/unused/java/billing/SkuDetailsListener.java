/*
 * Deprecated empty marker; LifecycleRunnable casts instances to a SKU-details response listener.
 */
package billing;

@Deprecated
public interface SkuDetailsListener {
}
