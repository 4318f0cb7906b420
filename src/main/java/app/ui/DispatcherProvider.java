/*
 * Holds the three kotlinx coroutine dispatchers (main, default and IO) in one object. It captures
 * each dispatcher once, when it is built. The object compares and hashes by those three values, as
 * a Kotlin data class would.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;



public final class DispatcherProvider {

    public final CoroutineDispatcher computation;
    public final CoroutineDispatcher io;
    public final CoroutineDispatcher main;

    public DispatcherProvider() {
        // Reads the process-wide Dispatchers once; later changes to Dispatchers.Main are not seen
        // by an existing instance.
        final MainCoroutineDispatcher currentMain = Dispatchers.getMain();
        final CoroutineDispatcher currentComputation = Dispatchers.getDefault();
        final CoroutineDispatcher currentIo = Dispatchers.getIO();
        // Each dispatcher is checked for null before being stored, so the fields are non-null when
        // equals and hashCode run.
        Intrinsics.checkNotNullParameter(currentMain, "main");
        Intrinsics.checkNotNullParameter(currentComputation, "computation");
        Intrinsics.checkNotNullParameter(currentIo, "io");

        this.main = currentMain;
        this.computation = currentComputation;
        this.io = currentIo;
    }

    @Override
    public final String toString() {
        return "DispatcherProvider(main=" + this.main + ", computation=" + this.computation + ", io=" + this.io + ')';
    }

    @Override
    public final boolean equals(final Object otherDispatchers) {
        if (this == otherDispatchers) {
            return true;
        }
        if (!(otherDispatchers instanceof DispatcherProvider)) {
            return false;
        }

        final DispatcherProvider otherDispatchersImp = (DispatcherProvider) otherDispatchers;
        if (!Intrinsics.areEqual(this.main, otherDispatchersImp.main)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.computation, otherDispatchersImp.computation)) {
            return false;
        }
        return Intrinsics.areEqual(this.io, otherDispatchersImp.io);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (main*31 + computation)*31 + io; for example, hashes 1, 2 and 3
        // give (31+2)*31+3 = 1026.
        return this.io.hashCode() + ((this.computation.hashCode() + (this.main.hashCode() * 31)) * 31);
    }
}
