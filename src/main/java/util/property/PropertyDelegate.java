package util.property;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.reflect.Property;

/**
 * Read and write access for a delegated property.
 */
public interface PropertyDelegate<T, V extends Object> {
   V getValue(@Nullable T thisRef, @NotNull Property<?> property);

   void setValue(@NotNull Property property, Object value);
}
