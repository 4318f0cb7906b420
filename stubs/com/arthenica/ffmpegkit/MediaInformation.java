/* Part of the FFmpegKit stand-in (see FFmpegKitConfig.java): ffprobe's JSON answer. */
package com.arthenica.ffmpegkit;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaInformation {
    public final JSONObject jsonObject;

    public MediaInformation(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** Reads ffprobe's JSON output; null when it is not JSON. */
    public static MediaInformation from(String output) {
        try {
            return new MediaInformation(new JSONObject(output));
        } catch (JSONException e) {
            return null;
        }
    }
}
