/*
 * Draws a circular countdown: a faint full track with a white arc that grows clockwise from the
 * top as the remaining time falls. The constructor builds a CountDownTimer that updates sweepAngle
 * and invalidates the drawable, but does not start it. When the timer finishes and
 * finishedCallback is set, the callback is cast to NextLectureTimerDelegate, told the timer ended,
 * and has its timer cancelled and cleared.
 */
package com.veltaren.android.subview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.veltaren.android.coursetaking.EndNextLectureTimer;
import com.veltaren.android.player.NextLectureTimerDelegate;
import com.veltaren.android.ufg.R;

public class TimerProgressDrawable extends Drawable {

    public final Paint progressPaint;
    public final Paint trackPaint;
    public final long totalDurationMillis;
    public long millisUntilFinished;

    /**
     * Degrees of the progress arc, from 0 with the full 5000 ms left up to 360 at finish.
     */
    public int sweepAngle = 0;
    /**
     * The last sweep applied by onTick, used to skip repaints when the whole-degree value has not
     * changed.
     */
    public int lastSweep;
    public boolean finished;
    public final int sidePadding;
    public TimerFinishedCallback finishedCallback;
    public CountDownTimer countDownTimer;

    public interface TimerFinishedCallback {}

    public TimerProgressDrawable(Context context, long startTime, long totalDurationMillis) {
        this.millisUntilFinished = startTime;

        Resources res = context.getResources();
        float strokeWidth = res.getDimensionPixelOffset(R.dimen.timer_stroke_width_small);
        progressPaint = new Paint();
        progressPaint.setColor(ContextCompat.getColor(context, R.color.white));
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint = new Paint();
        trackPaint.setColor(ContextCompat.getColor(context, R.color.white_50));
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        // 0.072 spreads 360 degrees over a fixed 5000 ms span, independent of totalDurationMillis.
        // With startTime 2000 the arc starts at (5000 - 2000) * 0.072 = 216 degrees.
        this.sweepAngle = (int) ((5000L - this.millisUntilFinished) * 0.072F);
        this.countDownTimer = new CountDownTimer(this.millisUntilFinished, 10L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TimerProgressDrawable.this.millisUntilFinished = millisUntilFinished;
                // Ticks arrive every 10 ms but a degree takes about 13.9 ms, so the lastSweep
                // check skips ticks that would redraw the same arc.
                int newSweep = (int) ((5000L - millisUntilFinished) * 0.072F);
                if (TimerProgressDrawable.this.lastSweep != newSweep) {
                    TimerProgressDrawable.this.lastSweep = newSweep;
                    TimerProgressDrawable.this.sweepAngle = newSweep;
                    TimerProgressDrawable.this.invalidateSelf();
                }
            }

            @Override
            public void onFinish() {
                // Forces a full ring, since the last tick can leave the arc a few degrees short of
                // 360.
                TimerProgressDrawable.this.sweepAngle = 360;
                TimerProgressDrawable.this.invalidateSelf();
                if (finishedCallback != null) {
                    NextLectureTimerDelegate nextLectureTimerDelegate = (NextLectureTimerDelegate) finishedCallback;
                    long startTime = TimerProgressDrawable.this.totalDurationMillis;
                    nextLectureTimerDelegate.uiEvents.events.postValue(new EndNextLectureTimer(false, startTime));
                    TimerProgressDrawable timerDrawable = nextLectureTimerDelegate.timerDrawable;
                    if (timerDrawable != null) {
                        timerDrawable.countDownTimer.cancel();
                        timerDrawable.countDownTimer = null;
                        nextLectureTimerDelegate.timerDrawable = null;
                    }
                }
            }
        };
        this.invalidateSelf();
        this.totalDurationMillis = totalDurationMillis;
        this.sidePadding = (int) context.getResources().getDimension(R.dimen.common_side_padding_2);
    }

    @Override
    public final void setAlpha(int alpha) {
        //nothing
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        //nothing
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The oval spans sidePadding to width - 2 * sidePadding on both axes, using the canvas
        // width for the height too. For example, width 200 with padding 16 gives a 152-pixel
        // square from 16 to 168.
        RectF oval = new RectF(this.sidePadding,
                this.sidePadding,
                canvas.getWidth() - this.sidePadding * 2,
                canvas.getWidth() - this.sidePadding * 2);
        canvas.drawArc(oval, 0.0F, 360.0F, false, this.trackPaint);
        // 270 degrees is the top of the circle, so the arc grows clockwise from twelve o'clock.
        canvas.drawArc(oval, 270.0F, (float) this.sweepAngle, false, this.progressPaint);
    }
}
