/*
 * Holds two untyped slots whose meaning depends on which method runs, serving as a mediation
 * ad-load callback, a failure reporter and a broadcast-receiver owner. wrapAd and forwardResult
 * read the first slot as a mediation listener; unregister reads a context and a receiver;
 * reportFailure reads a failure context and a throwable. Each object must be built with slot
 * contents that match the methods later called on it, or the casts throw ClassCastException.
 */
package billing;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import adcore.AdFailure;
import app.signals.AdapterAd;
import app.signals.AdapterCallback;
import app.signals.AdapterResponse;
import app.signals.FailureContext;
import app.signals.FailureSink;
import app.signals.Logger;
import app.signals.MediationListener;
import app.signals.Reporter;
import app.signals.Request;
import mediation.AdLoadCallback;
import mediation.MediatedAd;
import playbilling.BillingHelper;

public final class BillingBroadcastManager implements AdLoadCallback, Reporter {

  public final Object first;

  public final Object second;

  @Override
  public final Object wrapAd(Object ad) {
    MediatedAd mediatedAd = (MediatedAd) ad;
    // A null ad is reported to the listener as an error and yields no response object.
    if (mediatedAd == null) {
      Logger.warn(
          "Adapter incorrectly returned a null ad. The onFailure() callback should be called if an"
            + " adapter fails to load an ad.");
      try {
        ((MediationListener) this.first).reportError("Adapter returned null.");
        return null;
      } catch (RemoteException e) {
        Logger.error("", e);
        return null;
      }
    }
    // A remote failure while signalling the load is only logged; the response wrapping the second
    // slot is still returned.
    try {
      ((MediationListener) this.first).onAdLoaded(new AdapterAd(mediatedAd));
    } catch (RemoteException e2) {
      Logger.error("", e2);
    }
    return new AdapterResponse((AdapterCallback) this.second);
  }

  /**
   * Both strings must be non-null and non-empty; they become the two slots as they stand.
   */
  public static BillingBroadcastManager create(String name, String version) {
    if (TextUtils.isEmpty(name)) {
      throw new IllegalArgumentException("Name is null or empty");
    }
    if (TextUtils.isEmpty(version)) {
      throw new IllegalArgumentException("Version is null or empty");
    }
    return new BillingBroadcastManager(name, version);
  }

  public final void unregister() {
    BillingBroadcastReceiver billingBroadcastReceiver = (BillingBroadcastReceiver) this.second;
    Context context = (Context) this.first;
    // Only a registered receiver is unregistered and its flag cleared, so a repeated call just
    // logs a warning.
    if (billingBroadcastReceiver.registered) {
      context.unregisterReceiver(
          (BillingBroadcastReceiver) ((BillingBroadcastReceiver) this.second).owner.second);
      ((BillingBroadcastReceiver) this.second).registered = false;
      return;
    }
    BillingHelper.warn("BillingBroadcastManager", "Receiver is not registered.");
  }

  public BillingBroadcastManager(
      Context context,
      PurchasesResponseListener2 purchasesResponseListener2) {
    this.first = context;
    this.second = new BillingBroadcastReceiver(
        this,
        purchasesResponseListener2);
  }

  @Override
  public final void forwardResult(AdFailure adError) {
    try {
      ((MediationListener) this.first).onAdResult(adError.toInfo());
    } catch (RemoteException e) {
      Logger.error("", e);
    }
  }

  public BillingBroadcastManager(
      Object first,
      Object second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void reportFailure(Object sink) {
    FailureContext failureContext = (FailureContext) this.first;
    Throwable exception = (Throwable) this.second;
    ((FailureSink) sink).report((Request) failureContext.request, failureContext.message, exception);
  }
}
