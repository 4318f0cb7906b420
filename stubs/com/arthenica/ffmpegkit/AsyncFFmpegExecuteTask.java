/* Part of the FFmpegKit stand-in (see FFmpegKitConfig.java): runs a session on the executor. */
package com.arthenica.ffmpegkit;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public final class AsyncFFmpegExecuteTask implements Runnable {
    private final FFmpegSession session;

    public AsyncFFmpegExecuteTask(FFmpegSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.state = FFmpegSession.RUNNING;
        session.startTime = new Date();
        try {
            session.returnCode = new ReturnCode(FFmpegKitConfig.nativeFFmpegExecute(session));
            session.state = FFmpegSession.COMPLETED;
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.failStackTrace = trace.toString();
            session.state = FFmpegSession.FAILED;
        }
        session.endTime = new Date();
        // Only the session's callback runs, uncaught; FFmpegKit catches its errors and also calls
        // a global one.
        if (session.completeCallback != null) {
            session.completeCallback.apply(session);
        }
    }
}
