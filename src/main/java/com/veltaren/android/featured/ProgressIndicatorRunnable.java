/*
 * Deferred task that applies a stored progress value to a circular indicator, either directly or
 * smoothly depending on the type it was built with.
 */
package com.veltaren.android.featured;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressIndicatorRunnable implements Runnable {
    public final CircularProgressIndicator indicator;
    public final double progress;
    public final int type;

    public ProgressIndicatorRunnable(CircularProgressIndicator indicator, double progress, int type) {
        this.type = type;
        this.indicator = indicator;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        double d = this.progress;
        CircularProgressIndicator circularProgressIndicator = this.indicator;
        switch (i) {
            case 0:
                FeaturedRvController.setIndicatorProgress(circularProgressIndicator, d);
                return;
            // Type 0 sets progress directly and any other value uses the smooth setter; the values
            // are captured at construction, so a posted task applies the progress as it was when
            // created.
            default:
                FeaturedRvController.setIndicatorProgressSmooth(circularProgressIndicator, d);
                return;
        }
    }
}
