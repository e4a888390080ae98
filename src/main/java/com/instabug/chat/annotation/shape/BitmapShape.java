/*
 * Base for annotations rendered from part of a bitmap. drawTransformed crops the bitmap to the
 * bounds, clamped to the bitmap's edges, and passes the crop to the subclass's drawBitmap. Moving
 * only shifts the bounds, and hit-testing uses the bounds widened by a slop.
 */
package com.instabug.chat.annotation.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.chat.annotation.AnnotationBounds;

public abstract class BitmapShape extends AnnotationShape {

    protected Bitmap bitmap;

    public BitmapShape() {
        super(0, Color.RED);
    }

    @Override
    public final void drawTransformed(Canvas canvas, AnnotationBounds originalBounds, AnnotationBounds newBounds) {
        if (bitmap != null) {
            float left = originalBounds.left;
            float top = originalBounds.top;
            float width = originalBounds.width();
            float height = originalBounds.height();
            // E.g. bounds left -10, top 5, width 100, height 50 on an 80×200 bitmap: width becomes
            // 90 at left 0, then is cut to 80, so the crop starts at (0,5) and is 80×50.
            if (left < 0) {
                width = width + left;
                left = 0;
            }
            if (top < 0) {
                height = height + top;
                top = 0;
            }
            if (left + width > bitmap.getWidth()) {
                width = bitmap.getWidth() - left;
            }
            if (top + height > bitmap.getHeight()) height = bitmap.getHeight() - top;

            // A crop lying fully outside the bitmap leaves a non-positive size, and nothing is
            // drawn.
            if (width > 0 && height > 0) {
                final Bitmap finalBitmap =
                        Bitmap.createBitmap(bitmap, ((int) left), ((int) top), ((int) width), ((int) height));
                // Bounds that start before the bitmap edge place the crop against their right or
                // bottom edge instead.
                final float left1 = originalBounds.left < 0 ?
                        originalBounds.right - finalBitmap.getWidth() : originalBounds.left;
                final float top1 = originalBounds.top < 0 ?
                        originalBounds.bottom - finalBitmap.getHeight() : originalBounds.top;
                drawBitmap(canvas, finalBitmap, left1, top1);
            }
        }
    }

    public abstract void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top);

    @Override
    public final void moveBy(AnnotationBounds bounds, AnnotationBounds start, int dx, int dy) {
        bounds.left = start.left + dx;
        bounds.top = start.top + dy;
        bounds.right = start.right + dx;
        bounds.bottom = start.bottom + dy;
    }

    @Override
    public boolean isNearPoint(PointF point, AnnotationBounds bounds) {
        // Slop is the stroke width plus 20 on every side; the point is truncated to whole pixels
        // first.
        final float slop = strokePaint.getStrokeWidth() + 20;
        final RectF targetRectangle = new RectF(bounds);
        targetRectangle.inset(-slop, -slop);
        return targetRectangle.contains((int) point.x, (int) point.y);
    }
}
