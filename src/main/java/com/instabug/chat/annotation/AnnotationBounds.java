package com.instabug.chat.annotation;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * The box an annotation shape is drawn in: the rectangle, which side a drag started from and ended
 * on, and the four corners once a rotated shape has set them.
 */
public class AnnotationBounds extends RectF {

    public enum Horizontal { LEFT, RIGHT }

    public enum Vertical { TOP, BOTTOM }

    public Horizontal horizontalStart;
    public Vertical verticalStart;
    public Horizontal horizontalEnd;
    public Vertical verticalEnd;
    public final PointF topLeft = new PointF();
    public final PointF topRight = new PointF();
    public final PointF bottomRight = new PointF();
    public final PointF bottomLeft = new PointF();
    public boolean cornersSet;

    public AnnotationBounds() {
    }

    public AnnotationBounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    /** Takes over every value of {@code other}: the rectangle, the drag sides and the corners. */
    public void copyFrom(AnnotationBounds other) {
        set(other);
        horizontalStart = other.horizontalStart;
        verticalStart = other.verticalStart;
        horizontalEnd = other.horizontalEnd;
        verticalEnd = other.verticalEnd;
        topLeft.set(other.topLeft);
        topRight.set(other.topRight);
        bottomRight.set(other.bottomRight);
        bottomLeft.set(other.bottomLeft);
        cornersSet = other.cornersSet;
    }
}
