/*
 * Builds a vertical input panel with a URL field, a paste button and four source tabs, and reports
 * what the user does through two optional callbacks. The constructor inflates the layout and looks
 * up each child. It labels the tabs from a source list, attaches one TabClickListener per tab and
 * a PasteButtonClickListener, then styles the tabs once through updateTabs. The selected source is
 * a field that updateTabs reads, and setting it restyles nothing until updateTabs runs again. Both
 * click listeners read this view's callback fields and binding directly.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.CollectionUtils;
import app.bridge.ViewBinder;

import app.signals.Checks;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.customview.ProgressView;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import bindings.DownloadInputViewBinding;

import com.video.downloader.snapx.domain.model.MediaSource;

import app.ui.TextViewStyler;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DownloadInputView extends LinearLayout {
    /**
     * Holds the child views found in the constructor; the click listeners reach the URL field and
     * the paste button through it.
     */
    public final DownloadInputViewBinding binding;
    /**
     * Only setDownloadUrl writes this and only getDownloadUrl reads it; the paste action reads the
     * text field instead, so this value and the field's text are separate.
     */
    public String downloadUrl;
    public boolean loading;
    /**
     * Receives the source of a tapped tab; it may stay null, and then tab taps do nothing.
     */
    public Function1<? super MediaSource, Unit> onTabClickListener;
    /**
     * Receives the URL field's current text when the paste button is tapped; while it is null the
     * tap is ignored.
     */
    public Function1<? super String, Unit> pasteButtonClickListener;
    /**
     * Its ordinal picks the tab that updateTabs highlights, and its title fills the URL hint.
     */
    public MediaSource selectedMediaSource;
    /**
     * The four tabs in screen order; a tab's position here is the index given to its
     * TabClickListener and the value compared with the selected source's ordinal.
     */
    public final List<TextView> tabViews;

    public DownloadInputView(Context context) {
        super(context, null);
        int id;
        TextView paste;
        TextView txtVideoTab01;
        TextView txtVideoTab02;
        TextView txtVideoTab03;
        TextView txtVideoTab04;

        Checks.checkParameterNotNull(context, "context");
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.input_download_view, this);
        // id always holds the resource being looked up, so when a lookup returns null the
        // exception after the nested checks names that exact view.
        id = R.id.download_url;

        EditText downloadUrl = (EditText) ViewBinder.findChildViewById(this, id);
        if (downloadUrl != null) {
            id = R.id.loading_progress;
            ProgressView loadingProgress = (ProgressView) ViewBinder.findChildViewById(this, id);
            if (loadingProgress != null) {
                id = R.id.paste_button;
                paste = (TextView) ViewBinder.findChildViewById(this, id);
                if (paste != null) {
                    id = R.id.tab1;
                    txtVideoTab01 = (TextView) ViewBinder.findChildViewById(this, id);
                    if (txtVideoTab01 != null) {
                        id = R.id.tab2;
                        txtVideoTab02 = (TextView) ViewBinder.findChildViewById(this, id);
                        if (txtVideoTab02 != null) {
                            id = R.id.tab3;
                            txtVideoTab03 = (TextView) ViewBinder.findChildViewById(this, id);
                            if (txtVideoTab03 != null) {
                                id = R.id.tab4;
                                txtVideoTab04 = (TextView) ViewBinder.findChildViewById(this, id);
                                if (txtVideoTab04 != null) {
                                    // Reached only when all seven child views were found; the
                                    // binding and the tab list are assigned only on this path.
                                    binding = new DownloadInputViewBinding(this, downloadUrl, loadingProgress, paste, txtVideoTab01, txtVideoTab02, txtVideoTab03, txtVideoTab04);
                                    tabViews = CollectionUtils.listOf(new TextView[]{txtVideoTab01, txtVideoTab02, txtVideoTab03, txtVideoTab04});
                                    selectedMediaSource = MediaSource.TIKTOK;
                                    // 1 is LinearLayout.VERTICAL, so the inflated children stack
                                    // from top to bottom.
                                    setOrientation(1);
                                    int index = 0;
                                    // The two literals differ, so the comparison is false and
                                    // DEFAULT_SOURCES is iterated; TabClickListener makes the same
                                    // choice, so a tab's title and the source its tap reports come
                                    // from the same list.
                                    for (Object item : Checks.areEqual("snaptikPro", "snapinsta") ? MediaSource.SNAPINSTA_SOURCES : MediaSource.DEFAULT_SOURCES) {
                                        int index_ = index + 1;
                                        // The index turns negative only if the counter overflows,
                                        // and a list this size never gets there.
                                        if (index >= 0) {
                                            DownloadInputView downloadInputView = this;
                                            MediaSource mediaSource = (MediaSource) item;
                                            // getOrNull returns null past the fourth tab, so any
                                            // source beyond the tab count gets no tab and is
                                            // skipped without error.
                                            TextView textView = CollectionsKt.getOrNull(downloadInputView.tabViews, index);
                                            if (textView != null) {
                                                textView.setText(getSourceTitle(mediaSource));
                                                index = index_;
                                            } else {
                                                index = index_;
                                            }
                                        } else {
                                            CollectionUtils.throwIndexOverflow();
                                            throw null;
                                        }
                                    }
                                    // Second pass ties each tab to its position: the first tab
                                    // gets index 0 and the fourth gets index 3.
                                    int index_ = 0;
                                    for (Object item_ : tabViews) {
                                        int index2 = index_ + 1;
                                        if (index_ >= 0) {
                                            ((TextView) item_).setOnClickListener(new TabClickListener(this, index_));
                                            index_ = index2;
                                        } else {
                                            CollectionUtils.throwIndexOverflow();
                                            throw null;
                                        }
                                    }
                                    // Styles the tabs and sets the hint for the initial source
                                    // before the view is shown.
                                    updateTabs();
                                    binding.pasteButton.setOnClickListener(new PasteButtonClickListener(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id still holds that view's resource, so a missing
        // tab3, for example, produces a message naming the tab3 resource.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Maps a source's ordinal to its display string: 0 gives tiktok, 1 instagram, 2 facebook and 3
     * twitter. Any other ordinal throws NoWhenBranchMatchedException, so every source placed on a
     * tab or selected must have an ordinal from 0 to 3.
     */
    public final String getSourceTitle(MediaSource mediaSource) {
        int resId_ = 0;
        switch (mediaSource.ordinal()) {
            case 0:
                resId_ = R.string.tiktok;
                break;
            case 1:
                resId_ = R.string.instagram;
                break;
            case 2:
                resId_ = R.string.facebook;
                break;
            case 3:
                resId_ = R.string.twitter;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = getResources().getString(resId_);
        Checks.checkNotNullExpressionValue(string, "resources.getString(titleRes)");
        return string;
    }

    /**
     * Restyles every tab against the selected source, then refreshes the hint. A tab is
     * highlighted when its list position equals the selected source's ordinal, not the source's
     * place in the source list. For example, with ordinal 2 the third tab gets the selection style
     * and the tab background drawable, and the others get the plain style and background color 0,
     * which is transparent.
     */
    public final void updateTabs() {
        int index = 0;
        for (Object item : this.tabViews) {
            int index_ = index + 1;
            if (index >= 0) {
                DownloadInputView downloadInputView = this;
                TextView textView = (TextView) item;
                if (index == downloadInputView.getSelectedMediaSource().ordinal()) {
                    TextViewStyler.setTextAppearance(textView, R.style.HomeScreen_Text_VideoTabSelection);
                    textView.setBackgroundResource(R.drawable.video_tab_item_background);
                } else {
                    TextViewStyler.setTextAppearance(textView, R.style.HomeScreen_Text_VideoTab);
                    textView.setBackgroundColor(0);
                }
                index = index_;
            } else {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
        }
        // The hint is the edt_hint_input_download_link string formatted with the selected source's
        // title.
        this.binding.downloadUrl.setHint(getResources().getString(R.string.edt_hint_input_download_link, getSourceTitle(this.selectedMediaSource)));
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final Function1<MediaSource, Unit> getOnTabClickListener() {
        // Unchecked cast that narrows the stored wildcard type; returns null while no callback is
        // set.
        return (Function1<MediaSource, Unit>) this.onTabClickListener;
    }

    public final Function1<String, Unit> getPasteButtonClickListener() {
        return (Function1<String, Unit>) this.pasteButtonClickListener;
    }

    public final MediaSource getSelectedMediaSource() {
        return this.selectedMediaSource;
    }

    public final void setDownloadUrl(String str) {
        this.downloadUrl = str;
    }

    public final void setLoading(boolean z) {
        this.loading = z;
    }

    public final void setOnTabClickListener(Function1<? super MediaSource, Unit> valueCallback) {
        this.onTabClickListener = valueCallback;
    }

    public final void setPasteButtonClickListener(Function1<? super String, Unit> valueCallback) {
        this.pasteButtonClickListener = valueCallback;
    }

    /**
     * Rejects null, then only stores the value; call updateTabs afterwards so the tabs and the
     * hint follow.
     */
    public final void setSelectedMediaSource(MediaSource mediaSource) {
        Checks.checkParameterNotNull(mediaSource, "<set-?>");
        this.selectedMediaSource = mediaSource;
    }
}
