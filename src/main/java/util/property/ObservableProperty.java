/*
 * Property delegate that holds a value and notifies its subclass after each write. getValue
 * returns the stored value. setValue stores the new one, cast without a check to V, and then calls
 * onValueChanged with the property metadata.
 */
package util.property;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.signals.Checks;
import reflection.PropertyMeta;

public abstract class ObservableProperty<V extends Object> implements PropertyDelegate<Object, V> {
    @Override
    public final V getValue(@Nullable Object thisRef, @NotNull PropertyMeta<?> property) {
        Checks.checkParam(property, "property");
        return value;
    }

    @Override
    public final void setValue(@NotNull PropertyMeta property, Object newValue) {
        Checks.checkParam(property, "property");
        value = (V) newValue;
        onValueChanged(property);
    }

    /**
     * Called after the value is stored, so the subclass reads the new value here.
     */
    public abstract void onValueChanged(@NotNull PropertyMeta<?> property);

    public ObservableProperty(V value) {
        this.value = value;
    }

    public V value;
}
