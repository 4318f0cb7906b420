/*
 * Declares a message type whose fields start at empty values and registers one shared default
 * instance with MessageBase when the class loads. MessageBase drives the class by calling dispatch
 * with a request number, and dispatch answers with the default instance, a fresh message, a
 * builder, a MessageInfo describing the fields, or a byte flag.
 */
package app.signals;

import factory.BuilderMarker;

public final class ClientInfoMessage extends MessageBase implements MessageView {
    /**
     * Created before the static block runs, so the instance registered there is already built.
     */
    private static final ClientInfoMessage DEFAULT_INSTANCE = new ClientInfoMessage();
    private int bitField0_;

    private IntValues items = IntValueArray.EMPTY;
    private int count_;
    private int flags_;
    private String name_ = "";
    private ObjectValues extensions_ = ObjectValueArray.EMPTY;
    private ByteSequence details = ByteSequence.EMPTY;

    static {
        MessageBase.registerDefaultInstance(ClientInfoMessage.class, DEFAULT_INSTANCE);
    }

    public static ClientInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // step selects the operation requested by the base class
    @Override
    public final Object dispatch(int method, Object arg) {
        // Worked mapping: method 1 gives step 0 and returns the byte 1; method 3 builds the
        // MessageInfo; 4 a new message; 5 a builder; 6 the default instance; 2 and anything
        // outside 1 to 6 return null.
        int step = method - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            return null;
                        }
                        return ClientInfoMessage.DEFAULT_INSTANCE;
                    }
                    return new ClientInfoMessageBuilder((BuilderMarker) null);
                }
                return new ClientInfoMessage();
            }
            Object[] objects = {"", "", "", "", "", "", ClientInfoMessageExtension.class, ""};
            return new MessageInfo(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
