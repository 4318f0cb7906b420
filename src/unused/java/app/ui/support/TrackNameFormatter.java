/*
 * Builds readable labels for media tracks from a Format using string resources. getLabel first
 * decides whether a track is video or audio: it tries the sample MIME type, then the codecs, then
 * the measured properties. Video gets role, resolution and bitrate; audio gets language and role,
 * channel layout and bitrate; other tracks get only the language and role text. Parts are joined
 * with the resource list pattern, skipping empty ones, and an empty result becomes the
 * unknown-track string.
 */
package app.ui.support;

import android.content.res.Resources;
import android.text.TextUtils;

import com.downloader.snaptik.nologo.nowatermark.R;

import java.util.Locale;
import java.util.Objects;

import common.Format;
import common.MimeTypes;
import util.Util;

public final class TrackNameFormatter implements TrackNameProvider {
    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        // A null Resources fails here rather than on the first label request.
        Objects.requireNonNull(resources);
        this.resources = resources;
    }

    public final String getAudioLabel(Format format) {
        String language = format.language;
        // An empty or "und" language tag gives no name. From API 21 the tag is parsed with
        // Locale.forLanguageTag; older versions treat it as a plain language code.
        String languageLabel = !TextUtils.isEmpty(language) && !"und".equals(language)
                ? Util.SDK_INT >= 21 ? Locale.forLanguageTag(language).getDisplayName(Util.getDefaultDisplayLocale()) : new Locale(language).getDisplayName(Util.getDefaultDisplayLocale())
                : "";
        if (!TextUtils.isEmpty(languageLabel)) {
            // If finding the first code point's offset throws IndexOutOfBoundsException, the name
            // is kept as it is, without capitalization.
            try {
                // Capitalize the first code point of the language name.
                int offset = languageLabel.offsetByCodePoints(0, 1);
                languageLabel = languageLabel.substring(0, offset).toUpperCase(Util.getDefaultDisplayLocale()) + languageLabel.substring(offset);
            } catch (IndexOutOfBoundsException ignored) {
            }
        } else {
            languageLabel = "";
        }
        String roleLabel = getRoleLabel(format);
        String joinedLabel = joinNonEmpty(languageLabel, roleLabel);
        // When neither language nor role gives text, the format's own label is used, or an empty
        // string if that is empty too.
        return TextUtils.isEmpty(joinedLabel) ? !TextUtils.isEmpty(format.label) ? format.label : "" : joinedLabel;
    }

    public final String getBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // The bitrate is shown in megabits, so 2500000 becomes 2.5; -1 means unknown and gives no
        // text.
        return bitrate == -1 ? "" : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
    }

    public final String getRoleLabel(Format format) {
        String roleLabel = "";
        // Each set role bit adds its label in a fixed order: alternate, supplementary, commentary,
        // then closed captions. A format with several roles gets all of them joined.
        if ((format.roleFlags & 2) != 0) {
            roleLabel = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((format.roleFlags & 1088) != 0) {
            roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roleLabel;
    }

    public final String joinNonEmpty(String... items) {
        String joined = "";
        for (String item : items) {
            // Empty items are skipped. The first non-empty item is taken as is, and each later one
            // is combined with the text so far through the list pattern. For example, "",
            // "English", "Commentary" gives the pattern applied to English and Commentary.
            if (item.length() > 0) {
                joined = TextUtils.isEmpty(joined) ? item : resources.getString(R.string.exo_item_list, joined, item);
            }
        }
        return joined;
    }

    @Override
    public final String getLabel(Format format) {
        String trackType = "";
        int trackTypeValue = MimeTypes.getTrackType(format.sampleMimeType);
        // A result of -1 means the sample MIME type gave no track type. The codecs are then
        // searched for any video codec first, and only if none is found for an audio codec.
        if (trackTypeValue == -1) {
            String audioMime = null;
            String videoMime = null;
            if (format.codecs != null) {
                for (String codec : Util.splitCodecs(format.codecs)) {
                    String mime = MimeTypes.getMediaMimeType(codec);
                    if (mime != null && MimeTypes.isVideo(mime)) {
                        videoMime = mime;
                        break;
                    }
                }
            }
            if (videoMime != null) {
                trackTypeValue = 2;
            } else {
                if (format.codecs != null) {
                    for (String codec : Util.splitCodecs(format.codecs)) {
                        String mime = MimeTypes.getMediaMimeType(codec);
                        if (mime != null && MimeTypes.isAudio(mime)) {
                            audioMime = mime;
                            break;
                        }
                    }
                }
                if (audioMime != null) {
                    trackTypeValue = 1;
                } else if (format.width != -1 || format.height != -1) {
                    trackTypeValue = 2;
                } else if (format.channelCount != -1 || format.sampleRate != -1) {
                    trackTypeValue = 1;
                } else {
                    trackTypeValue = -1;
                }
            }
        }
        if (trackTypeValue == 2) {
            int width = format.width;
            // The resolution appears only when both width and height are known.
            trackType = width != -1 && format.height != -1 ? resources.getString(R.string.exo_track_resolution, width, format.height) : "";
            trackType = joinNonEmpty(getRoleLabel(format), trackType, getBitrateLabel(format));
        } else if (trackTypeValue == 1) {
            int channelCount = format.channelCount;
            String channelLabel;
            // Counts 6 and 7 both get the 5.1 label and 8 gets 7.1. Counts 3, 4, 5 and anything
            // above 8 get the generic surround label. An unknown count or one below 1 gives no
            // channel text.
            if (channelCount != -1 && channelCount >= 1) {
                switch (channelCount) {
                    case 1:
                        channelLabel = resources.getString(R.string.exo_track_mono);
                        break;
                    case 2:
                        channelLabel = resources.getString(R.string.exo_track_stereo);
                        break;
                    case 6:
                    case 7:
                        channelLabel = resources.getString(R.string.exo_track_surround_5_point_1);
                        break;
                    case 8:
                        channelLabel = resources.getString(R.string.exo_track_surround_7_point_1);
                        break;
                    default:
                        channelLabel = resources.getString(R.string.exo_track_surround);
                        break;
                }
            } else {
                channelLabel = "";
            }
            trackType = joinNonEmpty(getAudioLabel(format), channelLabel, getBitrateLabel(format));
        } else {
            trackType = getAudioLabel(format);
        }
        // An empty result, such as for an unknown type with no language, role or format label,
        // becomes the unknown-track string.
        return trackType.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackType;
    }
}
