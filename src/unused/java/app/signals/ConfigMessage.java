/*
 * Holds a message with one app version string and a presence bit, sharing a default instance
 * registered with MessageBase at class load. Callers get a builder through newBuilder, and
 * setAppVersion writes straight into a given message. dispatch answers MessageBase's numbered
 * requests with the same step mapping as ClientInfoMessage.
 */
package app.signals;

public final class ConfigMessage extends MessageBase implements MessageView {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private String appVersion_ = "";
    private int bitField0_;

    static {
        MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Changes the passed message in place rather than returning a new one.
     */
    public static void setAppVersion(ConfigMessage message, String value) {
        // marks the field as present
        message.bitField0_ |= 1;
        message.appVersion_ = value;
    }

    // step selects the operation requested by the base class
    @Override
    public final Object dispatch(int method, Object arg) {
        // Method 1 returns the byte 1, 3 the MessageInfo, 4 a new message, 5 a builder, 6 the
        // default instance; every other number returns null.
        int step = method - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            return null;
                        }
                        return ConfigMessage.DEFAULT_INSTANCE;
                    }
                    return new ConfigMessageBuilder(null);
                }
                return new ConfigMessage();
            }
            Object[] objects = {"", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
