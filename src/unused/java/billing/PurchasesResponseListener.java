/*
 * Packs each billing result and its purchase list, unchecked, into one n and passes it to the sink
 * through b0.
 */
package billing;

import java.util.List;

import app.signals.yx0;

public final class PurchasesResponseListener implements m_2 {
    public final og.q_2<n> sink;

    public PurchasesResponseListener(og.q_2<n> sink) {
        this.sink = sink;
    }

    public final void a(k_2 billingResult, List<l_2> purchases) {
        yx0.l(billingResult, "billingResult");
        n result = new n(billingResult, purchases);
        sink.b0(result);
    }

}
