/*
 * Converts a platform response, paired with a URL, into one Media model, with a branch for each of
 * the TikTok, Instagram, Facebook and Twitter response types. toMedia chooses the branch by the
 * response's runtime type. Each branch reads the title, author, thumbnail and downloadable URLs
 * from nullable nested fields. It throws an Exception when its list of entries ends up empty, or
 * for TikTok when the download link is blank. Instagram results become MediaItem lists, keeping
 * the widest image variant where there are several. Facebook and Twitter results become
 * VideoQualityItem lists ordered by HeightComparator and WidthComparator. The class has no fields,
 * so calls share no state.
 */
package app.mapper;

import com.video.downloader.snapx.data.remote.response.FacebookMediaDataResponse;
import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse;
import com.video.downloader.snapx.data.remote.response.InstaMediaItemResponse;
import com.video.downloader.snapx.data.remote.response.InstaMediaUrlItemResponse;
import com.video.downloader.snapx.data.remote.response.InstagramDataResponse;
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse;
import com.video.downloader.snapx.data.remote.response.OwnerResponse;
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse;
import com.video.downloader.snapx.data.remote.response.TwitterMediaDataResponse;
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse;
import com.video.downloader.snapx.data.remote.response.TwitterPlayItemResponse;
import com.video.downloader.snapx.domain.model.InstaMediaItemType;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.video.downloader.snapx.data.remote.response.MediaResponse;
import com.video.downloader.snapx.domain.model.MediaSource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class MediaMapper {

    /**
     * Turns a pair of the original URL and a platform response into a Media, and throws when the
     * response has no usable media URL. An unrecognised response type throws NoWhenBranchMatchedException instead.
     */
    public final Media toMedia(Pair<String, ? extends MediaResponse> data) throws Exception {
        // These are declared up front so the null tests below can assign them inside their
        // conditions.
        OwnerResponse owner;
        Iterable<TwitterPlayItemResponse> playlists;

        String originalUrl = data.getFirst();
        MediaResponse response = data.getSecond();
        if (response instanceof TiktokMediaResponse) {
            TiktokMediaResponse tiktok = (TiktokMediaResponse) response;
            CharSequence playUrl = tiktok.getDl();
            // Blank here means null or of length zero; a link made only of whitespace still
            // passes.
            if ((playUrl == null || playUrl.length() == 0)) {
                throw new Exception("The response is invalid");
            }

            // Only the single-link slot, the seventh argument, is filled; the item-list and
            // quality-list slots stay null for TikTok.
            return new Media(
                    originalUrl,
                    tiktok.getDes(),
                    tiktok.getName(),
                    tiktok.getThumbnail(),
                    null,
                    MediaSource.TIKTOK,
                    tiktok.getDl(),
                    null,
                    null,
                    null,
                    null,
                    null);
        } else if (response instanceof InstagramMediaResponse) {
            InstagramMediaResponse instagram = (InstagramMediaResponse) response;
            // Gets one MediaItem per downloadable asset. It stays empty for any type the switch
            // does not handle, which makes the later check throw.
            ArrayList<MediaItem> listMedia = new ArrayList<>();
            String thumbnailUrl = null;
            // The post's own display URL is the preferred thumbnail; only the sidecar case falls
            // back to a child's URL when this is null.
            InstagramDataResponse thumbnailData = instagram.getData();
            if (thumbnailData != null) {
                thumbnailUrl = thumbnailData.getDisplayUrl();
            }
            InstaMediaItemType.Companion companion = InstaMediaItemType.Companion;
            InstagramDataResponse typeData = instagram.getData();
            String type = typeData == null ? null : typeData.getType();

            // fromType maps the raw type string to an enum constant. GRAPH_IMAGE, GRAPH_VIDEO and
            // GRAPH_SIDECAR each fill listMedia in their own way.
            switch (companion.fromType(type)) {
                case GRAPH_IMAGE: {
                    Iterable instaMediaItemResponses = null;

                    InstagramDataResponse imageData = instagram.getData();
                    if (imageData != null) {
                        instaMediaItemResponses = imageData.getItems();
                    }
                    InstaMediaItemResponse instaMediaItemResponse = null;
                    if (instaMediaItemResponses != null) {
                        Iterator iterator = instaMediaItemResponses.iterator();

                        // keep the widest image
                        boolean hasFirst = iterator.hasNext();
                        Object next = null;
                        if (hasFirst) {
                            next = iterator.next();
                            // With a single item the loop is skipped and that item is kept without
                            // its width being read. Otherwise a null width counts as 0, and only a
                            // strictly wider item replaces the current pick, so ties keep the
                            // earlier one. Widths 640, null, 1080, 1080 pick the third item.
                            if (iterator.hasNext()) {
                                InstaMediaItemResponse item = (InstaMediaItemResponse) next;
                                Integer width = item.getWidth();
                                int max = width == null ? 0 : width;
                                do {
                                    Object candidate = iterator.next();
                                    InstaMediaItemResponse candidateItem = (InstaMediaItemResponse) candidate;
                                    Integer candidateWidth = candidateItem.getWidth();
                                    int candidateMax = candidateWidth == null ? 0 : candidateWidth;
                                    if (max < candidateMax) {
                                        next = candidate;
                                        max = candidateMax;
                                    }
                                } while (iterator.hasNext());
                            }
                        }

                        instaMediaItemResponse = (InstaMediaItemResponse) next;
                    }
                    // If the item list is null or empty, nothing is added, so the emptiness check
                    // below rejects the response.
                    if (instaMediaItemResponse != null) {
                        // The entry's type comes from the post's top-level type, not from the
                        // chosen item.
                        listMedia.add(new MediaItem(instaMediaItemResponse.getUrl(), instagram.getData() == null ? null : instagram.getData().getType()));
                    }
                    break;
                }
                case GRAPH_VIDEO: {
                    // A video post always adds exactly one entry, even when getData() or its video
                    // URL is null, so this case never reaches the empty-list exception.
                    listMedia.add(new MediaItem(instagram.getData() == null ? null : instagram.getData().getVideoUrl(), instagram.getData() == null ? null : instagram.getData().getType()));
                    break;
                } case GRAPH_SIDECAR: {

                    Iterable items = null;

                    InstagramDataResponse sidecarData = instagram.getData();
                    if (sidecarData != null) {
                        items = sidecarData.getItems();
                    }
                    if (items != null) {
                        for (Iterator<InstaMediaItemResponse> itemIterator = items.iterator(); itemIterator.hasNext(); ) {
                            MediaItem mediaItem;
                            InstaMediaItemResponse instaMediaItem = itemIterator.next();
                            // A child whose type matches GRAPH_IMAGE's type string, ignoring case,
                            // adds its widest image variant. A child of any other type is treated
                            // as a video and adds its video URL.
                            if (kotlin.text.StringsKt.equals(instaMediaItem.getType(), InstaMediaItemType.GRAPH_IMAGE.getType(), true)) {
                                Iterable itemList = instaMediaItem.getItems();
                                if (itemList != null) {
                                    Iterator urlIterator = itemList.iterator();
                                    Object maxSizeImageUrl = null;
                                    // keep the widest image variant
                                    if (urlIterator.hasNext()) {
                                        Object widest = urlIterator.next();
                                        // The widest-pick rule is the same as above: a null width
                                        // counts as 0, ties keep the earlier variant, and a lone
                                        // variant is taken without reading its width.
                                        if (urlIterator.hasNext()) {
                                            InstaMediaUrlItemResponse instaUrlItem = (InstaMediaUrlItemResponse) widest;
                                            Integer urlWidth = instaUrlItem.getWidth();
                                            int maxWidth = urlWidth == null ? 0 : urlWidth;
                                            do {
                                                Object candidate = urlIterator.next();
                                                InstaMediaUrlItemResponse candidateItem = (InstaMediaUrlItemResponse) candidate;
                                                Integer candidateWidth = candidateItem.getWidth();
                                                int candidateMax = candidateWidth == null ? 0 : candidateWidth;
                                                if (maxWidth < candidateMax) {
                                                    widest = candidate;
                                                    maxWidth = candidateMax;
                                                }
                                            } while (urlIterator.hasNext());
                                        }
                                        maxSizeImageUrl = widest;
                                    }


                                    InstaMediaUrlItemResponse imageUrlItem = (InstaMediaUrlItemResponse) maxSizeImageUrl;
                                    // An image child with an empty variant list is skipped rather
                                    // than added with no URL.
                                    if (imageUrlItem == null) {
                                        continue;
                                    } else {
                                        mediaItem = new MediaItem(imageUrlItem.getUrl(), instaMediaItem.getType());
                                    }
                                } else {
                                    // An image child whose variant list is null is skipped as
                                    // well.
                                    continue;
                                }
                            } else {
                                mediaItem = new MediaItem(instaMediaItem.getVideoUrl(), instaMediaItem.getType());
                            }
                            listMedia.add(mediaItem);
                        }
                    }
                    // This fallback applies only to sidecar posts. When the post has no display
                    // URL, the first child's display URL is used, whatever that child's type.
                    if (thumbnailUrl == null) {

                        InstagramDataResponse firstItemData = instagram.getData();
                        String firstDisplayUrl = null;

                        if (firstItemData != null) {
                            List<InstaMediaItemResponse> dataItems = firstItemData.getItems();
                            if (!(dataItems == null)) {
                                InstaMediaItemResponse firstItem = CollectionsKt.firstOrNull(dataItems);
                                if (firstItem != null) {
                                    firstDisplayUrl = firstItem.getDisplayUrl();
                                }
                            }
                        }

                        thumbnailUrl = firstDisplayUrl;
                    }
                }
            }

            // Every Instagram type reaches this check. An unhandled type, an image post with no
            // items, or a sidecar whose children were all skipped throws here.
            if (listMedia.isEmpty()){
                throw new Exception("The response is invalid");
            }


            // Instagram entries go in the ninth argument. The author is the owner's username, read
            // through two nullable levels.
            return new Media(
                    originalUrl,
                    instagram.getData() == null ? null : instagram.getData().getTitle(),
                    instagram.getData() == null || (owner = instagram.getData().getOwner()) == null ? null : owner.getUsername(),
                    thumbnailUrl,
                    null,
                    MediaSource.INSTAGRAM,
                    null,
                    null,
                    listMedia,
                    null,
                    null,
                    null);
        } else if (response instanceof FacebookMediaResponse) {
            String title;
            FacebookMediaResponse facebookMediaResponse = (FacebookMediaResponse) response;

            FacebookMediaDataResponse muteData = facebookMediaResponse.getData();
            Map<String, String> mute;
            List<VideoQualityItem> transformVideoUrl;
            if (muteData != null && (mute = muteData.getMute()) != null) {
                // The list is presized to the map's entry count. Each key becomes an item name and
                // its value the second argument, with true as the third, unlike the sd and hd
                // entries added below.
                ArrayList<VideoQualityItem> qualityItems = new ArrayList<>(mute.size());
                for (Map.Entry<String, String> entry : mute.entrySet()) {
                    qualityItems.add(new VideoQualityItem(entry.getKey(), entry.getValue(), true));
                }
                // The list is sorted by the number before "p", highest first, so keys "360p" and
                // "720p" come out as 720p, 360p; keys without a leading number go last.
                transformVideoUrl = CollectionsKt.sortedWith(qualityItems, new HeightComparator<>());
            } else {
                transformVideoUrl = null;
            }

            // sortedWith returns a Kotlin read-only List, so it is copied into a mutable list
            // before entries are inserted at the front. A missing mute map gives an empty list
            // here.
            List mutableList = CollectionsKt.toMutableList((java.util.Collection<VideoQualityItem>) (transformVideoUrl == null ? CollectionsKt.emptyList() : transformVideoUrl));
            FacebookMediaDataResponse sdData = facebookMediaResponse.getData();
            if (sdData != null) {
                String sdUrl = sdData.getSdUrl();
                if (sdUrl != null) {
                    VideoQualityItem sdItem = new VideoQualityItem("sd", sdUrl, false);
                    // Inserting sd at index 0 and then hd at index 0 gives the order hd, sd, then
                    // the sorted mute entries. With both links and mute keys 720p and 360p, the
                    // list reads hd, sd, 720p, 360p.
                    mutableList.add(0, sdItem);
                }
            }
            FacebookMediaDataResponse hdData = facebookMediaResponse.getData();
            if (hdData != null) {
                String hdUrl = hdData.getHdUrl();
                if (hdUrl != null) {
                    VideoQualityItem hdItem = new VideoQualityItem("hd", hdUrl, false);
                    mutableList.add(0, hdItem);
                }
            }

            // This throws only when there are no mute entries and neither an sd nor an hd link.
            if (mutableList.isEmpty()){
                throw new Exception("The response is invalid");
            }

            FacebookMediaDataResponse desData = facebookMediaResponse.getData();
            if (desData == null) {
                title = null;
            } else {
                title = desData.getDes();
            }
            // The description is preferred. The title is used when the description is null or of
            // length zero, and the title may itself be null.
            if (title == null || title.length() == 0) {
                FacebookMediaDataResponse titleData = facebookMediaResponse.getData();
                if (titleData == null) {
                    title = null;
                } else {
                    title = titleData.getTitle();
                }
            }
            // Facebook fills the duration (fifth), quality list (tenth) and music URL (eleventh)
            // slots.
            return new Media(originalUrl, title, null, facebookMediaResponse.getData() == null ? null : facebookMediaResponse.getData().getThumbnail(), facebookMediaResponse.getData() == null ? null : facebookMediaResponse.getData().getDuration(), MediaSource.FACEBOOK, null, null, null, mutableList, facebookMediaResponse.getData() == null ? null : facebookMediaResponse.getData().getMusicUrl(), null);
        } else if (response instanceof TwitterMediaResponse){
            TwitterMediaResponse twitterMediaResponse = (TwitterMediaResponse) response;
            TwitterMediaDataResponse twitterData = twitterMediaResponse.getData();

            List<VideoQualityItem> transformVideoUrl;
            // playlists is assigned inside the condition. Each playlist becomes a quality item
            // named by its resolution, with false as the third argument.
            if (twitterData != null && (playlists = twitterData.getPlaylists()) != null) {
                // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                // when the iterable is not a Collection.
                ArrayList<VideoQualityItem> qualityItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlists, 10));
                for (TwitterPlayItemResponse playItem : playlists) {
                    qualityItems.add(new VideoQualityItem(playItem.getResolution(), playItem.getPlaylistUrl(), false));
                }
                // The list is sorted by the width before "x", widest first, so "1920x1080" comes
                // before "1280x720"; resolutions that do not start with a number go last.
                transformVideoUrl = CollectionsKt.sortedWith(qualityItems, new WidthComparator<>());
            } else {
                transformVideoUrl = null;
            }


            // Twitter has no fallback links like Facebook's sd and hd, so a missing or empty
            // playlist list rejects the response.
            if ((transformVideoUrl == null || transformVideoUrl.isEmpty())) {
                throw new Exception("The response is invalid");
            }

            // The sorted list is passed in the tenth argument as it is, without a mutable copy.
            return new Media(
                    originalUrl,
                    twitterMediaResponse.getData() == null ? null : twitterMediaResponse.getData().getDescription(),
                    twitterMediaResponse.getData() == null ? null : twitterMediaResponse.getData().getAuthorName(),
                    twitterMediaResponse.getData() == null ? null : twitterMediaResponse.getData().getCoverUrl(),
                    null,
                    MediaSource.TWITTER,
                    null,
                    null,
                    null,
                    transformVideoUrl,
                    null,
                    null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
