package util.property;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.reflect.KProperty;

/**
 * Read and write access for a delegated property.
 */
public interface PropertyDelegate<T, V extends Object> {
   V getValue(@Nullable T thisRef, @NotNull KProperty<?> property);

   void setValue(@NotNull KProperty property, Object value);
}
