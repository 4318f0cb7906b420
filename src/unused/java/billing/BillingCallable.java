/*
 * Runs one of two billing-service calls chosen by index. Index 0 fetches owned purchases for this
 * app's package, using the two stored objects as strings, and returns the raw bundle. Any other
 * index acknowledges a purchase, using the stored objects as acknowledge parameters and a result
 * listener, reports the outcome to that listener and returns null.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.Callable;

import playbilling.BillingHelper;
import playbilling.BillingService;

public final class BillingCallable implements Callable {

  public final int index;

  public final BillingClientImpl client;

  public final Object option;

  public final Object productId;

  public BillingCallable(
      BillingClientImpl client,
      Object option,
      Object productId,
      int index) {
    this.index = index;
    this.client = client;
    this.option = option;
    this.productId = productId;
  }

  @Override
  public final Object call() throws RemoteException {
    switch (this.index) {
      case 0:
        {
          String packageName2 = this.client.context.getPackageName();
          // A RemoteException here propagates out of call rather than being caught.
          final Bundle ownedProducts = this.client.service.getPurchases(packageName2, (String) this.option, (String) this.productId);
          return ownedProducts;
        }
      default:
        {
          BillingClientImpl client = this.client;
          AcknowledgeParams params = (AcknowledgeParams) this.option;
          BillingResultListener listener = (BillingResultListener) this.productId;
          Objects.requireNonNull(client);
          Bundle acknowledgePurchase;
          BillingResult billingResult;
          // Any failure in the acknowledge call is logged and turned into the shared error result,
          // so the listener is called once on either path.
          try {
            BillingService service = client.service;
            String packageName = client.context.getPackageName();
            String token = params.token;
            String version = client.libraryVersion;
            Bundle extras = new Bundle();
            // The library version travels to the service in the extras bundle under the key shown.
            extras.putString("playBillingLibraryVersion", version);
            acknowledgePurchase = service.acknowledgePurchase(packageName, token, extras);
          } catch (final Exception ex) {
            BillingHelper.error("BillingClient", "Error acknowledge purchase!", ex);
            billingResult = BillingResultConstants.errorResult;
            listener.a(billingResult);
            return null;
          }
          // Response code and debug message are read from the reply bundle and copied into a fresh
          // result.
          final int responseCode = BillingHelper.getResponseCode(acknowledgePurchase, "BillingClient");
          final String debugMessage = BillingHelper.getDebugMessage(acknowledgePurchase, "BillingClient");
          billingResult = new BillingResult();
          billingResult.responseCode = responseCode;
          billingResult.debugMessage = debugMessage;
          listener.a(billingResult);
          return null;
        }
    }
  }
}
