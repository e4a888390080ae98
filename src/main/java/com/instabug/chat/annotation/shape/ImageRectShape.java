/*
 * Bitmap annotation that holds the result of BitmapBlur.blur on the given image and draws its
 * cropped part unscaled with no paint. Handles sit on the four bounds corners in the primary color
 * from SettingsManager, and guides outline the rectangle with guidePaint.
 */
package com.instabug.chat.annotation.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.chat.annotation.AnnotationBounds;
import com.instabug.chat.annotation.AnnotationHandle;
import com.instabug.chat.annotation.utility.BitmapBlur;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DrawingUtility;

public class ImageRectShape extends BitmapShape {

    private final Context context;

    public ImageRectShape(final Context context, final Bitmap bitmap) {
        this.context = context;
        // markModified is called only when a bitmap is given; setBitmap never calls it.
        if (bitmap != null) {
            this.bitmap = BitmapBlur.blur(bitmap, context);
            markModified();
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the previous one kept.
        if (bitmap != null) this.bitmap = BitmapBlur.blur(bitmap, context);
    }

    @Override
    public final Path getPath(AnnotationBounds bounds) {
        // Returns no path; hit-testing uses the bounds through BitmapShape.isNearPoint.
        return null;
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationBounds bounds, AnnotationHandle[] handles) {
        // Corners run top-left, top-right, bottom-right, bottom-left; handles beyond four would
        // index past this array.
        final PointF[] corners = {new PointF(bounds.left, bounds.top),
                new PointF(bounds.right, bounds.top),
                new PointF(bounds.right, bounds.bottom),
                new PointF(bounds.left, bounds.bottom)};
        for (int i = 0; i < handles.length; i++) {
            handles[i].point = corners[i];
            handles[i].color = SettingsManager.getInstance().getPrimaryColor();
            handles[i].draw(canvas);
        }
    }

    @Override
    public final void fit(AnnotationBounds start, AnnotationBounds bounds, boolean same) {
        bounds.copyFrom(start);
    }

    @Override
    public final void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top) {
        // A null paint draws the pixels as they are.
        canvas.drawBitmap(bitmap, left, top, null);
    }

    @Override
    public final void drawGuides(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        Paint paint = guidePaint;
        DrawingUtility.drawLine(canvas, topLeft, topRight, paint);
        DrawingUtility.drawLine(canvas, topLeft, bottomLeft, paint);
        DrawingUtility.drawLine(canvas, topRight, bottomRight, paint);
        DrawingUtility.drawLine(canvas, bottomRight, bottomLeft, paint);
    }
}
