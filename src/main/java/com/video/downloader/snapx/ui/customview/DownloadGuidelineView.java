/*
 * Vertical layout that renders step-by-step download instructions for one of four platforms.
 * showGuidelines picks one of eight fixed step lists by MediaSource and an auto-save flag. It then
 * replaces any current children with a bold title and one GuidelineItemView per step, and tints
 * all text with the given color. Each step's text comes from a string resource, optionally
 * formatted with a highlight string that is then bolded in place. The final step of each list
 * shows a done icon instead of its number.
 */
package com.video.downloader.snapx.ui.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewUtils;

import app.bridge.CollectionUtils;

import app.ui.TextViewStyler;

import app.ui.purchase.GuidelineItemView;

import com.downloader.snaptik.nologo.nowatermark.R;

import com.video.downloader.snapx.domain.model.MediaSource;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public class DownloadGuidelineView extends LinearLayout {
    /**
     * Each item carries a step number, a content string resource, an optional highlight resource
     * that fills and is bolded inside the content, and a last-step flag; in every list only the
     * final entry sets that flag. The auto-save lists have four entries: they leave out the
     * autofilled-link and download-button steps and end on the auto-save step.
     */
    public static final List<GuidelineItemView.GuidelineItem> facebookAutoSaveSteps = CollectionUtils.listOf(new GuidelineItemView.GuidelineItem(1, R.string.guideline_facebook_step1, Integer.valueOf(R.string.guideline_facebook_step1_highlihgt), false), new GuidelineItemView.GuidelineItem(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineItemView.GuidelineItem(3, R.string.cw_done, (Integer) null, false), new GuidelineItemView.GuidelineItem(4, R.string.guideline_step_auto_save, (Integer) null, true));
    public static final List<GuidelineItemView.GuidelineItem> facebookSteps = CollectionUtils.listOf(new GuidelineItemView.GuidelineItem(1, R.string.guideline_facebook_step1, Integer.valueOf(R.string.guideline_facebook_step1_highlihgt), false), new GuidelineItemView.GuidelineItem(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineItemView.GuidelineItem(3, R.string.guideline_step_autofilled_link, (Integer) null, false), new GuidelineItemView.GuidelineItem(4, R.string.guideline_step_click_download_option, Integer.valueOf(R.string.cw_download_video), false), new GuidelineItemView.GuidelineItem(5, R.string.cw_done, (Integer) null, true));
    /**
     * The last entry here is numbered 5 rather than 4, but it is flagged as the last step, so its
     * number is never displayed.
     */
    public static final List<GuidelineItemView.GuidelineItem> instagramAutoSaveSteps = CollectionUtils.listOf(new GuidelineItemView.GuidelineItem(1, R.string.guideline_insta_step1, Integer.valueOf(R.string.guideline_insta_step1_highlihgt), false), new GuidelineItemView.GuidelineItem(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineItemView.GuidelineItem(3, R.string.cw_done, (Integer) null, false), new GuidelineItemView.GuidelineItem(5, R.string.guideline_step_auto_save, (Integer) null, true));
    public static final List<GuidelineItemView.GuidelineItem> instagramSteps = CollectionUtils.listOf(new GuidelineItemView.GuidelineItem(1, R.string.guideline_insta_step1, Integer.valueOf(R.string.guideline_insta_step1_highlihgt), false), new GuidelineItemView.GuidelineItem(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineItemView.GuidelineItem(3, R.string.guideline_step_autofilled_link, (Integer) null, false), new GuidelineItemView.GuidelineItem(4, R.string.guideline_step_click_download_option, Integer.valueOf(R.string.cw_download_video), false), new GuidelineItemView.GuidelineItem(5, R.string.cw_done, (Integer) null, true));
    public static final List<GuidelineItemView.GuidelineItem> tiktokAutoSaveSteps = CollectionUtils.listOf(new GuidelineItemView.GuidelineItem(1, R.string.guideline_tiktok_step1, Integer.valueOf(R.string.guideline_tiktok_step1_highlihgt), false), new GuidelineItemView.GuidelineItem(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineItemView.GuidelineItem(3, R.string.cw_done, (Integer) null, false), new GuidelineItemView.GuidelineItem(4, R.string.guideline_step_auto_save, (Integer) null, true));
    public static final List<GuidelineItemView.GuidelineItem> tiktokSteps = CollectionUtils.listOf(new GuidelineItemView.GuidelineItem(1, R.string.guideline_tiktok_step1, Integer.valueOf(R.string.guideline_tiktok_step1_highlihgt), false), new GuidelineItemView.GuidelineItem(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineItemView.GuidelineItem(3, R.string.guideline_step_autofilled_link, (Integer) null, false), new GuidelineItemView.GuidelineItem(4, R.string.guideline_step_click_download_button, Integer.valueOf(R.string.cw_download), false), new GuidelineItemView.GuidelineItem(5, R.string.cw_done, (Integer) null, true));
    public static final List<GuidelineItemView.GuidelineItem> twitterAutoSaveSteps = CollectionUtils.listOf(new GuidelineItemView.GuidelineItem(1, R.string.guideline_twitter_step1, Integer.valueOf(R.string.guideline_twitter_step1_highlihgt), false), new GuidelineItemView.GuidelineItem(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineItemView.GuidelineItem(3, R.string.cw_done, (Integer) null, false), new GuidelineItemView.GuidelineItem(4, R.string.guideline_step_auto_save, (Integer) null, true));
    public static final List<GuidelineItemView.GuidelineItem> twitterSteps = CollectionUtils.listOf(new GuidelineItemView.GuidelineItem(1, R.string.guideline_twitter_step1, Integer.valueOf(R.string.guideline_twitter_step1_highlihgt), false), new GuidelineItemView.GuidelineItem(2, R.string.guideline_step_open_snaptik_app, Integer.valueOf(R.string.app_name), false), new GuidelineItemView.GuidelineItem(3, R.string.guideline_step_autofilled_link, (Integer) null, false), new GuidelineItemView.GuidelineItem(4, R.string.guideline_step_click_download_button, Integer.valueOf(R.string.cw_download), false), new GuidelineItemView.GuidelineItem(5, R.string.cw_done, (Integer) null, true));

    /**
     * Sets vertical stacking and 16dp padding on every side; the view shows nothing until
     * showGuidelines is called.
     */
    public DownloadGuidelineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        int dpToPx = ViewUtils.dpToPx(context, 16);
        setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
    }

    /**
     * z chooses the auto-save variant of the steps, and i is a color int applied to the title and
     * to every step text. Calling again replaces the previous content.
     */
    public final void showGuidelines(MediaSource mediaSource, boolean z, int i) {
        List<GuidelineItemView.GuidelineItem> list;
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        switch (mediaSource) {
            case TIKTOK:
                list = z ? tiktokAutoSaveSteps : tiktokSteps;
                break;
            case INSTAGRAM:
                list = z ? instagramAutoSaveSteps : instagramSteps;
                break;
            case FACEBOOK:
                list = z ? facebookAutoSaveSteps : facebookSteps;
                break;
            case TWITTER:
                list = z ? twitterAutoSaveSteps : twitterSteps;
                break;
            // A MediaSource constant outside the four handled ones throws
            // NoWhenBranchMatchedException here. Since this happens before removeAllViews, the
            // view keeps its previous content.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Clearing first makes repeated calls replace the steps rather than append to them.
        removeAllViews();
        int i2 = 0;
        switch (mediaSource) {
            case TIKTOK:
                i2 = R.string.tiktok;
                break;
            case INSTAGRAM:
                i2 = R.string.instagram;
                break;
            case FACEBOOK:
                i2 = R.string.facebook;
                break;
            case TWITTER:
                i2 = R.string.twitter;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The platform name is resolved first and substituted into the guideline_title format
        // string, so the title names the chosen platform.
        String string = getResources().getString(R.string.guideline_title, new Object[]{getResources().getString(i2)});
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026esources.getString(type))");
        Context context = getContext();
        TextView textView = new TextView(context);
        TextViewStyler.setTextAppearance(textView, R.style.Widget_Text_Title);
        Typeface typeface = textView.getTypeface();
        // Style 1 is Typeface.BOLD, applied on top of the typeface set by the title text
        // appearance.
        textView.setTypeface(typeface, 1);
        textView.setTextColor(i);
        textView.setText(string);
        addView(textView);
        for (GuidelineItemView.GuidelineItem item : list) {
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // A fresh GuidelineItemView is built for each step, and its text and step-badge views
            // are reached through its binding.
            GuidelineItemView guidelineStepView = new GuidelineItemView(context2, null);
            Intrinsics.checkNotNullParameter(item, "item");
            Integer num = item.highlightContentRes;
            String string2 = num != null ? guidelineStepView.getResources().getString(num.intValue()) : null;
            Resources resources = guidelineStepView.getResources();
            // With a highlight, the content resource is used as a format string that receives the
            // highlight text; without one it is read as plain text.
            String string3 = string2 != null ? resources.getString(item.contentRes, new Object[]{string2}) : resources.getString(item.contentRes);
            Intrinsics.checkNotNullExpressionValue(string3, "if (highlightContent != \u2026tem.contentRes)\n        }");
            TextView textView2 = (TextView) guidelineStepView.binding.text;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(string3);
            if (string2 != null) {
                // The formatted text must contain the highlight string, since the span starts at
                // the index indexOf returns. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE and StyleSpan(1)
                // is bold. For example, a highlight of length 8 found at index 5 is bolded from 5
                // to 13.
                int length = string2.length();
                // Bold the highlighted part inside the step text
                int indexOf$default = StringsKt.indexOf(string3, string2, 0, false);
                spannableStringBuilder.setSpan(new StyleSpan(1), indexOf$default, indexOf$default + length, 18);
            }
            textView2.setText(new SpannedString(spannableStringBuilder));
            ((TextView) guidelineStepView.binding.text).setTextColor(i);
            // The last step clears its number badge and shows the done icon instead, with a 6dp
            // left padding; the badge keeps its other paddings.
            if (item.isLastStep) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) guidelineStepView.binding.step;
                appCompatTextView.setText("");
                appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stick_done, 0, 0, 0);
                AppCompatTextView appCompatTextView2 = appCompatTextView;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.step");
                Context context3 = guidelineStepView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                appCompatTextView2.setPadding(ViewUtils.dpToPx(context3, 6), appCompatTextView2.getPaddingTop(), appCompatTextView2.getPaddingRight(), appCompatTextView2.getPaddingBottom());
            } else {
                ((AppCompatTextView) guidelineStepView.binding.step).setText(String.valueOf(item.step));
            }
            Context context4 = guidelineStepView.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            // A 10dp top padding spaces each step from the one above, and the step keeps its left,
            // right and bottom padding.
            guidelineStepView.setPadding(guidelineStepView.getPaddingLeft(), ViewUtils.dpToPx(context4, 10), guidelineStepView.getPaddingRight(), guidelineStepView.getPaddingBottom());
            addView(guidelineStepView);
        }
    }
}
