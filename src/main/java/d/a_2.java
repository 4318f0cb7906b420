/*
 * Base contract with three steps: build an Intent from an input, optionally answer at once, and
 * parse a result code and Intent into an output.
 */
package d;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class a_2<I, O> {

    public static final class a_3<T> {
        public final T a;

        public a_3(T t) {
            this.a = t;
        }
    }

    public abstract Intent a(Context context, I input);

    /**
     * This default gives no immediate answer: it returns null after the context check.
     */
    public a_3<O> b(Context context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract O c(int resultCode, Intent intent);
}
