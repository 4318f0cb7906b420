/*
 * Contract whose input is already an Intent: a returns it unchanged after null checks, and c wraps
 * the result code and returned Intent in an ActivityResult.
 */
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 extends a_2 {
    @Override
    public final Intent a(Context context, Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object c(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
