/*
 * Wraps one ConfigData in a final field set at construction.
 */
package app.signals;

public final class ConfigHolder {
    public final ConfigData config;

    public ConfigHolder(ConfigData configData) {
        this.config = configData;
    }
}
