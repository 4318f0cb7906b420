/*
 * Gson type token for parsing a JSON array into RecommendationApp objects.
 */
package app.config;

import com.google.gson.reflect.TypeToken;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import java.util.List;

public final class RecommendationListType extends TypeToken<List<? extends RecommendationApp>> {
}
