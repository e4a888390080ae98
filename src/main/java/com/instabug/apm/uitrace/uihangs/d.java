package com.instabug.apm.uitrace.uihangs;

import java.util.concurrent.TimeUnit;

public final class d implements c {
    public long a = -1L;

    public d() {
    }

    // Returns the time since the previous frame in microseconds when it exceeds the threshold, else null
    public final Long a(final float threshold, final long frameTimeNanos) {
        final long frameTime = frameTimeNanos - a;
        Long frameDuration = TimeUnit.NANOSECONDS.toMicros(frameTime);
        // The field starts at -1, so the first frame only records its time and returns null.
        // Example: frames at 16,000,000 and 50,000,000 ns give 34,000 µs.
        Long skippedFrames = a > 0L ? frameDuration : null;
        a = frameTimeNanos;
        if (skippedFrames != null && skippedFrames > threshold) {
            return skippedFrames;
        }
        return null;
    }
}
