/*
 * Static Android intent helpers for sharing files or the app's store link, opening a URL or the
 * store page, sending feedback by email, and reading the device's Android ID. shareFiles turns
 * paths into FileProvider URIs and calls mimeTypeFor to choose one MIME type for the whole batch.
 * Most helpers catch every Throwable; shareFiles shows a toast on failure, while openUrl,
 * sendFeedback and shareApp wrap the error and drop it, so callers get no signal.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.downloader.snaptik.nologo.nowatermark.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class IntentHelper {

    public static final String mimeTypeFor(final List<String> filenames) {
        final List<String> types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filenames, 10));
        for (final String filename : filenames) {
            String type = "*/*";
            final String filenameParts = (String) CollectionsKt.last(
                StringsKt.split(filename, new String[]{"."}, false, 0)
            );
            if (Intrinsics.areEqual(filenameParts, "mp4")) {
                type = "video/*";
            } else if (Intrinsics.areEqual(filenameParts, "png")) {
                type = "image/*";
            }
            types.add(type);
        }

        // Going through a set removes duplicates, so a batch of any size with a single file type
        // collapses to one entry.
        final List<String> unique = CollectionsKt.toList(CollectionsKt.toMutableSet((types)));
        if (unique.size() == 1) {
            return (String) CollectionsKt.first(unique);
        }
        return "*/*";
    }

    public static final void shareFiles(
        final Context context,
        final List<String> files,
        final String caption
    ) {
        Object objectResult;
        try {
            final List<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));

            for (final String filename : files) {
                // The FileProvider authority must be the package name plus .provider as declared
                // by the app; a path outside the provider's configured roots throws, and the catch
                // below turns that into a toast.
                final String authority = Intrinsics.stringPlus(context.getApplicationContext().getPackageName(), ".provider");
                final File file = new File(filename);
                uris.add(FileProvider.getUriForFile(context, authority, file));
            }

            final Intent intent;
            // One file uses ACTION_SEND with a single URI; more than one uses SEND_MULTIPLE with
            // an ArrayList of URIs, which Intent needs as a Parcelable list.
            if (files.size() == 1) {
                intent = new Intent("android.intent.action.SEND");
                intent.setType(mimeTypeFor(files));
                intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionsKt.first(uris));
                if (caption != null) {
                    intent.putExtra("android.intent.extra.TEXT", caption);
                }
            } else {
                intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType(mimeTypeFor(files));
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.putExtra("android.intent.extra.STREAM", new ArrayList(uris));
                if (caption != null) {
                    intent.putExtra("android.intent.extra.TEXT", caption);
                }
            }
            // Adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start the chooser, and
            // FLAG_GRANT_READ_URI_PERMISSION so the receiving app can read the content URIs.
            intent.addFlags(268435456);
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, "Share"));
            objectResult = Unit.INSTANCE;
        } catch (final Throwable throwable) {
            objectResult = throwable;
        }

        // Any failure, from building URIs through to starting the chooser, reaches the user only
        // as this short toast.
        if (objectResult instanceof Throwable) {
            Toast.makeText(context, "Cannot share medias!", 0).show();
        }
    }

    @SuppressLint("HardwareIds")
    public static final String getAndroidId(final Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        final String deviceId = Settings.Secure.getString(
            context.getContentResolver(),
            "android_id"
        );
        // Fails fast if the settings provider returns null instead of an ID.
        Intrinsics.checkNotNullExpressionValue(deviceId, "getString(\n        conte\u2026s.Secure.ANDROID_ID\n    )");
        return deviceId;
    }

    public static final void openUrl(final Context context, final String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            context.startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse(url)
            ));
        } catch (final Throwable throwable) {
            // The wrapped failure is discarded, so a missing browser or a bad URL is silently
            // ignored.
            ResultKt.createFailure(throwable);
        }
    }

    public static final void openPlayStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            context.startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse("market://details?id=" + context.getPackageName())
            ));
        } catch (final ActivityNotFoundException exception) {
            context.startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())
            ));
        }
    }

    public static final void sendFeedback(
        final Context context,
        final String feedback
    ) {
        try {
            final String subject = "Feedback " + context.getString(R.string.app_name) + " ver 0.2.5";
            final Intent intent = new Intent("android.intent.action.SENDTO");
            // A bare mailto URI with ACTION_SENDTO limits the handlers to email apps; the
            // recipient, subject and optional body travel as extras.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(
                "android.intent.extra.EMAIL",
                new String[]{"contact@mail.example"}
            );
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            if (feedback != null) {
                intent.putExtra("android.intent.extra.TEXT", feedback);
            }
            context.startActivity(intent);
        } catch (final Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }

    public static final void shareApp(Context context) {
        try {
            final Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // Shares the app's store page link as plain text, built from the running package name.
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(Intent.createChooser(intent, "Share"));
        } catch (final Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }
}
