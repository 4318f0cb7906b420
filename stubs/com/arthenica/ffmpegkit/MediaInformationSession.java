/* Part of the FFmpegKit stand-in (see FFmpegKitConfig.java): one ffprobe run and what it found. */
package com.arthenica.ffmpegkit;

import java.util.Date;

public final class MediaInformationSession {
    public final long sessionId;
    public final String[] arguments;
    public volatile int state = FFmpegSession.CREATED;
    public Date startTime;
    public Date endTime;
    public ReturnCode returnCode;
    public String failStackTrace;
    public String output = "";
    public MediaInformation mediaInformation;

    public MediaInformationSession(String[] arguments) {
        this.arguments = arguments;
        this.sessionId = FFmpegKitConfig.register(this);
    }
}
