package app.iap.coroutines;

/**
 * The component returned by b() is cast to this type. inject() runs once per fragment instance.
 */
public interface FragmentInjector
{
    void inject();
}
