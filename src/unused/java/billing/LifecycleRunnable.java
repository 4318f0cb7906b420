/*
 * Runnable that applies one action to its untyped target, chosen by index: 0 sends an OK result
 * with a null list to a SKU-details listener, 1 resubmits an unfinished task to its scheduler, 2
 * signals surface creation to a web view host, 3 destroys web content, 4 stops and any other value
 * pauses. The target's type must match the index.
 */
package billing;

import app.signals.Pausable;
import app.signals.Stoppable;
import app.signals.Task;
import app.signals.WebContent;
import app.signals.WebViewHost;

public final class LifecycleRunnable implements Runnable {

  public final Object target;

  public final int index;

  @Override
  public final void run() {
    switch (index) {
      case 0: {
        SkuDetailsListener skuDetailsListener = (SkuDetailsListener) this.target;
        BillingResult billingResult = BillingResultConstants.okResult;
        ((SkuDetailsResponseListener) skuDetailsListener).onSkuDetailsResponse(
          billingResult,
          null
        );
        break;
      }
      case 1: {
        Task task = (Task) this.target;
        if (!task.finished) {
          task.scheduler.submit(task);
        }
        break;
      }
      case 2: {
        WebViewHost webViewHost = (WebViewHost) this.target;
        webViewHost.callJs("surfaceCreated", new String[0]);
        break;
      }
      case 3: {
        ((WebContent) this.target).destroy();
        break;
      }
      case 4:
        ((Stoppable) this.target).stop();
        break;
      default: {
        ((Pausable) this.target).pause();
        break;
      }
    }
  }

  public LifecycleRunnable(
      Object target,
      int index) {
    this.index = index;
    this.target = target;
  }
}
