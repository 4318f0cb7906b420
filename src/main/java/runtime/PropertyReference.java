package runtime;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import reflection.PropertyMeta;

/** The compiled reference to a delegated var (Kotlin's MutablePropertyReference1Impl), as a PropertyMeta. */
public class PropertyReference extends MutablePropertyReference1Impl implements PropertyMeta {
    public PropertyReference(Class<?> owner, String name, String signature) {
        // The trailing 0 is the flags argument. Owner, name and signature identify the property.
        super(owner, name, signature, 0);
    }
}
