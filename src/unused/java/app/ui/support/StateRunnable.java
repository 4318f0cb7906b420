/*
 * Sets the controller's UX state code to 2 when run, so that state change can be posted as a
 * deferred task.
 */
package app.ui.support;

public final class StateRunnable implements Runnable{
    public final ControlsLayoutManager controller;

    public StateRunnable(ControlsLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.setUxState(2);
    }
}
