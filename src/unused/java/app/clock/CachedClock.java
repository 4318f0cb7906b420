/*
 * Puts a snapshot cache and a system clock behind the KronosClock interface. Current-time and peek
 * calls read the cache first, while elapsed time and the fallback path read the system clock
 * directly, and clear and hasCache delegate to the cache.
 */
package app.clock;

import timing.ClockSnapshot;
import timing.KronosClock;
import timing.SystemClock;
import timecache.SnapshotCache;

/** Clock that answers from the cached snapshot and falls back to the system clock when nothing is cached. */
public final class CachedClock implements KronosClock {
    public final SnapshotCache cache;
    public final SystemClock clock;

    public CachedClock(SnapshotCache cache, SystemClock clock) {
        this.cache = cache;
        this.clock = clock;
    }

    @Override public final long getCurrentTimeMs() { return getSnapshot().timeMs; }
    /**
     * Elapsed time ignores the cache, so clear does not affect it.
     */
    @Override public final long getElapsedTimeMs() { return clock.getElapsedTimeMs(); }
    public final ClockSnapshot getSnapshot() {
        ClockSnapshot snapshot = cache.snapshot();
        // The fallback snapshot is built on each call and never stored, so the cache stays empty
        // until something else fills it.
        return null == snapshot
                ? new ClockSnapshot(clock.getCurrentTimeMs(), null)
                : snapshot;
    }

    @Override public final void clear() { cache.clear(); }
    @Override public final boolean hasCache() { return cache.hasSnapshot(); }
    /**
     * Unlike getCurrentTimeMs, this returns null rather than the system time when nothing is
     * cached.
     */
    @Override public final Long peekTimeMs() {
        ClockSnapshot s = cache.snapshot();
        return s != null ? s.timeMs : null;
    }
}
