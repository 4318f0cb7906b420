/*
 * Click handler for a bottom sheet. It reads the "video" parcelable from the sheet's arguments and
 * posts its URL to the parent fragment manager under the "DOWNLOAD_VIDEO_REQUEST" result key,
 * stored as "download_url_key". It then dismisses the sheet, and listeners registered for that key
 * on the parent manager receive the URL.
 */
package app.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.core.os.BundleKt;

import com.video.downloader.snapx.domain.model.RecommendationVideo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class  RecommendationClickListener implements View.OnClickListener {
    public final RecommendationVideoPlayerBottomSheetFragment fragment;

    public RecommendationClickListener(RecommendationVideoPlayerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v){
        final RecommendationVideoPlayerBottomSheetFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // If the sheet is not added, no result is sent, but the sheet is still dismissed below.
        FragmentManager parentFragmentManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        if(parentFragmentManager != null) {
            Pair[] pairs = new Pair[1];
            Bundle arguments = fragment.getArguments();
            RecommendationVideo video;
            if (arguments == null) {
                video = null;
            } else {
                video = (RecommendationVideo) arguments.getParcelable("video");
            }
            // Missing arguments or a missing "video" entry throw here instead of posting an empty
            // URL.
            Intrinsics.checkNotNull(video);
            String url = video.getUrl();
            pairs[0] = new Pair<>("download_url_key", url);
            final Bundle bundle = BundleKt.bundleOf(pairs);
            parentFragmentManager.setFragmentResult("DOWNLOAD_VIDEO_REQUEST", bundle);
        }
        fragment.dismiss();
    }
}
