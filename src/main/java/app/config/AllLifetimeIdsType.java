/*
 * Gson type token describing a list of strings for JSON parsing.
 */
package app.config;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AllLifetimeIdsType extends TypeToken<List<? extends String>> {
}
