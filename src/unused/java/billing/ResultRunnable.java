/*
 * Runnable whose index picks one action on its untyped target: 0 sends an OK result with a new
 * empty list to a purchases callback, 1 finishes the target, and any other value tells a web view
 * host the surface was destroyed.
 */
package billing;

import java.util.ArrayList;

import app.signals.Finishable;
import app.signals.WebViewHost;

public final class ResultRunnable implements Runnable {

  public final Object target;

  @Override
  public final void run() {
    switch (this.index) {
      case 0:
        {
          PurchasesResponseListener purchasesResponseListener = (PurchasesResponseListener) this.target;
          BillingResult billingResult = BillingResultConstants.okResult;
          ((PurchasesResponseCallback) purchasesResponseListener).onPurchasesResponse(billingResult,
            new ArrayList<ProductDetails>());
          return;
        }
      case 1:
        ((Finishable) this.target).finish();
        return;
      default:
        {
          WebViewHost webViewHost = (WebViewHost) this.target;
          webViewHost.callJs("surfaceDestroyed", new String[0]);
        }
    }
  }

  public ResultRunnable(
      Object target,
      int index) {
    this.index = index;
    this.target = target;
  }

  public final int index;
}
