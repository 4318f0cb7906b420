/*
 * One-argument callback that resets the given connection whenever it is invoked, ignoring the
 * passed throwable and returning the unit value.
 */
package app.mission;

import billing.BufferDecoder;

import core.UnitValue;

import functions.ValueCallback;

import runtime.LazyBase;

public final class ConnectionCloseHandler extends LazyBase implements ValueCallback {

    public final BufferDecoder connection;

    public ConnectionCloseHandler(BufferDecoder connection) {
        super(1);
        this.connection = connection;
    }

    @Override public final Object invoke(Object obj) {
        // The argument must be a Throwable or null, or this cast throws ClassCastException.
        Throwable throwable = (Throwable) obj;
        connection.reset();
        return UnitValue.INSTANCE;
    }
}
