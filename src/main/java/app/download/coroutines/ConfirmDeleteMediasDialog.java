/*
 * Confirmation dialog for deleting downloaded media; it passes title, message, delete and cancel
 * string resources and the confirm callback to BaseConfirmDialog, along with null and 1920 as
 * given.
 */
package app.download.coroutines;

import android.content.Context;

import com.downloader.snaptik.nologo.nowatermark.R;

import functions.Initializer;
import app.ui.BaseConfirmDialog;
import kotlin.Unit;

public final class ConfirmDeleteMediasDialog extends BaseConfirmDialog {
    public ConfirmDeleteMediasDialog(Context context, Initializer<Unit> onConfirm) {
        super(context, Integer.valueOf(R.string.confirm_delete_medias_dialog_title), Integer.valueOf(R.string.confirm_delete_medias_dialog_message), Integer.valueOf(R.string.cw_delete), Integer.valueOf(R.string.cw_cancel), onConfirm, null, 1920);
    }
}
