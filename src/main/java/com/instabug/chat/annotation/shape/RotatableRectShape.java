/*
 * Models a rectangle tilted by a fixed rotation, tracking both the axis-aligned rect in
 * AnnotationBounds and four separate corner points. When the rotation counts as tilted, getPath
 * rotates the rect's corners about its centre once, flags cornersSet, and from then on builds the
 * path from the corner points, which the corner setters and moveBy edit. updatePath rebuilds the
 * shared path field that drawing, hit testing and setBoundsFromPath read, so it must run, through
 * getPath, before those.
 */
package com.instabug.chat.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.chat.annotation.AnnotationBounds;
import com.instabug.chat.annotation.AnnotationHandle;
import com.instabug.library.util.DrawingUtility;

import java.util.ArrayList;

/**
 * A rectangle shape that can be rotated; when rotated its corners
 * are kept in the bounds.
 */
public class RotatableRectShape extends AnnotationShape {

    /**
     * Angle in degrees; isRotated treats 0, 90 and 180 as untilted.
     */
    protected int rotation;

    /**
     * Rebuilt in place by updatePath and returned by getPath, so callers receive the same object
     * on every call.
     */
    protected Path path;

    public RotatableRectShape(int color, int rot, float strokeWidth) {
        // The parent takes stroke width first and colour second, the reverse of this constructor's
        // order.
        super(strokeWidth, color);
        this.path = new Path();
        this.rotation = rot;
    }

    @Override
    public final Path getPath(AnnotationBounds bounds) {

        // Runs once per bounds: later calls skip it, so corner points moved by the setters or
        // moveBy are not reset to the rotated rect.
        if (isRotated() && !bounds.cornersSet) {
            bounds.cornersSet = true;

            float cx = bounds.centerX();
            float cy = bounds.centerY();

            PointF topLeft = new PointF(bounds.left, bounds.top);
            PointF topRight = new PointF(bounds.right, bounds.top);
            PointF bottomRight = new PointF(bounds.right, bounds.bottom);
            PointF bottomLeft = new PointF(bounds.left, bounds.bottom);

            DrawingUtility.rotatePoint(cx, cy, this.rotation, topLeft);
            DrawingUtility.rotatePoint(cx, cy, this.rotation, topRight);
            DrawingUtility.rotatePoint(cx, cy, this.rotation, bottomRight);
            DrawingUtility.rotatePoint(cx, cy, this.rotation, bottomLeft);

            bounds.topLeft.set(topLeft);
            bounds.topRight.set(topRight);
            bounds.bottomRight.set(bottomRight);
            bounds.bottomLeft.set(bottomLeft);
        }

        updatePath(bounds);
        return this.path;
    }

    @Override
    public void drawGuides(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {

    }

    @Override
    public void drawTransformed(Canvas canvas, AnnotationBounds bounds, AnnotationBounds transBounds) {
        // Checks cornersSet on bounds but seeds the corners into transBounds, rotating from
        // bounds' rect; drawOutline below still draws bounds, which getPath may seed itself.
        if (isRotated() && !bounds.cornersSet) {
            transBounds.cornersSet = true;

            float cx = bounds.centerX();
            float cy = bounds.centerY();

            PointF topLeft = new PointF(bounds.left, bounds.top);
            PointF topRight = new PointF(bounds.right, bounds.top);
            PointF bottomRight = new PointF(bounds.right, bounds.bottom);
            PointF bottomLeft = new PointF(bounds.left, bounds.bottom);

            DrawingUtility.rotatePoint(cx, cy, this.rotation, topLeft);
            DrawingUtility.rotatePoint(cx, cy, this.rotation, topRight);
            DrawingUtility.rotatePoint(cx, cy, this.rotation, bottomRight);
            DrawingUtility.rotatePoint(cx, cy, this.rotation, bottomLeft);

            transBounds.topLeft.set(topLeft);
            transBounds.topRight.set(topRight);
            transBounds.bottomRight.set(bottomRight);
            transBounds.bottomLeft.set(bottomLeft);
        }

        drawOutline(canvas, bounds);
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationBounds bounds, AnnotationHandle[] handles) {
        // Untilted shapes place handles on the rect's edges and ignore the corner points; tilted
        // ones use the stored corners. The array needs at least four entries, and every entry is
        // drawn in the stroke colour.
        if (!isRotated()) {
            handles[0].setPosition(bounds.left, bounds.top);
            handles[1].setPosition(bounds.right, bounds.top);
            handles[2].setPosition(bounds.right, bounds.bottom);
            handles[3].setPosition(bounds.left, bounds.bottom);
        } else {
            handles[0].setPosition(bounds.topLeft.x, bounds.topLeft.y);
            handles[1].setPosition(bounds.topRight.x, bounds.topRight.y);
            handles[2].setPosition(bounds.bottomRight.x, bounds.bottomRight.y);
            handles[3].setPosition(bounds.bottomLeft.x, bounds.bottomLeft.y);
        }

        int c = this.strokePaint.getColor();
        for (AnnotationHandle handle : handles) {
            handle.color = c;
            handle.draw(canvas);
        }
    }

    @Override
    public final void moveBy(AnnotationBounds bounds, AnnotationBounds dest, int dx, int dy) {
        // Offsets always start from dest, not the current bounds, so repeated calls with a running
        // total do not accumulate: dest left 10 and dx 5 give left 15 each time.
        bounds.topLeft.set(dest.topLeft.x + dx, dest.topLeft.y + dy);
        bounds.topRight.set(dest.topRight.x + dx, dest.topRight.y + dy);
        bounds.bottomRight.set(dest.bottomRight.x + dx, dest.bottomRight.y + dy);
        bounds.bottomLeft.set(dest.bottomLeft.x + dx, dest.bottomLeft.y + dy);

        bounds.left = dest.left + dx;
        bounds.top = dest.top + dy;
        bounds.right = dest.right + dx;
        bounds.bottom = dest.bottom + dy;
    }

    @Override
    public void fit(AnnotationBounds from, AnnotationBounds to, boolean rotate) {
        // A tilted shape keeps its target bounds unless rotate is set; untilted shapes always
        // copy.
        if (!isRotated() || rotate)
            to.copyFrom(from);
    }

    @Override
    public boolean isNearPoint(PointF point, AnnotationBounds bounds) {
        if (isRotated()) {

            // The path last built by updatePath is sampled at every whole unit of its length, and
            // the point is near when any sample lies within 50 px on both axes.
            RectF rect = new RectF(point.x - 50, point.y - 50, point.x + 50, point.y + 50);
            Path path = this.path;

            ArrayList<PointF> points = new ArrayList<>();
            PathMeasure pm = new PathMeasure(path, false);  //path is a Path object
            float length = pm.getLength();

            float[] pos = new float[2];
            for (int i = 0; i < length; ++i) {
                pm.getPosTan(i, pos, null);
                points.add(new PointF(pos[0], pos[1]));
            }

            for (PointF pt : points) {
                if (rect.contains(pt.x, pt.y))
                    return true;
            }
            return false;
        }
        // Untilted shapes hit only a 50 px band either side of the edges: bounds
        // (100,100)-(300,300) give outer (50,50)-(350,350) and inner (150,150)-(250,250), so
        // (120,200) is near and (200,200) is not. A side under 100 px inverts the inner rect,
        // which then contains nothing, so the whole outer box counts.
        RectF rect = new RectF(bounds);
        rect.inset(50, 50);
        RectF rect2 = new RectF(bounds);
        rect2.inset(-50, -50);

        return rect2.contains(point.x, point.y) && !rect.contains(point.x, point.y);
    }

    public final void setTopLeftCorner(float x, float y, AnnotationBounds bounds,
                                       boolean sign) {
        // Moves this corner, then repositions its neighbours topRight and bottomLeft through
        // DrawingUtility: each gets the distance from the new corner to the line through the
        // opposite corner and that neighbour, plus an angle of rotation offset by 0, 90, 180 or
        // 270, picked by which side of the neighbour the new corner lies. If the new corner
        // matches a neighbour on both axes, neither branch runs and that neighbour stays put.
        bounds.topLeft.set(x, y);

        double distance = DrawingUtility.lineToPointDistance2D(bounds.bottomRight, bounds.topRight, bounds.topLeft);

        if (bounds.topLeft.x < bounds.topRight.x || bounds.topLeft.y < bounds.topRight.y)
            DrawingUtility.pointOnCircle((float) distance, this.rotation, bounds.topLeft, bounds.topRight);
        else if (bounds.topLeft.x > bounds.topRight.x || bounds.topLeft.y > bounds.topRight.y)
            DrawingUtility.pointOnCircle((float) distance, 180 + this.rotation, bounds.topLeft, bounds.topRight);

        double distance1 = DrawingUtility.lineToPointDistance2D(bounds.bottomRight, bounds.bottomLeft, bounds.topLeft);
        if (bounds.topLeft.y < bounds.bottomLeft.y || bounds.topLeft.x > bounds.bottomLeft.x)
            DrawingUtility.pointOnCircle((float) distance1, 90 + this.rotation, bounds.topLeft, bounds.bottomLeft);
        else if (bounds.topLeft.y > bounds.bottomLeft.y || bounds.topLeft.x < bounds.bottomLeft.x)
            DrawingUtility.pointOnCircle((float) distance1, 270 + this.rotation, bounds.topLeft, bounds.bottomLeft);

        // With sign set, the opposite corner is re-applied at its current spot with sign cleared,
        // so its neighbours are recomputed once more and the chain stops there.
        if (sign)
            setBottomRightCorner(bounds.bottomRight.x, bounds.bottomRight.y, bounds, false);
    }

    /**
     * Draws the shape's path within the given bounds
     *
     * @param bounds the shape bounds
     */
    public void drawOutline(Canvas canvas, final AnnotationBounds bounds) {
        // Goes through getPath so corners are seeded and the path rebuilt before stroking.
        canvas.drawPath(getPath(bounds), strokePaint);
    }

    public final void setTopRightCorner(float x, float y, AnnotationBounds bounds, boolean sign) {
        // Mirrors setTopLeftCorner for this corner: neighbours topLeft and bottomRight are
        // repositioned, then bottomLeft is re-applied when sign is set.
        bounds.topRight.set(x, y);

        double distance = DrawingUtility.lineToPointDistance2D(bounds.bottomLeft, bounds.topLeft, bounds.topRight);
        if (bounds.topRight.x > bounds.topLeft.x || bounds.topRight.y > bounds.topLeft.y)
            DrawingUtility.pointOnCircle((float) distance, 180 + this.rotation, bounds.topRight, bounds.topLeft);
        else if (bounds.topRight.x < bounds.topLeft.x || bounds.topRight.y < bounds.topLeft.y)
            DrawingUtility.pointOnCircle((float) distance, this.rotation, bounds.topRight, bounds.topLeft);

        double distance1 = DrawingUtility.lineToPointDistance2D(bounds.bottomLeft, bounds.bottomRight, bounds.topRight);
        if (bounds.topRight.y < bounds.bottomRight.y || bounds.topRight.x > bounds.bottomRight.x)
            DrawingUtility.pointOnCircle((float) distance1, 90 + this.rotation, bounds.topRight, bounds.bottomRight);
        else if (bounds.topRight.y > bounds.bottomRight.y || bounds.topRight.x < bounds.bottomRight.x)
            DrawingUtility.pointOnCircle((float) distance1, 270 + this.rotation, bounds.topRight, bounds.bottomRight);

        if (sign)
            setBottomLeftCorner(bounds.bottomLeft.x, bounds.bottomLeft.y, bounds, false);
    }

    public void updatePath(AnnotationBounds bounds) {
        // Untilted shapes use the rect itself and ignore corner points; tilted ones join the four
        // corners clockwise and close the outline.
        path.reset();
        if (!isRotated()) {
            path.addRect(bounds, Path.Direction.CW);
        } else {
            path.moveTo(bounds.topLeft.x, bounds.topLeft.y);
            path.lineTo(bounds.topRight.x, bounds.topRight.y);
            path.lineTo(bounds.bottomRight.x, bounds.bottomRight.y);
            path.lineTo(bounds.bottomLeft.x, bounds.bottomLeft.y);
            path.close();
        }
    }

    public final void setBottomRightCorner(float x, float y, AnnotationBounds bounds, boolean sign) {

        // Same scheme with neighbours topRight and bottomLeft; sign re-applies topLeft.
        bounds.bottomRight.set(x, y);

        double distance = DrawingUtility.lineToPointDistance2D(bounds.topLeft, bounds.topRight, bounds.bottomRight);
        if (bounds.bottomRight.y > bounds.topRight.y || bounds.bottomRight.x < bounds.topRight.x)
            DrawingUtility.pointOnCircle((float) distance, 270 + this.rotation, bounds.bottomRight, bounds.topRight);
        else if (bounds.bottomRight.y < bounds.topRight.y || bounds.bottomRight.x > bounds.topRight.x)
            DrawingUtility.pointOnCircle((float) distance, 90 + this.rotation, bounds.bottomRight, bounds.topRight);

        double distance1 = DrawingUtility.lineToPointDistance2D(bounds.topLeft, bounds.bottomLeft, bounds.bottomRight);
        if (bounds.bottomRight.x > bounds.bottomLeft.x || bounds.bottomRight.y > bounds.bottomLeft.y) {
            DrawingUtility.pointOnCircle((float) distance1, 180 + this.rotation, bounds.bottomRight, bounds.bottomLeft);
        } else if (bounds.bottomRight.x < bounds.bottomLeft.x || bounds.bottomRight.y < bounds.bottomLeft.y) {
            DrawingUtility.pointOnCircle((float) distance1, this.rotation, bounds.bottomRight, bounds.bottomLeft);
        }
        if (sign) {
            setTopLeftCorner(bounds.topLeft.x, bounds.topLeft.y, bounds, false);
        }
    }

    public final void setBoundsFromPath(AnnotationBounds bounds) {
        // Replaces bounds with the axis-aligned box around the current path, so after a tilt the
        // rect encloses all four corners; getPath or updatePath must have run first.
        RectF rectf = new RectF();
        path.computeBounds(rectf, true);
        bounds.set(rectf);
    }

    public final boolean isRotated() {
        // Values such as 270 or negative angles count as tilted, unlike 0, 90 and 180.
        return this.rotation != 0 && this.rotation != 180 && this.rotation != 90;
    }

    public final void setBottomLeftCorner(float x, float y, AnnotationBounds bounds, boolean sign) {
        // Same scheme with neighbours topLeft and bottomRight; sign re-applies topRight.
        bounds.bottomLeft.set(x, y);
        double distance = DrawingUtility.lineToPointDistance2D(bounds.topRight, bounds.topLeft, bounds.bottomLeft);
        if (bounds.bottomLeft.y > bounds.topLeft.y || bounds.bottomLeft.x < bounds.topLeft.x)
            DrawingUtility.pointOnCircle((float) distance, 270 + this.rotation, bounds.bottomLeft, bounds.topLeft);
        else if (bounds.bottomLeft.y < bounds.topLeft.y || bounds.bottomLeft.x > bounds.topLeft.x)
            DrawingUtility.pointOnCircle((float) distance, 90 + this.rotation, bounds.bottomLeft, bounds.topLeft);

        double distance1 = DrawingUtility.lineToPointDistance2D(bounds.topRight, bounds.bottomRight, bounds.bottomLeft);
        if (bounds.bottomLeft.x < bounds.bottomRight.x || bounds.bottomLeft.y < bounds.bottomRight.y)
            DrawingUtility.pointOnCircle((float) distance1, this.rotation, bounds.bottomLeft, bounds.bottomRight);
        else if (bounds.bottomLeft.x > bounds.bottomRight.x || bounds.bottomLeft.y > bounds.bottomRight.y)
            DrawingUtility.pointOnCircle((float) distance1, 180 + this.rotation, bounds.bottomLeft, bounds.bottomRight);
        if (sign) {
            setTopRightCorner(bounds.topRight.x, bounds.topRight.y, bounds, false);
        }
    }
}
