/*
 * Inflates the recommendation video player sheet and hands back its download button and
 * PlayerView. The constructor is private, so instances come only from inflate, which checks both
 * views and throws naming whichever is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.downloader.snaptik.nologo.nowatermark.R;

/** The views of layout bottom_sheet_fragment_recommendation_video_player, as the player sheet reads them. */
public final class BottomSheetFragmentRecommendationVideoPlayerBinding {
    public final View root;
    public final Button downloadButton;
    public final PlayerView videoView;

    private BottomSheetFragmentRecommendationVideoPlayerBinding(View root, Button downloadButton, PlayerView videoView) {
        this.root = root;
        this.downloadButton = downloadButton;
        this.videoView = videoView;
    }

    public View getRoot() {
        return root;
    }

    public static BottomSheetFragmentRecommendationVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the inflated
        // layout, so root and the lookups below start at the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_fragment_recommendation_video_player, parent, attachToParent);
        // id tracks the current lookup so the exception names the missing view; download_button is
        // checked first, then video_view.
        int id = R.id.download_button;
        Button downloadButton = ViewBindings.findChildViewById(root, id);
        if (downloadButton != null) {
            id = R.id.video_view;
            PlayerView videoView = ViewBindings.findChildViewById(root, id);
            if (videoView != null) {
                // ViewBindings.findChildViewById searches the root's children, not the root
                // itself.
                return new BottomSheetFragmentRecommendationVideoPlayerBinding(root, downloadButton, videoView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
