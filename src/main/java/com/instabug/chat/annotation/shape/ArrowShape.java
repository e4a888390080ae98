/*
 * Draws an annotation line from start to end, optionally with a two-stroke head at end, and keeps
 * its AnnotationBounds in step with those points. updateBounds writes the bounds and flags which
 * side each endpoint lies on. moveBy only shifts the bounds, and drawTransformed later uses those
 * flags to snap the endpoints back onto the bounds edges before drawing. layoutPoints rebuilds
 * both points from the bounds and the angle given to setAngle.
 */
package com.instabug.chat.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.instabug.chat.annotation.AnnotationBounds;
import com.instabug.chat.annotation.AnnotationHandle;
import com.instabug.library.util.DrawingUtility;

public class ArrowShape extends AnnotationShape {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PointF start;
    private PointF end;
    /**
     * Set only by enableArrowHead; getPath adds the head strokes when it equals "arrow".
     */
    private String head;
    private float angle;

    public ArrowShape(PointF start, PointF end, int color, float strokeWidth) {
        super(strokeWidth, color);

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        this.start = start;
        this.end = end;
    }

    @Override
    public final void drawTransformed(Canvas canvas, AnnotationBounds originalBounds, AnnotationBounds newBounds) {
        // E.g. start (10,50) and end (90,20) give bounds 10,20,90,50 with start flagged
        // LEFT/BOTTOM and end RIGHT/TOP; after moveBy by (5,5) the endpoints become (15,55) and
        // (95,25). The points are changed in place, so handles holding them follow.
        if (originalBounds.horizontalStart == originalBounds.horizontalStart.RIGHT)
            this.start.x = originalBounds.right;
        else if (originalBounds.horizontalStart == originalBounds.horizontalStart.LEFT)
            this.start.x = originalBounds.left;
        if (originalBounds.verticalStart == originalBounds.verticalStart.TOP)
            this.start.y = originalBounds.top;
        else if (originalBounds.verticalStart == originalBounds.verticalStart.BOTTOM)
            this.start.y = originalBounds.bottom;

        if (originalBounds.horizontalEnd == originalBounds.horizontalEnd.RIGHT)
            this.end.x = originalBounds.right;
        else if (originalBounds.horizontalEnd == originalBounds.horizontalEnd.LEFT)
            this.end.x = originalBounds.left;
        if (originalBounds.verticalEnd == originalBounds.verticalEnd.TOP)
            this.end.y = originalBounds.top;
        else if (originalBounds.verticalEnd == originalBounds.verticalEnd.BOTTOM)
            this.end.y = originalBounds.bottom;
        final Path pathTransformed = getPath(originalBounds);
        canvas.drawPath(pathTransformed, paint);
    }

    @Override
    public final void moveBy(AnnotationBounds bounds, AnnotationBounds start, int dx, int dy) {
        bounds.left = start.left + dx;
        bounds.top = start.top + dy;
        bounds.right = start.right + dx;
        bounds.bottom = start.bottom + dy;
    }

    @Override
    public final Path getPath(AnnotationBounds bounds) {
        final Path path = new Path();
        // Head strokes run from points at radius 60 around end, at 225 and 135 degrees past the
        // line's direction, and meet at end.
        final float angle = (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x));
        final PointF headPoint1 = DrawingUtility.pointOnCircle(60, angle + 225, end);
        final PointF headPoint2 = DrawingUtility.pointOnCircle(60, angle + 135, end);
        path.moveTo(start.x, start.y);
        path.lineTo(end.x + 1, end.y + 1);
        if ("arrow".equals(head)) {
            path.moveTo(headPoint1.x, headPoint1.y);
            path.lineTo(end.x, end.y);
            path.lineTo(headPoint2.x, headPoint2.y);
        }
        return path;
    }

    @Override
    public final void drawGuides(Canvas canvas, PointF tl, PointF tr, PointF br, PointF bl) {
    }

    @Override
    public final boolean isNearPoint(PointF point, AnnotationBounds bounds) {
        // Refreshes the bounds as a side effect, then hit-tests a band reaching 60 units to each
        // side of the segment, built from points at angle+90 and angle+270 around both endpoints;
        // the touch point is truncated to whole pixels.
        updateBounds(bounds);
        final float angle = (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x));
        PointF startTopLeft = DrawingUtility.pointOnCircle(60, angle + 90, start);
        PointF startBottomLeft = DrawingUtility.pointOnCircle(60, angle + 270, start);
        PointF endBottomLeft = DrawingUtility.pointOnCircle(60, angle + 270, end);
        PointF endTopLeft = DrawingUtility.pointOnCircle(60, angle + 90, end);
        final Region region = new Region();
        final RectF rectF = new RectF();
        final Path path = new Path();
        path.moveTo(startTopLeft.x, startTopLeft.y);
        path.lineTo(startBottomLeft.x, startBottomLeft.y);
        path.lineTo(endBottomLeft.x, endBottomLeft.y);
        path.lineTo(endTopLeft.x, endTopLeft.y);
        path.close();
        path.computeBounds(rectF, true);
        region.setPath(path, new Region(((int) rectF.left), ((int) rectF.top),
                ((int) rectF.right), ((int) rectF.bottom)));
        return region.contains((int) point.x, (int) point.y);
    }

    public final void enableArrowHead() {
        head = "arrow";
    }

    @Override
    public final void drawHandles(final Canvas canvas, AnnotationBounds bounds, AnnotationHandle[] handles) {
        // Needs at least two handles; only the first two are set, to the very start and end
        // objects, and they take the line's color.
        final int color = paint.getColor();
        handles[0].point = start;
        handles[1].point = end;
        for (int i = 0; i < 2; i++) {
            final AnnotationHandle handle = handles[i];
            handle.color = color;
            handle.draw(canvas);
        }
    }

    /**
     * Moves the point in place and recomputes bounds and side flags.
     */
    public final void setEnd(float x, float y, AnnotationBounds bounds) {
        end.set(x, y);
        updateBounds(bounds);
    }

    @Override
    public final void fit(AnnotationBounds start, AnnotationBounds bounds, boolean same) {
        bounds.copyFrom(start);
    }

    /**
     * Stored for layoutPoints, which rotates the rebuilt line by it.
     */
    public final void setAngle(int angle) {
        this.angle = angle;
    }

    public final void setStart(float x, float y, AnnotationBounds bounds) {
        start.set(x, y);
        updateBounds(bounds);
    }

    /**
     * Equal coordinates take the else branch, so a vertical line flags its start RIGHT and a
     * horizontal one flags its start BOTTOM.
     */
    public final void updateBounds(AnnotationBounds bounds) {
        // horizontal
        if (start.x < end.x) {
            bounds.left = start.x;
            bounds.right = end.x;
            bounds.horizontalStart = bounds.horizontalStart.LEFT;
            bounds.horizontalEnd = bounds.horizontalEnd.RIGHT;
        } else {
            bounds.left = end.x;
            bounds.right = start.x;
            bounds.horizontalStart = bounds.horizontalStart.RIGHT;
            bounds.horizontalEnd = bounds.horizontalEnd.LEFT;
        }
        // vertical
        if (start.y < end.y) {
            bounds.top = start.y;
            bounds.bottom = end.y;
            bounds.verticalStart = bounds.verticalStart.TOP;
            bounds.verticalEnd = bounds.verticalEnd.BOTTOM;
        } else {
            bounds.bottom = start.y;
            bounds.top = end.y;
            bounds.verticalStart = bounds.verticalStart.BOTTOM;
            bounds.verticalEnd = bounds.verticalEnd.TOP;
        }
    }

    /**
     * Places a horizontal line through the bounds' center spanning the longer side, then rotates
     * both ends by angle about that center; e.g. bounds 0,0,100,40 give (0,20) and (100,20) before
     * rotation. New point objects replace start and end, and the bounds and flags are left
     * unchanged.
     */
    public final void layoutPoints(AnnotationBounds bounds) {
        final float max = Math.max(bounds.width(), bounds.height());
        final PointF startPoint = new PointF(bounds.centerX() - max / 2, bounds.centerY());
        final PointF endPoint = new PointF(bounds.centerX() + max / 2, bounds.centerY());

        DrawingUtility.rotatePoint(bounds.centerX(), bounds.centerY(), angle, startPoint);
        start = startPoint;

        DrawingUtility.rotatePoint(bounds.centerX(), bounds.centerY(), angle, endPoint);
        end = endPoint;
    }

}
