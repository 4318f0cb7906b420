/*
 * Builds two kinds of NamedContext registrations. One wraps a fixed name and value pair; the other
 * computes its value from a Context the container supplies, through a NameResolver, when the
 * instance is created.
 */
package app.registry;

import android.content.Context;

import components.ConstantFactory;
import components.Registration;
import components.Requirement;

public final class  ComponentFactory {
    public static Registration<?> createNameComponent(String name, String value){
        final NameValue nameValue = new NameValue(name,value);
        final Registration.Builder builder = Registration.builder(NamedContext.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(nameValue);
        return builder.build();
    }
    public static Registration<?> createContextComponent(String name, NameResolver<Context> resolver){
        final Registration.Builder builder = Registration.builder(NamedContext.class);
        builder.type = 1;
        // Declares Context as a dependency so NamedContextProvider can fetch it from the
        // container.
        builder.add(new Requirement(Context.class, 1, 0));
        builder.factory = new NamedContextProvider(name,resolver);
        return builder.build();
    }
    public interface NameResolver<T> {
        String resolve(T context);
    }
}
