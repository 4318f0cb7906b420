/* Part of the FFmpegKit stand-in (see FFmpegKitConfig.java). */
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
