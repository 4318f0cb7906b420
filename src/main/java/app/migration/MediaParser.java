/*
 * Turns JSON descriptions of Twitter, Facebook and Instagram posts into Media records, and works
 * out two file locations: an old database file under the app's app_flutter directory and the
 * shared-storage path a downloaded URL is saved to. Each parse method reads its string fields
 * through getStringOrNull, so absent keys and JSON nulls become null rather than errors. Each one
 * also stamps the record with an expiry of the current time in milliseconds plus cacheLifetime.
 * The id and downloadOptions arguments go into the Media unchanged, and no state is kept between
 * calls, so the methods can be called in any order.
 */
package app.migration;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import app.dao.MediaDao;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.InstaMediaItemType;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import app.ui.DispatcherProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.text.StringsKt;

import app.signals.Checks;

import kotlin.Pair;

import com.video.downloader.snapx.domain.model.MediaSource;

import kotlin.collections.CollectionsKt;

public final class MediaParser {
  /**
   * Used for the data and files directories and for the media folder name resource.
   */
  public final Context context;
  public final DispatcherProvider dispatchers;
  public final MediaDao mediaDao;

  public MediaParser(
      Context context,
      DispatcherProvider dispatchers,
      MediaDao mediaDao) {
    this.context = context;
    this.dispatchers = dispatchers;
    this.mediaDao = mediaDao;
  }

  // Returns the path of the old app database, or null when it does not exist.
  public final String findDatabasePath() {
    MediaParser parser = this;
    String path;
    // getDataDir exists only from API 24; older devices derive the same app data directory from
    // the files directory.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      path = parser.context.getDataDir() + "/app_flutter/snapx.db";
    } else {
      String filesPath = parser.context.getFilesDir().getAbsolutePath();
      // replace removes every occurrence of "/files", so e.g. /data/data/pkg/files becomes
      // /data/data/pkg.
      String parentDir = filesPath.replace("/files", "");
      path = Checks.stringPlus(parentDir, "/app_flutter/snapx.db");
    }

    if (!new File(path).exists()) {
      return null;
    }
    return path;
  }

  public final String buildSavePath(
      String url
  ) {
    MediaParser parser = this;
    String outputName = CollectionsKt.last(StringsKt.split(url, new String[]{"/"}, false, 0));
    // The extension is the text after the last "."; a name without any "." is its own extension.
    final String outputExt = CollectionsKt.last(StringsKt.split(outputName, new String[]{"."}, false, 0));
    // The check is exact and case-sensitive, so only "mp4" counts as video.
    boolean isMp4 = Checks.areEqual(outputExt, "mp4");

    String res;
    // From API 29 files go under Movies for mp4 and under Pictures otherwise, e.g.
    // "/storage/emulated/0/Movies/<media_folder>/clip.mp4"; older versions put every file directly
    // in the media folder at the storage root.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      res = "/storage/emulated/0/" + (isMp4
          ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + "/" + parser.context.getString(R.string.media_folder) + "/" + outputName;
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append("/storage/emulated/0/");
      sb.append(parser.context.getString(R.string.media_folder));
      sb.append('/');
      sb.append(outputName);
      res = sb.toString();
    }

    return res;
  }

  public final Media parseTwitterMedia(
      JsonObject jsonObject,
      String id,
      List downloadOptions,
      int cacheLifetime
  ) {
    MediaParser parser = this;
    String des = parser.getStringOrNull(jsonObject, "description");
    String author = parser.getStringOrNull(jsonObject, "author_name");
    String thumbnail = parser.getStringOrNull(jsonObject, "cover_url");

    // The playlists array must be present; each entry becomes one quality item named by its
    // resolution.
    JsonArray playlistsObj = jsonObject.getAsJsonArray("playlists");
    List<VideoQualityItem> playlistsArr = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlistsObj, 10));
    Iterator it = playlistsObj.iterator();

    while (it.hasNext()) {
      JsonElement playlistElm = (JsonElement) it.next();
      JsonObject playlist = playlistElm.getAsJsonObject();

      String resolution = parser.getStringOrNull(playlist, "resolution");
      String playlistUrl = parser.getStringOrNull(playlist, "playlist_url");
      // Playlist items are created with false in the last argument, while Facebook's mute entries
      // use true.
      playlistsArr.add(new VideoQualityItem(resolution, playlistUrl, false));
    }

    // The expiry adds cacheLifetime to System.currentTimeMillis, so cacheLifetime is in
    // milliseconds; e.g. 3600000 keeps the record for one hour.
    return new Media(
        id,
        des,
        author,
        thumbnail,
        null,
        MediaSource.TWITTER,
        null,
        downloadOptions,
        null,
        playlistsArr,
        null,
        System.currentTimeMillis() + cacheLifetime
    );
  }

  public final Media parseFacebookMedia(
      JsonObject jsonObject,
      String id,
      List downloadOptions,
      int cacheLifetime
  ) {
    MediaParser parser = this;
    String sd = parser.getStringOrNull(jsonObject, "sd");
    String hd = parser.getStringOrNull(jsonObject, "hd");

    JsonObject muteObj = null;
    List<String> muteKeys = null;
    // Mute entries are optional; each key of the mute object becomes the quality name and its
    // value the URL.
    if (jsonObject.has("mute")) {
      muteObj = jsonObject.getAsJsonObject("mute");
      muteKeys = muteObj == null ? null : new ArrayList<>(muteObj.keySet());
    }

    List<VideoQualityItem> qualities = new ArrayList<>();

    if (muteKeys != null) {
      for (String key : muteKeys) {
        String url = parser.getStringOrNull(muteObj, key);
        qualities.add(new VideoQualityItem(key, url, true));
      }
    }

    // Sorting runs before sd and hd are added, so only the mute entries are ordered by resolution,
    // highest first.
    qualities.sort(new VideoQualityComparator<VideoQualityItem>());

    // toMutableList copies the sorted items into a fresh list that the inserts below modify.
    qualities = CollectionsKt.toMutableList((java.util.Collection<VideoQualityItem>) qualities);

    if (sd != null) {
      qualities.add(0, new VideoQualityItem("sd", sd, false));
    }

    // Both inserts go to index 0 and hd goes in last, so the final order is hd, sd, then the mute
    // entries; e.g. mute keys 360p and 720p give [hd, sd, 720p, 360p].
    if (hd != null) {
      qualities.add(0, new VideoQualityItem("hd", hd, false));
    }

    // The "des" text is used only when non-empty; otherwise the title is taken, which may itself
    // be null.
    String description = parser.getStringOrNull(jsonObject, "des");
    boolean validDescr = description != null && description.length() > 0;

    if (!validDescr) {
      description = parser.getStringOrNull(jsonObject, "title");
    }

    String thumbnail = parser.getStringOrNull(jsonObject, "thumbnail");
    String duration = parser.getStringOrNull(jsonObject, "duration");
    String music = parser.getStringOrNull(jsonObject, "music");

    return new Media(
        id,
        description,
        null,
        thumbnail,
        duration,
        MediaSource.FACEBOOK,
        null,
        downloadOptions,
        null,
        qualities,
        music,
        System.currentTimeMillis() + cacheLifetime
    );
  }

  public final Media parseInstagramMedia(
      JsonObject jsonObject,
      String id,
      List downloadOptions,
      int cacheLifetime
  ) {
    MediaParser parser = this;
    String des = parser.getStringOrNull(jsonObject, "title");
    String author = null;
    // The author comes from owner.username and stays null when there is no owner object.
    if (jsonObject.has("owner")) {
      JsonObject ownerObj = jsonObject.getAsJsonObject("owner");
      author = ownerObj == null ? null : parser.getStringOrNull(ownerObj, "username");
    }

    String thumbnail = parser.getStringOrNull(jsonObject, "display_url");
    List<MediaItem> extra = new ArrayList<>();
    String type = parser.getStringOrNull(jsonObject, "__type");
    // The type string selects one of three layouts; any other result falls to the default branch
    // and leaves extra empty.
    InstaMediaItemType typeEnum = InstaMediaItemType.Companion.fromType(type);

    switch (typeEnum) {
      case GRAPH_IMAGE: {
        JsonArray imgArr = jsonObject.getAsJsonArray("items");
        List<Pair<Integer, String>> imgArrList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
            imgArr,
            10
        ));

        for (JsonElement e : imgArr) {
          // Entries without a width are kept with a null width, which the selection below treats
          // as 0.
          Integer width = e != null && e.getAsJsonObject().get("width") != null
              ? e.getAsJsonObject().get("width").getAsInt() : null;
          String url = e == null ? null : parser.getStringOrNull(e.getAsJsonObject(), "url");
          imgArrList.add(new Pair<>(width, url));
        }

        // Pick the first image with the largest width.
        Pair<Integer, String> maxImgItem = null;
        Iterator<Pair<Integer, String>> imgIt = imgArrList.iterator();
        if (imgIt.hasNext()) {
          maxImgItem = imgIt.next();
          Integer firstWidth = maxImgItem.getFirst();
          int maxWidth = firstWidth == null ? 0 : firstWidth;
          while (imgIt.hasNext()) {
            Pair<Integer, String> candidate = imgIt.next();
            Integer candidateValue = candidate.getFirst();
            int candidateWidth = candidateValue == null ? 0 : candidateValue;
            // Only a strictly larger width replaces the current pick, so ties keep the earlier
            // entry; widths 640, 1080, 1080 select the second item.
            if (maxWidth < candidateWidth) {
              maxImgItem = candidate;
              maxWidth = candidateWidth;
            }
          }
        }

        // An empty items array leaves no pick and yields a MediaItem with a null URL.
        String imgUrl = maxImgItem == null ? null : maxImgItem.getSecond();
        MediaItem mediaItem = new MediaItem(imgUrl, type);
        extra.add(mediaItem);
        break;
      }
      case GRAPH_VIDEO: {
        String vidUrl = parser.getStringOrNull(jsonObject, "video_url");
        MediaItem video = new MediaItem(vidUrl, type);
        extra.add(video);
        break;
      }
      // Each carousel child becomes one MediaItem, in array order.
      case GRAPH_SIDECAR: {
        JsonArray mediaArr = jsonObject.getAsJsonArray("items");
        Iterator it = mediaArr.iterator();
        while (it.hasNext()) {
          JsonElement e = (JsonElement) it.next();
          String type1 = parser.getStringOrNull(e.getAsJsonObject(), "__type");
          MediaItem item;

          // The child type is compared ignoring case; anything that is not an image is read as a
          // video through video_url.
          if (StringsKt.equals(
              type1,
              InstaMediaItemType.GRAPH_IMAGE.getType(),
              true
          )) {
            JsonArray imageVersions = e.getAsJsonObject().getAsJsonArray("items");
            // Pick the first image version with the largest width.
            JsonElement itemImg = null;
            Iterator<JsonElement> versionIt = imageVersions.iterator();
            if (versionIt.hasNext()) {
              itemImg = versionIt.next();
              // Same widest-first choice as for a single image, with a missing width counting as
              // 0.
              int maxWidth = itemImg != null && itemImg.getAsJsonObject().get("width") != null
                  ? itemImg.getAsJsonObject().get("width").getAsInt() : 0;
              while (versionIt.hasNext()) {
                JsonElement candidate = versionIt.next();
                int candidateWidth = candidate != null && candidate.getAsJsonObject().get("width") != null
                    ? candidate.getAsJsonObject().get("width").getAsInt() : 0;
                if (maxWidth < candidateWidth) {
                  maxWidth = candidateWidth;
                  itemImg = candidate;
                }
              }
            }

            String url = itemImg == null ? null : parser.getStringOrNull(itemImg.getAsJsonObject(), "url");
            item = new MediaItem(url, type1);
          } else {
            String url = parser.getStringOrNull(e.getAsJsonObject(), "video_url");
            item = new MediaItem(url, type1);
          }

          extra.add(item);
        }

        // Without a top-level display_url, the thumbnail falls back to the first child's
        // display_url, or to null for an empty array.
        if (thumbnail == null) {
          JsonElement firstMediaElm = null;
          Iterator<JsonElement> firstIt = mediaArr.iterator();
          if (firstIt.hasNext()) {
            firstMediaElm = firstIt.next();
          }
          thumbnail = firstMediaElm == null ? null : parser.getStringOrNull(
              firstMediaElm.getAsJsonObject(),
              "display_url"
          );
        }

        break;
      }
      default: {
        break;
      }
    }

    // Instagram results carry their media in extra and have no quality list.
    return new Media(
        id,
        des,
        author,
        thumbnail,
        null,
        MediaSource.INSTAGRAM,
        null,
        downloadOptions,
        extra,
        null,
        null,
        System.currentTimeMillis() + cacheLifetime
    );
  }

  /**
   * Reads a value as a string: a missing key or a JSON null gives null, while numbers and booleans
   * come back as text, e.g. 30 becomes "30".
   */
  public final String getStringOrNull(JsonObject jsonObject, String key) {
    if (!jsonObject.has(key)) {
      return null;
    }

    JsonElement element = jsonObject.get(key);
    if (element == null) {
      return null;
    }

    // JsonNull is checked separately because getAsString on it throws instead of returning null.
    boolean isJsonNull = element instanceof JsonNull;
    String result = null;
    if (!isJsonNull) {
      result = element.getAsString();
    }

    return result;
  }

}
