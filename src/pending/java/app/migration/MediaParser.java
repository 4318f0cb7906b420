package app.migration;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import cache.MediaCache;

import com.downloader.snaptik.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.InstaMediaItemType;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.domain.model.MediaItem;
import com.video.downloader.snapx.domain.model.VideoQualityItem;

import dispatch.DispatcherProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.k_2;
import kd.m_2;
import kd.o_2;

import ng.p_2;

import app.signals.yx0;

import sf.g_2;

import source.MediaSource;

import tf.h_2;
import tf.l_2;

public final class MediaParser {
  public final Context context;
  public final DispatcherProvider settingsStore;
  public final MediaCache cache;

  public MediaParser(
      Context context,
      DispatcherProvider settingsStore,
      MediaCache cache) {
    this.context = context;
    this.settingsStore = settingsStore;
    this.cache = cache;
  }

  // Returns the path of the old app database, or null when it does not exist.
  public static final String getDatabasePath(MediaParser parser) {
    String path;
    if (Build.VERSION.SDK_INT >= 24) {
      path = parser.context.getDataDir() + "/app_flutter/snapx.db";
    } else {
      String strA = parser.context.getFilesDir().getAbsolutePath();
      String parentDir = ng.l_2.v(strA, "/files", "");
      path = yx0.u(parentDir, "/app_flutter/snapx.db");
    }

    if (!new File(path).exists()) {
      return null;
    }
    return path;
  }

  public static final String buildSavePath(
      MediaParser parser,
      String url
  ) {
    // Takes one segment after splitting the URL on "/" as the file name, and one part of that name
    // split on "." as the extension.
    String outputName = (String) l_2.t(p_2.N(url, new String[]{"/"}));
    final String outputExt = (String) l_2.t(p_2.N(outputName, new String[]{"."}));
    boolean isMp4 = yx0.e(outputExt, "mp4");

    String res;
    // From Android Q the file goes under Movies for mp4 and Pictures for anything else. Earlier
    // versions use the media folder directly under the storage root.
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

  /**
   * Builds a Twitter Media with one quality entry per playlist. The expiry is the current time
   * plus cacheLifetime.
   */
  public static final Media parseTwitterMedia(
      MediaParser parser,
      kd.p_2 jsonObject,
      String id,
      List downloadOptions,
      int cacheLifetime
  ) {
    String des = parser.getStringOrNull(jsonObject, "description");
    String author = parser.getStringOrNull(jsonObject, "author_name");
    String thumbnail = parser.getStringOrNull(jsonObject, "cover_url");

    // Each playlist entry becomes a quality item with its resolution as the name, and these items
    // are not marked as muted.
    k_2 playlistsObj = jsonObject.r("playlists");
    List<VideoQualityItem> playlistsArr = new ArrayList<>(h_2.k(playlistsObj, 10));
    Iterator it = playlistsObj.iterator();

    while (it.hasNext()) {
      m_2 playlistElm = (m_2) it.next();
      kd.p_2 playlist = playlistElm.g();

      String resolution = parser.getStringOrNull(playlist, "resolution");
      String playlistUrl = parser.getStringOrNull(playlist, "playlist_url");
      playlistsArr.add(new VideoQualityItem(resolution, playlistUrl, false));
    }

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

  /**
   * Builds a Facebook Media. Qualities are hd first, then sd, then the muted variants ordered by
   * resolution, highest first.
   */
  public static final Media parseFacebookMedia(
      MediaParser parser,
      kd.p_2 jsonObject,
      String id,
      List downloadOptions,
      int cacheLifetime
  ) {
    String sd = parser.getStringOrNull(jsonObject, "sd");
    String hd = parser.getStringOrNull(jsonObject, "hd");

    kd.p_2 muteObj = null;
    List<String> muteKeys = null;
    // Each key of the "mute" object is a quality name mapped to a URL. These entries are flagged
    // as muted.
    if (jsonObject.t("mute")) {
      muteObj = jsonObject.s("mute");
      muteKeys = muteObj == null ? null : new ArrayList<>(muteObj.a.keySet());
    }

    List<VideoQualityItem> qualities = new ArrayList<>();

    if (muteKeys != null) {
      for (String key : muteKeys) {
        String url = parser.getStringOrNull(muteObj, key);
        qualities.add(new VideoQualityItem(key, url, true));
      }
    }

    // The sort has to run before the plain hd/sd entries are inserted at the front, so that it
    // orders only the muted entries.
    qualities.sort(new VideoQualityComparator<VideoQualityItem>());

    qualities = l_2.B(qualities);

    if (sd != null) {
      qualities.add(0, new VideoQualityItem("sd", sd, false));
    }

    // This is inserted at index 0 after sd, so hd ends up ahead of sd.
    if (hd != null) {
      qualities.add(0, new VideoQualityItem("hd", hd, false));
    }

    String description = parser.getStringOrNull(jsonObject, "des");
    // An empty "des" counts as missing, and "title" is used instead.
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

  /**
   * Builds an Instagram Media. Content goes into the extra item list according to "__type", and
   * unknown types give an empty list.
   */
  public static final Media parseInstagramMedia(
      MediaParser parser,
      kd.p_2 jsonObject,
      String id,
      List downloadOptions,
      int cacheLifetime
  ) {
    String des = parser.getStringOrNull(jsonObject, "title");
    String author = null;
    if (jsonObject.t("owner")) {
      kd.p_2 ownerObj = jsonObject.s("owner");
      author = ownerObj == null ? null : parser.getStringOrNull(ownerObj, "username");
    }

    String thumbnail = parser.getStringOrNull(jsonObject, "display_url");
    List<MediaItem> extra = new ArrayList<>();
    String type = parser.getStringOrNull(jsonObject, "__type");
    InstaMediaItemType typeEnum = InstaMediaItemType.Companion.a(type);

    switch (typeEnum) {
      case GRAPH_IMAGE: {
        k_2 imgArr = jsonObject.r("items");
        List<g_2> imgArrList = new ArrayList<>(h_2.k(
            imgArr,
            10
        ));

        // A missing width is stored as null and treated as 0 when choosing the widest image.
        for (m_2 e : imgArr) {
          Integer width = e != null && e.g().n("width") != null
              ? e.g().n("width").d() : null;
          String url = e == null ? null : parser.getStringOrNull(e.g(), "url");
          imgArrList.add(new g_2(width, url));
        }

        // Pick the first image with the largest width.
        g_2 maxImgItem = null;
        Iterator<g_2> imgIt = imgArrList.iterator();
        if (imgIt.hasNext()) {
          maxImgItem = imgIt.next();
          Integer firstWidth = (Integer) maxImgItem.C;
          int maxWidth = firstWidth == null ? 0 : firstWidth;
          while (imgIt.hasNext()) {
            g_2 candidate = imgIt.next();
            Integer candidateValue = (Integer) candidate.C;
            int candidateWidth = candidateValue == null ? 0 : candidateValue;
            // The strict comparison keeps the earliest item when widths tie, e.g. widths 640,
            // 1080, 1080 select the second item.
            if (maxWidth < candidateWidth) {
              maxImgItem = candidate;
              maxWidth = candidateWidth;
            }
          }
        }

        // If "items" is empty, the result is one item with a null URL.
        String imgUrl = maxImgItem == null ? null : (String) maxImgItem.D;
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
      case GRAPH_SIDECAR: {
        k_2 mediaArr = jsonObject.r("items");
        Iterator it = mediaArr.iterator();
        while (it.hasNext()) {
          m_2 e = (m_2) it.next();
          String type1 = parser.getStringOrNull(e.g(), "__type");
          MediaItem item;

          // Type names are compared ignoring case. Any entry whose type is not an image is read as
          // a video through "video_url".
          if (ng.l_2.s(
              type1,
              InstaMediaItemType.GRAPH_IMAGE.getType(),
              true
          )) {
            k_2 imageVersions = e.g().r("items");
            // Pick the first image version with the largest width.
            m_2 itemImg = null;
            Iterator<m_2> versionIt = imageVersions.iterator();
            if (versionIt.hasNext()) {
              itemImg = versionIt.next();
              int maxWidth = itemImg != null && itemImg.g().n("width") != null
                  ? itemImg.g().n("width").d() : 0;
              while (versionIt.hasNext()) {
                m_2 candidate = versionIt.next();
                int candidateWidth = candidate != null && candidate.g().n("width") != null
                    ? candidate.g().n("width").d() : 0;
                if (maxWidth < candidateWidth) {
                  maxWidth = candidateWidth;
                  itemImg = candidate;
                }
              }
            }

            String url = itemImg == null ? null : parser.getStringOrNull(itemImg.g(), "url");
            item = new MediaItem(url, type1);
          } else {
            String url = parser.getStringOrNull(e.g(), "video_url");
            item = new MediaItem(url, type1);
          }

          extra.add(item);
        }

        // A sidecar with no top-level display_url falls back to the display_url of its first
        // child.
        if (thumbnail == null) {
          m_2 firstMediaElm = null;
          Iterator<m_2> firstIt = mediaArr.iterator();
          if (firstIt.hasNext()) {
            firstMediaElm = firstIt.next();
          }
          thumbnail = firstMediaElm == null ? null : parser.getStringOrNull(
              firstMediaElm.g(),
              "display_url"
          );
        }

        break;
      }
      default: {
        break;
      }
    }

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
   * Gives null when the key is absent, when the element is null or when it is JSON null. Otherwise
   * it gives the element's string value.
   */
  public final String getStringOrNull(kd.p_2 jsonObject, String key) {
    if (!jsonObject.t(key)) {
      return null;
    }

    m_2 element = jsonObject.n(key);
    if (element == null) {
      return null;
    }

    boolean isJsonNull = element instanceof o_2;
    String result = null;
    if (!isJsonNull) {
      result = element.l();
    }

    return result;
  }

}
