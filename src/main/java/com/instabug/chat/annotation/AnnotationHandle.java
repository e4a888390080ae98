package com.instabug.chat.annotation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** A drag handle of an annotation shape: a filled dot in {@link #color} with a white ring. */
public class AnnotationHandle {
    public int color;
    public PointF point = new PointF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setPosition(float x, float y) {
        point = new PointF(x, y);
    }

    public void draw(Canvas canvas) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(point.x, point.y, 12f, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        canvas.drawCircle(point.x, point.y, 12f, paint);
    }
}
