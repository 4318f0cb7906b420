/*
 * Passes each result to yx0.l under the label "it", then forwards it to the sink through b0.
 */
package billing;

import app.signals.yx0;

public final class BillingResultListener implements b_2 {
    public final og.q_2<k_2> sink;

    public BillingResultListener(og.q_2<k_2> sink) {
        this.sink = sink;
    }

    public final void a(k_2 result) {
        yx0.l(result, "it");
        sink.b0(result);
    }

}
