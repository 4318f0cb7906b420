/*
 * Gson type token for parsing a JSON array into PackageResponse objects.
 */
package app.config;

import com.google.gson.reflect.TypeToken;
import com.video.downloader.snapx.data.remote.response.PackageResponse;

import java.util.List;

public final class PackageListType extends TypeToken<List<? extends PackageResponse>> {

}
