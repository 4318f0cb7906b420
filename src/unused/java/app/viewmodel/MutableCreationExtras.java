/*
 * Creation extras whose entry map starts with all entries of given extras, or of the empty
 * instance by default.
 */
package app.viewmodel;

import org.jetbrains.annotations.NotNull;

import app.signals.Checks;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    public MutableCreationExtras(@NotNull CreationExtras initialExtras) {
        Checks.checkParam(initialExtras, "initialExtras");
        extras.putAll(initialExtras.extras);
    }
}
