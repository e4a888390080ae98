package com.instabug.chat.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.chat.annotation.AnnotationBounds;
import com.instabug.chat.annotation.AnnotationHandle;

import java.io.Serializable;

/**
 * Base class for annotation shapes, mainly used to work with paths.
 */
public abstract class AnnotationShape implements Serializable {

    // indicates if the shape has been modified by user or not
    private boolean modified = false;
    // The paint that shape uses to draw itself
    public transient final Paint strokePaint;
    // The paint used to draw the outline and size guides
    public transient final Paint guidePaint;

    /**
     * Paint is not Serializable, so both paints are transient; after deserialization they are null
     * because this constructor does not run.
     */
    public AnnotationShape(float strokeWidth, int color) {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // Round caps give rounded ends to open paths and lines.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 128 makes the guides half-transparent black.
        guidePaint.setColor(Color.argb(128, 0, 0, 0));

    }

    /**
     * Marks this shape as modified
     */
    public final void markModified() {
        // The flag only goes from false to true; no method here clears it.
        this.modified = true;
    }

    /**
     * Checks if this shape has been modified
     *
     * @return boolean
     */
    public final boolean isModified() {
        return this.modified;
    }

    /**
     * Returns the shape's path, it could be a single point or a line or a closed path
     *
     * @param bounds the shape bounds
     * @return the path of this shape
     */
    public abstract Path getPath(AnnotationBounds bounds);

    /**
     * Draws the size guides around the shape
     *
     * @param canvas      the canvas to draw with
     * @param topLeft     top left point
     * @param topRight    top right point
     * @param bottomRight bottom right point
     * @param bottomLeft  bottom left point
     */
    public abstract void drawGuides(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft);

    /**
     * Draw during transforming
     *
     * @param canvas      the canvas to draw on
     * @param bounds      the shape bounds
     * @param transBounds the transformed bounds
     */
    public abstract void drawTransformed(Canvas canvas, AnnotationBounds bounds, AnnotationBounds transBounds);

    /**
     * Draws the handles for this annotation
     *
     * @param canvas the canvas to draw on
     */
    public abstract void drawHandles(Canvas canvas, AnnotationBounds bounds, AnnotationHandle[] handles);

    /**
     * Sets the bounds to the original bounds (dest) moved by the given offset
     *
     * @param bounds the bounds to update
     * @param dest   the original bounds
     * @param dx     x offset
     * @param dy     y offset
     */
    public abstract void moveBy(AnnotationBounds bounds, AnnotationBounds dest, int dx, int dy);

    /**
     * Fits the target bounds to the source bounds
     *
     * @param from   the source bounds
     * @param to     the target bounds
     * @param rotate whether the shape is being rotated
     */
    public abstract void fit(AnnotationBounds from, AnnotationBounds to, boolean rotate);

    /**
     * Checks if this point is near the shape, the threshold here is 50 px
     *
     * @param point point of drag (user click)
     * @return true if the point is near to the shape and it should be selected
     */
    public abstract boolean isNearPoint(PointF point, AnnotationBounds bounds);
}
