/*
 * Inflates activity_menu and finds the close icon, nine menu entries, two text views and a native
 * ad view, so callers can use fields. The constructor does the lookups, so an instance exists only
 * once all thirteen views are found. The first missing view throws with its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.ads.SnaptikNativeAdView;
import com.video.downloader.snapx.ui.customview.MenuItemView;

/** The views of layout activity_menu, as MenuActivity reads them. */
public final class MenuBinding {
    public final ScrollView root;
    public final ImageView close;
    public final MenuItemView mission;
    public final MenuItemView share;
    public final MenuItemView rate;
    public final MenuItemView feedback;
    public final MenuItemView checkUpdate;
    public final MenuItemView payment;
    public final MenuItemView immunity;
    public final MenuItemView introduction;
    public final MenuItemView faq;
    public final TextView appVersion;
    public final TextView appTitle;
    public final SnaptikNativeAdView nativeAdView;

    private MenuBinding(ScrollView root) {
        this.root = root;
        // Lookups run top to bottom; if faq is missing, the nine lookups before it succeed and the
        // exception names faq.
        this.close = find(root, R.id.close);
        this.mission = find(root, R.id.mission);
        this.share = find(root, R.id.share);
        this.rate = find(root, R.id.rate);
        this.feedback = find(root, R.id.feedback);
        this.checkUpdate = find(root, R.id.check_update);
        this.payment = find(root, R.id.payment);
        this.immunity = find(root, R.id.immunity);
        this.introduction = find(root, R.id.introduction);
        this.faq = find(root, R.id.faq);
        this.appVersion = find(root, R.id.app_version);
        this.appTitle = find(root, R.id.app_title);
        this.nativeAdView = find(root, R.id.native_ad_view);
    }

    public static MenuBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout params; the layout root must
        // be a ScrollView or the cast throws ClassCastException.
        return new MenuBinding((ScrollView) inflater.inflate(R.layout.activity_menu, null, false));
    }

    /**
     * The return type is inferred from the field being assigned. A wrong view class for an id
     * fails with ClassCastException in the constructor, not here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
