/*
 * Runnable whose index picks the action on its single untyped target: 0 sends an OK result with an
 * empty list to a query listener, 1 sends an OK result to a result listener, and any other value
 * executes a pending task.
 */
package billing;

import playbilling.ReadOnlyArrayList;
import tasks.PendingTask;

public final class DispatchRunnable implements Runnable {

  public final Object target;

  public final int index;

  @Override
  public final void run() {
    switch (this.index) {
      case 0: {
        FragmentComponentBase fragmentComponentBase = (FragmentComponentBase) this.target;
        BillingResult billingResult = BillingResultConstants.okResult;
        final ReadOnlyArrayList list = ReadOnlyArrayList.EMPTY;
        ((QueryListener) fragmentComponentBase).onQueryResult(billingResult, list);
        break;
      }
      case 1: {
        BillingResultListener listener = (BillingResultListener) this.target;
        listener.a(BillingResultConstants.okResult);
        break;
      }
      default:
        ((PendingTask) this.target).execute();
    }
  }

  public DispatchRunnable(
      Object target,
      int index) {
    this.index = index;
    this.target = target;
  }
}
