/*
 * Starts the controller's show animator when run, so the show animation can be posted or delayed
 * as a task.
 */
package app.ui.support;

public final class ShowControllerRunnable implements Runnable {

    public final ControlsLayoutManager controller;

    public ShowControllerRunnable(ControlsLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.showAnimator.start();
    }
}
