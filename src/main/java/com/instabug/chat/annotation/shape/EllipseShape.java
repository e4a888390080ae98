/*
 * Draws an ellipse in a shape's bounds, reusing RotatableRectShape's rotation, corner and handle
 * handling and replacing only how the path is built and stroked. The parent's getPath seeds the
 * rotated corner points and then calls updatePath here, which either adds an oval to the plain
 * rect or joins four curves through the stored corners.
 */
package com.instabug.chat.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.chat.annotation.AnnotationBounds;
import com.instabug.library.util.DrawingUtility;

/**
 * Basic ellipse shape, draws an ellipse using the bounds of the shape
 * and its Paint object
 */
public class EllipseShape extends RotatableRectShape {

    /**
     * Passes colour 0, rotation 0 and stroke width 0, in the parent's argument order of colour,
     * rotation, stroke width.
     */
    protected EllipseShape() {
        super(0, 0, 0);
    }

    @Override
    public final void drawGuides(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        // draw the four sides of the bounding box
        DrawingUtility.drawLine(canvas, topLeft, topRight, guidePaint);
        DrawingUtility.drawLine(canvas, topLeft, bottomLeft, guidePaint);
        DrawingUtility.drawLine(canvas, topRight, bottomRight, guidePaint);
        DrawingUtility.drawLine(canvas, bottomRight, bottomLeft, guidePaint);
    }

    @Override
    public final void drawOutline(Canvas canvas, final AnnotationBounds bounds) {
        canvas.drawPath(getPath(bounds), strokePaint);
    }

    @Override
    public final void updatePath(AnnotationBounds bounds) {
        this.path.reset();

        // Only 0 and 180 use the plain oval; any other value, 90 included, curves through whatever
        // corner points bounds holds.
        if (this.rotation == 0 || this.rotation == 180) {
            this.path.addOval(bounds, Path.Direction.CW);
        } else {
            // Each side yields its midpoint and two quarter points: corners (0,0), (100,0),
            // (100,100), (0,100) give t (50,0), t2 (75,0), r1 (100,25) and r (100,50).
            PointF t = DrawingUtility.getMidpoint(bounds.topLeft, bounds.topRight);
            PointF t1 = DrawingUtility.getMidpoint(bounds.topLeft, t);
            PointF t2 = DrawingUtility.getMidpoint(bounds.topRight, t);
            PointF r = DrawingUtility.getMidpoint(bounds.topRight, bounds.bottomRight);
            PointF r1 = DrawingUtility.getMidpoint(bounds.topRight, r);
            PointF r2 = DrawingUtility.getMidpoint(bounds.bottomRight, r);
            PointF b = DrawingUtility.getMidpoint(bounds.bottomRight, bounds.bottomLeft);
            PointF b1 = DrawingUtility.getMidpoint(bounds.bottomRight, b);
            PointF b2 = DrawingUtility.getMidpoint(bounds.bottomLeft, b);
            PointF l = DrawingUtility.getMidpoint(bounds.bottomLeft, bounds.topLeft);
            PointF l1 = DrawingUtility.getMidpoint(bounds.bottomLeft, l);
            PointF l2 = DrawingUtility.getMidpoint(bounds.topLeft, l);

            // Four curves run clockwise between side midpoints, each pulled by the quarter points
            // flanking the corner it rounds.
            path.moveTo(t.x, t.y);
            path.cubicTo(t2.x, t2.y, r1.x, r1.y, r.x, r.y);
            path.cubicTo(r2.x, r2.y, b1.x, b1.y, b.x, b.y);
            path.cubicTo(b2.x, b2.y, l1.x, l1.y, l.x, l.y);
            path.cubicTo(l2.x, l2.y, t1.x, t1.y, t.x, t.y);
            path.close();
        }
    }
}
