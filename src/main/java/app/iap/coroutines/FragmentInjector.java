package app.iap.coroutines;

/**
 * The component returned by generatedComponent() is cast to this type. inject() runs once per fragment instance.
 */
public interface FragmentInjector
{
    void inject();
}
