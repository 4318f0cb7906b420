/*
 * Runs one of four tasks on a single target chosen by kind, casting the target to the type that
 * task needs.
 */
package billing;

import app.bridge.f6_2;
import app.bridge.g6_2;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import app.signals.hb_2;
import app.signals.ko2;
import app.signals.mn2;
import app.signals.oc_2;
import app.signals.wa_2;

public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each kind runs a different task on the target.
        switch (kind) {
            case 0:
                f0_2 connection = (f0_2) target;
                // C and H are reset before a is called, so a runs on the cleared state.
                connection.d.C = 0;
                connection.d.H = null;
                connection.a(g0_2.m);
                break;
            case 1:
                oc_2 methodResolver = (oc_2) target;
                try {
					hb_2 adsMessage = methodResolver.a;
                    // The class and method names both come from methodResolver.a applied to e,
                    // with b and with c; d is set only if both lookups succeed.
                    Class<?> callbackClass = adsMessage.c.loadClass(methodResolver.a(adsMessage.e, methodResolver.b));
                    if (callbackClass != null) 
                        methodResolver.d = callbackClass.getMethod(methodResolver.a(methodResolver.a.e, methodResolver.c), methodResolver.e);
                } catch (wa_2 | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
				} finally {
					// Counting down in finally releases anything waiting on f even when a lookup
					// fails and its exception is swallowed.
					methodResolver.f.countDown();
				}        
            break;
            case 2:
                ko2 player = (ko2) target;
                boolean isStopped = player.k0;
                // The listener is notified only while k0 is false; a null P then throws
                // NullPointerException.
                if (!isStopped) {
                    mn2 listener = player.P;
                    Objects.requireNonNull(listener);
                    listener.f(player);
                }                
			break;
	    	default:
                f6_2 serviceConnection = (f6_2) target;
                g6_2 service = serviceConnection.c;
                service.d = null;
                service.m();
        }

    }

}
