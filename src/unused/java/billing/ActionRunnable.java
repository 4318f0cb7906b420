/*
 * Runs one of six unrelated tasks chosen by kind, reading first and second as whatever types that
 * task casts them to. The constructors only store the three values. The session constructor fixes
 * kind at 1 and takes second from the session's p field, so run finds the callback there. A kind
 * paired with the wrong payload fails with ClassCastException when run casts.
 */
package billing;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import app.bridge.c7_2;
import app.bridge.f6_2;
import app.bridge.g6_2;
import app.bridge.l7_2;
import app.bridge.n4_2;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.Objects;

import app.signals.ae0;
import app.signals.hd0;
import app.signals.md0;
import app.signals.v80;
import app.signals.wd0;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    // Takes the second value first; the marker only tells this signature apart.
    public ActionRunnable(Object second, Object first, int kind, android.support.v4.media.a_2 marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public ActionRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ActionRunnable(e5.c_2 session) {
        this.kind = 1;
        this.first = session;
        this.second = session.p;
    }

    @Override
    public final void run() {
        // Each kind runs a different task with its own meaning for first and second.
        switch (kind) {
          case 0:
            d_2 caller = (d_2)first;
            k_2 billingResult = (k_2) second;
            // The result goes to the listener with null as its second argument; with no listener,
            // only a log line is written.
            if (((m0_2) caller.F.D).a != null) {
                ((m0_2) caller.F.D).a.h(billingResult,null);
            } else {
                // Throws NullPointerException if D itself is null, before anything is logged.
                Objects.requireNonNull((m0_2) caller.F.D);
                x9.i_2.g("BillingClient", "No valid listener is set in BroadcastManager");
            }
            break;
            case 1:
            e5.c_2 session = (e5.c_2) first;
            FFmpegKitConfig.b(session);
            q1.o0_2 callback = (q1.o0_2) second;
            if (callback != null) {
                // Exceptions from the callback are caught and logged so they never escape run; a
                // null callback is skipped.
                try {
                    callback.a(session);
                } catch (Exception e) {
                    Log.e("ffmpeg-kit", String.format("Exception thrown inside session complete callback.%s", g5.a_2.a(e)));
                }
            }
            int completeCallbackResultCount = FFmpegKitConfig.a;
            break;
            case 2:
            p8.l_2 windowOwner =  (p8.l_2) first;
            Drawable drawable =  (Drawable) second;
            windowOwner.b.C.getWindow().setBackgroundDrawable(drawable);
            break;
            case 3:
            ae0 owner = (ae0)first;
            e5.b_2 holder = owner.b;
            // The second value must be a String; it is parsed into a Uri and handed to the client,
            // or a message is logged when the client is missing.
            Uri uri = Uri.parse((String) second);
            md0 client = ((wd0) (hd0) holder.C).O;
            if (client == null) {
                v80.d("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
            } else {
                client.n(uri);
            }
            break;
            case 4:
            l7_2 record = (l7_2) first;
            n4_2 service = (n4_2) second;
            c7_2 manager = service.C;
            // These three manager calls run in this order before the record's C goes to e and the
            // record itself to K.
            manager.a();
            manager.u().c();
            manager.b();
            h9.m_2.e(record.C);
            manager.K(record);
            break;
            default:
            // Any kind other than 0 to 4 lands here, reading second as the connection and first as
            // a ComponentName.
            f6_2 connection = (f6_2) second;
            g6_2.r(connection.c, (ComponentName) first);
            }  
        }	
}
