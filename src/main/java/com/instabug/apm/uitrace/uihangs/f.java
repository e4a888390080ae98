/*
 * Measures the gaps between display frames during a session and sums the long ones into a g
 * record. a() starts a session when b.g() holds: it loads two thresholds, resets tracker d and
 * posts an h task with 1 through controller c. b() ends the session and posts an h task with 0.
 * doFrame adds every gap above h to e.b, and also adds each gap above g to e.a.
 */
package com.instabug.apm.uitrace.uihangs;

import android.view.Choreographer;

public final class f implements e, Choreographer.FrameCallback {
    public final com.instabug.apm.configuration.c b;
    public final c d;
    public final a c;
    public boolean f;
    public float g;
    public float h;
    public com.instabug.apm.cache.model.g e;

    public f(final com.instabug.apm.configuration.d configuration,
             final a controller,
             final d frameTracker) {
        this.b = configuration;
        this.c = controller;
        this.d = frameTracker;
        // No long value exceeds Float.MAX_VALUE, so doFrame counts nothing until a() loads the
        // real thresholds.
        this.g = Float.MAX_VALUE;
        h = Float.MAX_VALUE;
    }


    @Override
    public final void a() {
        // f blocks a second start while a session runs. Resetting the tracker to -1 makes the
        // first frame after a start yield no gap.
        if (!f && b.g()) {
            g = b.x();
            h = b.r();
            f = true;
            ((d) d).a = -1L;
            // A new record is made for each session. c() hands it out and d() drops it, and while
            // it is null doFrame adds nothing.
            e = new com.instabug.apm.cache.model.g();
            b dispatcher = (b) c;
            h runnable = new h(dispatcher, this, 1);
            dispatcher.b.post(runnable);
        }
    }

    @Override
    public final void b() {
        if (f) {
            f = false;
            b dispatcher = (b) c;
            h runnable = new h(dispatcher, this, 0);
            dispatcher.b.post(runnable);
        }
    }

    @Override
    public final com.instabug.apm.cache.model.g c() {
        return e;
    }

    @Override
    public final void d() {
        e = null;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Example: with h at 16,000 and g at 40,000, frames 50,000,000 ns apart give 50,000 µs,
        // which is added to both e.b and e.a. A gap of 10,000 µs returns null and adds nothing.
        Long drop = ((d) d).a(h, frameTimeNanos);
        if (drop != null) {
            long droppedFrames = drop.longValue();
            com.instabug.apm.cache.model.g hangData = this.e;
            if (hangData != null) {
                hangData.b += droppedFrames;
            }

            com.instabug.apm.cache.model.g hangData2 = this.e;
            if (hangData2 != null) {
                // Each gap counted in e.a has already been counted in e.b.
                com.instabug.apm.cache.model.g hang = (droppedFrames > g) ? hangData2 : null;
                if (hang != null) {
                    hang.a = hang.a + droppedFrames;
                }
            }

        }
    }
}
