/*
 * Contract the component from generatedComponent is cast to so HiltFragment can trigger injection.
 */
package app.mission;

public interface Injectable {

    void inject();
}
