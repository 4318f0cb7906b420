package app.dialog

import android.content.Context
import com.downloader.snaptik.nologo.nowatermark.R
import functions.Initializer

/**
 * app.ui.BaseConfirmDialog as its Kotlin callers write it: with named arguments, which Java's
 * constructors can't take. Title, message and button texts are string resources; a null one hides
 * its view. The actions are named positive/negative (OnViewCreatedUiCollector) or
 * onPositive/onNegative (HomeFragment). The rest is the Java mask constructor's defaults: the
 * TransparentDialog theme, and cancellable.
 */
class BaseConfirmDialog(
    context: Context,
    title: Int? = null,
    message: Int? = null,
    positiveRes: Int? = null,
    negativeRes: Int? = null,
    positive: (() -> Any?)? = null,
    negative: (() -> Any?)? = null,
    onPositive: (() -> Any?)? = positive,
    onNegative: (() -> Any?)? = negative,
) : app.ui.BaseConfirmDialog(
    context, title, message, positiveRes, negativeRes, onPositive?.let(::action), onNegative?.let(::action),
    R.style.TransparentDialog, null, null, true,
)

/**
 * Wraps a lambda in the Initializer the Java dialog takes; the lambda's result is dropped. A null
 * action passes null, not an empty Initializer.
 */
private fun action(block: () -> Any?): Initializer<Unit> = object : Initializer<Unit> {
    override fun invoke() {
        block()
    }
}
