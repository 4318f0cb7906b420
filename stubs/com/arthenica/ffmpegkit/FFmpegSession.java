/* Part of the FFmpegKit stand-in (see FFmpegKitConfig.java): one ffmpeg run. */
package com.arthenica.ffmpegkit;

import java.util.Date;
import java.util.concurrent.Future;

public final class FFmpegSession {
    public static final int CREATED = 1;
    public static final int RUNNING = 2;
    public static final int FAILED = 3;
    public static final int COMPLETED = 4;

    public final long sessionId;
    public final String[] arguments;
    public final FFmpegSessionCompleteCallback completeCallback;
    public final StatisticsCallback statisticsCallback;
    /**
     * An int in this stub; FFmpegKit keeps the state as a SessionState enum, read through
     * getState().
     */
    public volatile int state = CREATED;
    public Date startTime;
    public Date endTime;
    public ReturnCode returnCode;
    public String failStackTrace;
    public Future<?> future;

    public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.statisticsCallback = statisticsCallback;
        this.sessionId = FFmpegKitConfig.register(this);
    }
}
