/*
 * A click listener shared by two screens, with type picking the branch. Type 0 forwards the click
 * to HomeEpoxyController's recommendation-apps header handler. Any other type handles the rating
 * dialog's button. A rating of 5 either starts the in-app review or opens the store, depending on
 * a remote-config flag. Any other positive rating marks the app rated, runs the dismiss callback
 * and opens feedback. Zero or less only shows a toast. Every completing branch except the toast
 * ends by calling i0(false, false) on the dialog.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.bridge.Blocking;

import app.datastore.AppDataStore;
import app.datastore.IsRatedCoroutine;

import appcompat.CompatActivity;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;

import app.menu.RatingDialogFragment;

import configvalues.ParameterHandler;

import functions.Initializer;

import helpers.Coroutines;
import helpers.Links;

import java.util.Objects;

import app.signals.Checks;

import remoteconfig.RemoteConfig;

import review.InAppReviewController;
import review.ShowReviewTask;

import units.Unit;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Cast according to type: a HomeEpoxyController for 0 and a RatingDialogFragment otherwise.
     */
    public final Object target;
    public final int type;

    public ClickHandler(final Object target, final int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0:
                final HomeEpoxyController controller = (HomeEpoxyController) target;
                HomeEpoxyController.onRecommendationAppsHeaderClick(controller, v);
                break;
            default:
                RatingDialogFragment dialog = (RatingDialogFragment) target;
                Checks.checkNotNull(dialog, "this$0");
                if (dialog.rating == 5) {
                    // Requires remoteConfig to be set before the rating-5 path goes on to read the
                    // flag.
                    if (dialog.remoteConfig == null) {
                        Checks.throwUninitialized("remoteConfig");
                        throw null;
                    }
                    // Boolean flag: active value first, then the defaults
                    boolean isInAppReviewEnabled = true;
                    ParameterHandler handler = RemoteConfig.getInstance().handler;
                    String activeValue = ParameterHandler.readString(handler.activeCache, "is_in_app_review_enabled");
                    // An active value matching TRUE_PATTERN keeps true and one matching
                    // FALSE_PATTERN gives false. Any other active value, or none, falls through to
                    // the defaults, where only a TRUE_PATTERN match keeps true. Example: no active
                    // value and a default of true yields true. A default that is missing or
                    // matches neither pattern logs a missing Boolean and yields false.
                    check: {
                        if (activeValue != null) {
                            if (ParameterHandler.TRUE_PATTERN.matcher(activeValue).matches()) {
                                // Only hits in the active cache notify listeners; values taken
                                // from the defaults do not.
                                handler.notifyListeners("is_in_app_review_enabled", ParameterHandler.readContainer(handler.activeCache));
                                break check;
                            }
                            if (ParameterHandler.FALSE_PATTERN.matcher(activeValue).matches()) {
                                handler.notifyListeners("is_in_app_review_enabled", ParameterHandler.readContainer(handler.activeCache));
                                isInAppReviewEnabled = false;
                                break check;
                            }
                        }
                        String defaultValue = ParameterHandler.readString(handler.defaultsCache, "is_in_app_review_enabled");
                        if (defaultValue != null) {
                            if (!ParameterHandler.TRUE_PATTERN.matcher(defaultValue).matches()) {
                                if (!ParameterHandler.FALSE_PATTERN.matcher(defaultValue).matches()) {
                                    ParameterHandler.logMissing("is_in_app_review_enabled", "Boolean");
                                }
                                isInAppReviewEnabled = false;
                            }
                        } else {
                            ParameterHandler.logMissing("is_in_app_review_enabled", "Boolean");
                            isInAppReviewEnabled = false;
                        }
                    }
                    if (isInAppReviewEnabled) {
                        InAppReviewController reviewController = dialog.inAppReviewController;
                        // Fails with the uninitialized-property check when inAppReviewController
                        // has not been set.
                        if (reviewController == null) {
                            Checks.throwUninitialized("inAppReviewController");
                            throw null;
                        }
                        CompatActivity activity = (CompatActivity) dialog.Z();
                        AppDataStore dataStore = reviewController.dataStore;
                        Objects.requireNonNull(dataStore);
                        // Waits for IsRatedCoroutine's stored answer. An already rated user is
                        // sent to the store page; otherwise the review task is launched as a
                        // coroutine with the activity.
                        if ((Boolean) Blocking.run(new IsRatedCoroutine(dataStore, null))) {
                            Links.openStore(activity);
                        } else {
                            Coroutines.launch(activity, new ShowReviewTask(reviewController, activity, null));
                        }
                    } else {
                        // With the flag off, the rating is recorded and the store opens directly,
                        // skipping the in-app review. Nothing opens if o() returns null.
                        dialog.markRated();
                        Context ctx5 = dialog.o();
                        if (ctx5 != null) {
                            Links.openStore(ctx5);
                        }
                    }
                } else {
                    // Zero or less means no star was chosen. The toast shows, and break skips the
                    // i0 call, so the dialog is left as it is.
                    if (dialog.rating <= 0) {
                        Toast.makeText(dialog.Z(), R.string.popup_rating_toast_no_rating, Toast.LENGTH_LONG).show();
                        break;
                    }
                    dialog.markRated();
                    // The dismiss callback runs, if one is set, after the rating is recorded and
                    // before feedback opens.
                    final Initializer<Unit> callback = dialog.onDismissCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    Context ctx6 = dialog.o();
                    if (ctx6 != null) {
                        // Feedback opens with no URL, unlike the home screen's feedback callback,
                        // which passes the media URL.
                        Links.sendFeedback(ctx6, null);
                    }
                }
                dialog.i0(false, false);
                break;
        }
    }
}
