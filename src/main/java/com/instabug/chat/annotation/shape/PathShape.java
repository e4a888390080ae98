/*
 * Wraps a freehand path and its sampled points as a shape that stretches to whatever bounds it is
 * drawn in. The source path's own bounding box is measured once; drawTransformed maps it onto the
 * given bounds and keeps that mapping in matrix, which isNearPoint then applies to the stored
 * points, so hit tests follow the last drawn placement.
 */
package com.instabug.chat.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.chat.annotation.AnnotationBounds;
import com.instabug.library.util.DrawingUtility;

import java.util.ArrayList;
import java.util.List;

public class PathShape extends RotatableRectShape {

    private final Paint paint;
    private final RectF bounds;
    private Matrix matrix;
    private Path sourcePath;
    private List points;

    public PathShape(Path path, float strokeWidth, Paint paint, ArrayList points) {
        // Rotation is fixed at 0, and the paint is copied so later changes to the caller's paint
        // leave this shape alone.
        super(paint.getColor(), 0, strokeWidth);
        this.sourcePath = path;
        this.paint = new Paint(paint);
        this.points = points;
        this.bounds = new RectF();
        path.computeBounds(bounds, true);
        matrix = new Matrix();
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
    public final void drawTransformed(Canvas canvas, AnnotationBounds bounds, AnnotationBounds transBounds) {
        matrix.reset();
        Path p = new Path(sourcePath);
        // FILL scales each axis on its own, so a 50x50 source drawn into 100x200 bounds scales x
        // by 2 and y by 4; only the copy is transformed, keeping sourcePath as recorded.
        this.matrix.setRectToRect(this.bounds, new RectF(bounds), Matrix.ScaleToFit.FILL);
        p.transform(this.matrix);
        canvas.drawPath(p, this.paint);
    }

    @Override
    public final void fit(AnnotationBounds from, AnnotationBounds to, boolean rotate) {
        if (Math.abs(to.width() - from.width()) < 1 && Math.abs(to.height() - from.height()) < 1) {
            // target has the same size as source, copy it without scaling
            to.copyFrom(from);
        } else {
            float scaleX = (from.width() / to.width());
            float scaleY = (from.height() / to.height());
            float scale = Math.max(scaleX, scaleY);
            Matrix m = new Matrix();
            m.postScale(scale, scale, to.centerX(), to.centerY());
            m.mapRect(to);
        }
    }

    @Override
    public final boolean isNearPoint(PointF point, AnnotationBounds bounds) {
        // A point counts as near when any mapped sample lies within 50 px on both axes; an empty
        // list gives false, and before the first draw the identity matrix tests raw points.
        // Elements must be PointF or the cast fails.
        RectF rect = new RectF(point.x - 50, point.y - 50, point.x + 50, point.y + 50);
        for (Object point2 : points) {
            PointF pt = (PointF) point2;
            float[] pts = new float[2];
            float[] src = {pt.x, pt.y};
            matrix.mapPoints(pts, src);

            if (rect.contains(pts[0], pts[1]))
                return true;
        }
        return false;
    }
}
