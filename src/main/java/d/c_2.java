package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.signals.yx0;

public final class c_2 extends a_2 {
    @Override
    public final Intent a(Context context, Object obj) {
        // The caller's Intent is launched unchanged, and the result pairs the result code with the
        // returned data.
        Intent intent = (Intent) obj;
        yx0.m(context, "context");
        yx0.m(intent, "input");
        return intent;
    }

    @Override
    public final Object c(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
