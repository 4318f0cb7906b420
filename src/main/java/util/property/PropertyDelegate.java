/*
 * Read/write delegate contract: getValue returns a property's value for an owner, and setValue
 * replaces it.
 */
package util.property;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reflection.PropertyMeta;

public interface PropertyDelegate<T, V extends Object> {
   V getValue(@Nullable T thisRef, @NotNull PropertyMeta<?> property);

   void setValue(@NotNull PropertyMeta property, Object value);
}
