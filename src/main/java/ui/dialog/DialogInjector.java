package ui.dialog;

/**
 * Member-injects a ConfirmExitDialog; HiltBaseDialog casts its generated component to this type
 * when it attaches.
 */
public interface DialogInjector {

  void inject(ConfirmExitDialog confirmExitDialog);
}
