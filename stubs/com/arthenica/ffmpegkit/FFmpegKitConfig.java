/*
 * Stand-in for FFmpegKit (retired, not served here): it runs Debian's ffmpeg and ffprobe as
 * processes. Sessions (FFmpegSession, MediaInformationSession) get ids and register here, so that
 * the native* calls find them by id; ffprobe's output goes to the session, ffmpeg's progress
 * (-progress pipe:1) goes to the session's statistics callback, and nativeFFmpegCancel ends the
 * process (return code 255).
 */
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class FFmpegKitConfig {
    /**
     * Two threads here; FFmpegKit's default limit is ten concurrent sessions.
     */
    public static final ExecutorService asyncExecutor = Executors.newFixedThreadPool(2);

    private static final AtomicLong SESSION_IDS = new AtomicLong(3000);
    private static final Map<Long, Object> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<Long, Process> PROCESSES = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> CANCELLED = new ConcurrentHashMap<>();

    private FFmpegKitConfig() {
    }

    static long register(Object session) {
        long id = SESSION_IDS.incrementAndGet();
        SESSIONS.put(id, session);
        return id;
    }

    /** Runs ffprobe; its standard output becomes the session's output. Returns the exit code. */
    public static int nativeFFprobeExecute(long sessionId, String[] arguments) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add("ffprobe");
        command.addAll(Arrays.asList(arguments));
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int code = process.waitFor();
        Object session = SESSIONS.remove(sessionId);
        if (session instanceof MediaInformationSession) {
            ((MediaInformationSession) session).output = output;
        }
        return code;
    }

    /** Runs ffmpeg and reports its progress to the session's statistics callback. */
    static int nativeFFmpegExecute(FFmpegSession session) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-progress", "pipe:1", "-nostats"));
        command.addAll(Arrays.asList(session.arguments));
        // Error output is dropped, so the session keeps no logs, unlike FFmpegKit.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        PROCESSES.put(session.sessionId, process);
        try (BufferedReader progress = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = progress.readLine()) != null) {
                if (line.startsWith("out_time_us=") && session.statisticsCallback != null && !line.endsWith("N/A")) {
                    long timeMs = Long.parseLong(line.substring("out_time_us=".length()).trim()) / 1000;
                    session.statisticsCallback.apply(new Statistics(session.sessionId, timeMs));
                }
            }
        }
        int code = process.waitFor();
        PROCESSES.remove(session.sessionId);
        SESSIONS.remove(session.sessionId);
        return CANCELLED.remove(session.sessionId) != null ? ReturnCode.CANCEL : code;
    }

    /** Ends the ffmpeg process of the session, if it is running. */
    public static void nativeFFmpegCancel(long sessionId) {
        Process process = PROCESSES.get(sessionId);
        if (process != null) {
            CANCELLED.put(sessionId, true);
            process.destroy();
        }
    }

    public static String argumentsToString(String[] arguments) {
        return arguments == null ? "null" : String.join(" ", arguments);
    }
}
