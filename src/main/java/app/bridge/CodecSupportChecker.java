/*
 * Bundles unrelated static helpers with one instance method. Two builders make TextViews styled as
 * title or content text, and one makes an InformationItemView with a done icon; each converts its
 * padding from dp to pixels. readMetadata and writeMetadata move a Gson JsonElement through
 * TypeAdapters.JSON_ELEMENT, and getScore ranks a media3 MediaCodecInfo by its codec name. The
 * static fields hold three shared instances and two int tables.
 */
package app.bridge;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.downloader.snaptik.nologo.nowatermark.R;

import java.io.EOFException;
import java.io.IOException;
import java.util.regex.Pattern;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import com.google.gson.internal.bind.TypeAdapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import app.ui.TextViewStyler;

import app.ui.purchase.InformationItemView;

public final class CodecSupportChecker {
    public static final CodecSupportChecker INSTANCE_D = new CodecSupportChecker();
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    public static final CodecSupportChecker INSTANCE_E = new CodecSupportChecker();
    public static final CodecSupportChecker INSTANCE_F = new CodecSupportChecker();

    public static final InformationItemView createDoneView(Context context, int startPadding, String text) {
        InformationItemView doneView = new InformationItemView(context, null);
        ((ImageView) doneView.binding.icon).setImageResource(R.drawable.ic_done);
        ((TextView) doneView.binding.text).setText(text);
        // Only the start padding changes, from startPadding dp converted to pixels; top, right and
        // bottom keep the values the view already has.
        doneView.setPadding(androidx.lifecycle.ViewUtils.dpToPx(context, startPadding), doneView.getPaddingTop(), doneView.getPaddingRight(), doneView.getPaddingBottom());
        return doneView;
    }

    public static JsonElement readMetadata(JsonReader jsonReader) {
        // Stays 1 until peek succeeds, so it tells an empty stream apart from one that ends
        // partway through a value.
        int empty = 1;
        try {
            jsonReader.peek();
            empty = 0;
            return TypeAdapters.JSON_ELEMENT.read(jsonReader);
        } catch (EOFException e) {
            // An EOFException before any token returns JsonNull, so empty input reads as JSON
            // null; after the first token it means truncated input and becomes a
            // JsonSyntaxException.
            if (empty != 0) {
                return JsonNull.INSTANCE;
            }
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e2) {
            throw new JsonSyntaxException(e2);
        } catch (IOException e3) {
            throw new JsonIOException(e3);
        } catch (NumberFormatException e4) {
            throw new JsonSyntaxException(e4);
        }
    }

    public static final TextView createContentText(Context context, String text) {
        TextView textView = new TextView(context);
        TextViewStyler.apply(textView, R.style.Widget_Text_Content);
        // Content text is inset 32dp at the start, against 16dp for titles, with 8dp on top and
        // 16dp on the right; bottom padding is kept.
        textView.setPadding(androidx.lifecycle.ViewUtils.dpToPx(context, 32), androidx.lifecycle.ViewUtils.dpToPx(context, 8), androidx.lifecycle.ViewUtils.dpToPx(context, 16), textView.getPaddingBottom());
        textView.setText(text);
        return textView;
    }

    public static final TextView createTitleText(Context context, String text) {
        TextView textView = new TextView(context);
        TextViewStyler.apply(textView, R.style.Widget_Text_Title);
        // This runs after the style is applied, so the theme's hint color replaces any color the
        // style gives.
        textView.setTextColor(androidx.lifecycle.ViewUtils.getThemeColor(context, R.attr.uiTextColorHint));
        textView.setPadding(androidx.lifecycle.ViewUtils.dpToPx(context, 16), androidx.lifecycle.ViewUtils.dpToPx(context, 8), androidx.lifecycle.ViewUtils.dpToPx(context, 16), textView.getPaddingBottom());
        textView.setText(text);
        return textView;
    }

    public static void writeMetadata(JsonElement jsonElement, JsonWriter jsonWriter) throws IOException {
        ((TypeAdapter) TypeAdapters.JSON_ELEMENT).write(jsonWriter, jsonElement);
    }

    /**
     * Expects a MediaCodecInfo, else the cast throws. Names starting with OMX.google or c2.android
     * score 1. Any other name scores 0, except that below API 26 (O) the exact name
     * OMX.MTK.AUDIO.DECODER.RAW scores -1. For example c2.android.aac.decoder gives 1, and on API
     * 24 OMX.MTK.AUDIO.DECODER.RAW gives -1.
     */
    public int getScore(Object obj) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        String name = codecInfo.name;
        boolean startsWith = name.startsWith("OMX.google");
        int score = 0;
        if (!startsWith && !name.startsWith("c2.android")) {
            if (Util.SDK_INT < Build.VERSION_CODES.O) {
                if (!name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return 0;
                }
                score = -1;
            }
        } else {
            score = 1;
        }
        return score;
    }
}
