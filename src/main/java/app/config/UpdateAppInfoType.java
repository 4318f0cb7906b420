/*
 * Gson type token for parsing JSON into a single UpdateAppInfo object.
 */
package app.config;

import com.google.gson.reflect.TypeToken;
import com.video.downloader.snapx.domain.model.UpdateAppInfo;

public final class UpdateAppInfoType extends TypeToken<UpdateAppInfo> {
}
