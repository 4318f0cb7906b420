package app.config;

import app.bridge.VersionUtils;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import app.error.ErrorReporter;
import app.remote.RemoteConfigProvider;
import app.signals.Checks;
import java.util.Collections;

public final class RemoteConfig
{
   public final Gson gson;

   /**
    * Checks the current app version against version_enable_ads, the last version that shows ads;
    * ads show only while this is false.
    *
    * @return {@code true} if the current app version is newer than that one; {@code false} otherwise.
    */
   public final boolean isAdsDisabledForVersion() {
      // An empty value means no version was configured, so no build is past it and ads stay on.
      String configuredOnVersion = RemoteConfigProvider.get().getString("version_enable_ads");

      if (configuredOnVersion.isEmpty()) {
         return false;
      }

      int currentVersionCode = VersionUtils.parse("0.2.5");
      int configuredVersionCode = VersionUtils.parse(configuredOnVersion);
      // Strictly greater: the build whose parsed code equals the configured one still shows ads.
      return currentVersionCode > configuredVersionCode;
   }

   /**
    * The config value holds a comparison prefix: ">" blocks builds newer than the version, "<"
    * blocks older ones; with neither prefix nothing is blocked.
    */
   public final boolean isOpenAdsVersionBlocked() {
      try {
         int versionCode = VersionUtils.parse("0.2.5");
         String version = RemoteConfigProvider.get().getString("version_off_open_ads");

         if (version.isEmpty()) {
            return false;
         }

         if (version.contains(">")) {
            version = version.replace(">", "");
            // Stripping the prefix can leave an empty string, which is treated as not blocked
            // rather than parsed.
            return (version.length() > 0 && versionCode > VersionUtils.parse(version));
         }

         if (version.contains("<")) {
            version = version.replace("<", "");
            return (version.length() > 0 && versionCode < VersionUtils.parse(version));
         }
      } catch (Exception ex) {
         ErrorReporter.Sink[] sinks = ErrorReporter.sinks;
         for (ErrorReporter.Sink sink : sinks) {
            sink.report(ex);
         }
      }
      return false;
   }

   public final String getLinkShareApps() {
      // Links are only returned when the flag is exactly 1; any other value yields null.
      boolean isEnable = RemoteConfigProvider.get().getLong("sent_attach_link_share_on_video") == 1;
      String apps = RemoteConfigProvider.get().getString("link_share_apps");

      if (isEnable) {
         return apps;
      }

      return null;
   }

   @NotNull
   public final List<String> getAllLifetimeIds() {
      String idsJsonStr = RemoteConfigProvider.get().getString("all_lifetime_ids");
      Type objectType = new AllLifetimeIdsType().getType();

      // Malformed or missing JSON degrades to an empty list instead of throwing.
      try {
         Object object = this.gson.fromJson(idsJsonStr, objectType);
         Checks.checkValue(object, "{\n            gson.fromJ\u2026ng, objectType)\n        }");
         return (List) object;
      } catch (Exception exception) {
         return Collections.emptyList();
      }
   }

   @NotNull
   public final List<String> getAllSubIds() {
      String idsJsonStr = RemoteConfigProvider.get().getString("all_sub_ids");
      Type objectType = new AllSubIdsType().getType();

      try {
         Object object = this.gson.fromJson(idsJsonStr, objectType);
         Checks.checkValue(object, "{\n            gson.fromJ\u2026ng, objectType)\n        }");
         return (List) object;
      } catch (Exception exception) {
         return Collections.emptyList();
      }
   }

   public final long getLong(String key) {
      return RemoteConfigProvider.get().getLong(key);
   }

   public final long getNumber(String key) {
      return RemoteConfigProvider.get().getLong(key);
   }

   public RemoteConfig(@NotNull Gson gson) {
      Checks.checkParam(gson, "gson");
      this.gson = gson;
   }

   /** How many open-app ads may show on resume in one session (remote key max_time_show_ad_on_resume). */
   public final long getMaxTimeShowAdOnResume() {
      return RemoteConfigProvider.get().getLong("max_time_show_ad_on_resume");
   }
}
