/* Part of the FFmpegKit stand-in (see FFmpegKitConfig.java): how far ffmpeg has come. */
package com.arthenica.ffmpegkit;

public final class Statistics {
    public final long sessionId;
    /** The position in the output, in milliseconds. */
    public final long time;

    public Statistics(long sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }
}
