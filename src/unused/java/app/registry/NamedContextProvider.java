/*
 * Instance factory that, when the container asks for it, fetches the Context, passes it to the
 * resolver and pairs the result with the fixed name in a NameValue.
 */
package app.registry;

import android.content.Context;

import components.Container;
import components.InstanceFactory;
import components.ScopedContainer;

public final class NamedContextProvider implements InstanceFactory {
   public final String name;
   public final ComponentFactory.NameResolver resolver;

   public NamedContextProvider(String name, ComponentFactory.NameResolver resolver) {
      this.name = name;
      this.resolver = resolver;
   }

   @Override
   public final Object create(Container container) {
      // The container is cast to ScopedContainer to read the Context; a container of another type
      // fails here with ClassCastException.
      return new NameValue(this.name, this.resolver.resolve((Context)((ScopedContainer)container).get(Context.class)));
   }
}
