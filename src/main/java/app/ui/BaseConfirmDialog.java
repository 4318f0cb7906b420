/*
 * Builds a confirmation dialog from the common_dialog layout. The main constructor looks up five
 * required views, fills the title, message and both button labels from resource ids or plain
 * strings, and hides any view that gets neither. The negative button and the close icon always
 * dismiss the dialog. The positive button runs its action and dismisses only when the dialog is
 * cancellable; the same flag also shows the close icon and allows cancelling with the back key.
 * The second constructor turns a bit mask into nulls, a theme and that flag, and onStart sizes the
 * window.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewUtils;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

import functions.Initializer;

import kotlin.Unit;

public class BaseConfirmDialog extends Dialog {
    /**
     * Either action may be null, in which case its button only dismisses; the fields are public so
     * the separate listener classes can read them.
     */
    public final Initializer<Unit> positiveAction;
    public final Initializer<Unit> negativeAction;

    public BaseConfirmDialog(
        Context context,
        Integer titleRes,
        Integer messageRes,
        Integer positiveText,
        Integer negativeText,
        Initializer<Unit> positiveAction,
        Initializer<Unit> negativeAction,
        int theme,
        String titleText,
        String messageText,
        boolean cancellable
    ) {
        super(context, theme);
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with no parent means the layout's own root width and height are not applied,
        // so onStart sets the window size instead.
        View root = inflater.inflate(R.layout.common_dialog, null, false);
        // Each lookup below assigns its id here first, so the exception message names the exact
        // view that is missing from the layout.
        int id;

        ImageView closeButton = (ImageView) ViewBinder.findChildViewById(root, id = R.id.close);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        TextView messageView = (TextView) ViewBinder.findChildViewById(root, id = R.id.message);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        TextView negativeButton = (TextView) ViewBinder.findChildViewById(root, id = R.id.negative_button);
        if (negativeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        TextView positiveButton = (TextView) ViewBinder.findChildViewById(root, id = R.id.positive_button);
        if (positiveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        TextView titleView = (TextView) ViewBinder.findChildViewById(root, id = R.id.title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout rootView = (ConstraintLayout) root;

        // 1. Title
        setTextOrHide(titleView, titleRes);
        // setTextOrHide has already hidden the title when titleRes is null, so this only brings it
        // back for a plain string; when both are given, the resource wins.
        if (titleRes == null) {
            if (titleText != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(titleText);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }

        // 2. Message
        setTextOrHide(messageView, messageRes);
        // Same precedence as the title: a messageRes such as a string id beats messageText, and
        // with neither the message is GONE.
        if (messageRes == null) {
            if (messageText != null) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(messageText);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }

        // 3. Buttons
        setTextOrHide(negativeButton, negativeText);
        // A null label hides the button entirely, so passing null for both leaves only the close
        // icon to leave the dialog.
        setTextOrHide(positiveButton, positiveText);

        // Runs the optional negative action, then dismisses.
        negativeButton.setOnClickListener(view -> { if (negativeAction != null) negativeAction.invoke(); dismiss(); });
        // Unlike the negative button, this listener leaves the dialog open when it is not
        // cancellable, so the action itself must close it.
        positiveButton.setOnClickListener(new PositiveClickListener(this, cancellable));

        // 4. Close Button
        closeButton.setOnClickListener(new CloseClickListener(this));
        // A non-cancellable dialog gets no close icon, leaving the buttons as the only way out.
        closeButton.setVisibility(cancellable ? View.VISIBLE : View.GONE);

        setContentView(rootView);
        setCancelable(cancellable);
    }

    /**
     * Each set bit in flags nulls out one argument: 2 title, 4 message, 8 positive label, 16
     * negative label, 32 positive action, 64 negative action. Bit 128 picks TransparentDialog, and
     * bit 1024 makes the dialog cancellable. For example, flags 1026 hides the title, keeps the
     * default theme 0 and allows cancelling; no plain strings can be passed this way.
     */
    public BaseConfirmDialog(
        Context context,
        Integer titleRes,
        Integer messageRes,
        Integer positiveText,
        Integer negativeText,
        Initializer positiveAction,
        Initializer negativeAction,
        int flags
    ) {
        this(
            context,
            (flags & 2) == 0 ? titleRes : null,
            (flags & 4) != 0 ? null : messageRes,
            (flags & 8) != 0 ? null : positiveText,
            (flags & 16) != 0 ? null : negativeText,
            (flags & 32) != 0 ? null : positiveAction,
            (flags & 64) != 0 ? null : negativeAction,
            (flags & 128) != 0 ? R.style.TransparentDialog : 0,
            null,
            null,
            (flags & 1024) != 0
        );
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
     */
    public final void setTextOrHide(TextView textView, Integer resId) {
        if (resId != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(resId.intValue());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // The total margin is subtracted once from the screen width; for example, if 32dp comes
        // out as 96px, a 1080px-wide screen gives a 984px dialog.
        int margin = ViewUtils.dpToPx(getContext(), 32); // 16dp margin each side

        int width = screenWidth - margin;

        Window window = getWindow();
        // getWindow can be null on a Dialog, so the size is only applied when a window exists; the
        // height follows the content.
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
