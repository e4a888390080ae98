/*
 * Shows a bitmap as a circular magnifier: each drawBitmap call zooms the middle of the bitmap to
 * twice its size, clips it to a circle with a thin dark stroke and paints it at the given
 * position. The same call records the circle's centre and radius, which isNearPoint uses for hit
 * testing and drawHandles uses to place its one handle, so both follow the last draw.
 */
package com.instabug.chat.annotation.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.instabug.chat.annotation.AnnotationBounds;
import com.instabug.chat.annotation.AnnotationHandle;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DrawingUtility;

public class MagnifierShape extends BitmapShape {

    //store the center and radius of the circle
    private float centerX, centerY, radius;
    private PointF center;

    /**
     * Create a magnifier shape that would draw the attached bitmap
     *
     * @param bitmap bitmap to display as the shape
     */
    public MagnifierShape(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
        markModified();
    }

    @Override
    public final Path getPath(AnnotationBounds bounds) {
        return null;
    }

    @Override
    public final void drawGuides(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
    }

    @Override
    public final void drawHandles(Canvas canvas, AnnotationBounds bounds, AnnotationHandle[] handles) {
        // Before any draw the handle sits at the bounds' bottom-right corner; only handles[2] is
        // placed and drawn, in the settings' primary colour, so the array needs at least three
        // entries.
        PointF pointF = center != null ? center : new PointF(bounds.right, bounds.bottom);

        handles[2].point = pointF;
        handles[2].color = SettingsManager.getInstance().getPrimaryColor();
        handles[2].draw(canvas);
    }

    @Override
    public final void fit(AnnotationBounds from, AnnotationBounds to, boolean rotate) {
        // Sizes within one pixel on both axes count as equal and are copied; otherwise the larger
        // ratio scales the target about its own centre, so from 200x100 and to 100x100 give scale
        // 2 and to becomes 200x200.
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
        // Tests against the circle from the last drawBitmap, which is zero-sized until a draw
        // runs; the circle becomes a region clipped to its integer bounding box and the point is
        // truncated to whole pixels.
        Region region = new Region();
        RectF rectRegion = new RectF();
        Path path = new Path();
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        path.computeBounds(rectRegion, true);
        region.setPath(path, new Region((int) rectRegion.left, (int) rectRegion.top, (int) rectRegion.right, (int) rectRegion.bottom));
        return region.contains((int) point.x, (int) point.y);
    }

    @Override
    public final void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top) {
        // Both halves are integer divisions before the minimum: a 100x60 bitmap gives radius 30
        // and centre (left + 50, top + 30).
        radius = Math.min(bitmap.getWidth() / 2, bitmap.getHeight() / 2); // radius of the circle

        centerX = bitmap.getWidth() / 2f + left;
        centerY = bitmap.getHeight() / 2f + top;
        center = DrawingUtility.pointOnCircle(radius, 45f, new PointF(centerX, centerY));

        int circleColor = Color.rgb(66, 66, 66);

        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        // input scale to make the image zoomed
        int snw = bw * 200 / 100;
        // For 100x60 the scaled copy is 200x120 and the crop starts at (50,30), keeping the middle
        // 100x60 at double size.
        int snh = 200 * bh / 100;

        int w = Math.abs(snw - bw);
        int h = Math.abs(snh - bh);

        // center crop
        Bitmap cropped = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, snw, snh, true), w / 2, h / 2, bw, bh);

        Rect all = new Rect(0, 0, cropped.getWidth(), cropped.getHeight());
        // Growing by 6 px on each side gives a 112x72 output; the circle then sits at that rect's
        // centre (50,30) with radius min(50,30) = 30.
        all.inset(-6, -6);
        Bitmap output = Bitmap.createBitmap(all.width(), all.height(), Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(output);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // transparent fill for clean canvas
        cv.drawARGB(0x00, 0x00, 0x00, 0x00);

        // circle fill
        paint.setColor(circleColor);

        int bcx = all.centerX();
        int bcy = all.centerY();
        int diameter = Math.min(bcx, bcy);

        cv.drawCircle(bcx, bcy, diameter, paint);

        // draw the bitmap clipped to the circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps bitmap pixels only where the circle was filled, leaving the corners
        // transparent; the crop is stretched into the grown rect.
        cv.drawBitmap(cropped, null, all, paint);

        // circle stroke
        Paint pp = new Paint(Paint.ANTI_ALIAS_FLAG);
        pp.setColor(Color.BLACK);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeWidth(2f);
        cv.drawCircle(bcx, bcy, diameter - 2f, pp);

        canvas.drawBitmap(output, left, top, null);

    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
