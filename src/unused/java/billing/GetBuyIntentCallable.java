/*
 * Callable that asks the billing service for a buy-intent bundle for the client's package, passing
 * the stored index, SKU, type and extras unchanged and returning the service reply as is.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

import playbilling.BillingService;

public final class GetBuyIntentCallable implements Callable {

  public final BillingClientImpl client;

  public final int index;

  public final String sku;

  public final String type;

  public final Bundle extras;

  public GetBuyIntentCallable(BillingClientImpl client, int index, String sku, String type, ExtraParams params, Bundle extras) {
    this.client = client;
    this.index = index;
    this.sku = sku;
    this.type = type;
    this.extras = extras;
  }

  @Override
  public final Object call() throws RemoteException {
    BillingService service = this.client.service;
    String packageName = this.client.context.getPackageName();
    int i = this.index;
    String str = this.sku;
    String str2 = this.type;
    Bundle bundle = this.extras;
    // A RemoteException from the service is not caught and reaches whoever runs this callable.
    final Bundle bundle2 = service.getBuyIntent(i, packageName, str, str2, bundle);
    return bundle2;
  }
}
