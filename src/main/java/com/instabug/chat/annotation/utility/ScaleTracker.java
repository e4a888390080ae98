/*
 * Keeps the latest two scale values for each axis so callers can get the change between them. Each
 * setter moves the current value into the previous slot before storing the new one.
 */
package com.instabug.chat.annotation.utility;

import java.io.Serializable;

public class ScaleTracker implements Serializable {
    private float scaleX = 0;
    private float scaleY = 0;
    private float previousScaleX = 0;
    private float previousScaleY = 0;

    /**
     * Returns current divided by previous: setScaleX(2) then setScaleX(3) gives 1.5. Until both
     * values are nonzero it returns 1 rather than dividing by zero.
     */
    public final float getScaleRatioX() {
        if (this.scaleX != 0 && previousScaleX != 0) {
            return this.scaleX / this.previousScaleX;
        } else {
            return 1f;
        }
    }

    public final float getScaleRatioY() {
        if (this.scaleY != 0 && previousScaleY != 0) {
            return this.scaleY / this.previousScaleY;
        } else {
            return 1f;
        }
    }

    public final void setScaleX(float scaleX) {
        this.previousScaleX = this.scaleX;
        this.scaleX = scaleX;
    }

    public final void setScaleY(float scaleY) {
        this.previousScaleY = this.scaleY;
        this.scaleY = scaleY;
    }
}
