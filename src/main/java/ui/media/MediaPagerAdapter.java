/*
 * Backs a ViewPager2 with one page per MediaUiModel. The page count is the list size, and each
 * page is built on demand as a video or photo viewer fragment. That fragment's only argument is
 * the item's path under "url_bundle_key", the key PhotoViewerFragment reads in onViewCreated.
 */
package ui.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.signals.Checks;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    /**
     * The list is held by reference, not copied, so changes to it show up in getItemCount and
     * createFragment.
     */
    public final List<MediaUiModel> items;

    public MediaPagerAdapter(List<MediaUiModel> items, FragmentActivity activity) {
        super(activity);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        MediaUiModel mediaUiModel = this.items.get(position);
        // Ordinal 0 is VIDEO and 1 is PHOTO by MediaType's declaration order, so reordering the
        // enum swaps the fragment types.
        int ordinal = mediaUiModel.type.ordinal();
        if (ordinal == 0) {
            String path = mediaUiModel.path;
            Checks.checkParameterNotNull(path, "videoUrl");
            VideoViewerFragment videoViewerFragment = new VideoViewerFragment();
            videoViewerFragment.setArguments(Checks.bundleOf(new Pair<>("url_bundle_key", path)));
            return videoViewerFragment;
        }
        if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
        }
        String path2 = mediaUiModel.path;
        Checks.checkParameterNotNull(path2, "photoUrl");
        PhotoViewerFragment photoViewerFragment = new PhotoViewerFragment();
        photoViewerFragment.setArguments(Checks.bundleOf(new Pair<>("url_bundle_key", path2)));
        return photoViewerFragment;
    }
}
