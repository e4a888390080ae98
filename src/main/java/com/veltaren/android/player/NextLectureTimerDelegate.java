package com.veltaren.android.player;

import android.app.Activity;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.coursetaking.CourseTakingUiEvents;
import com.veltaren.android.data.model.lecture.LectureUniqueId;
import com.veltaren.android.subview.TimerProgressDrawable;

import javax.inject.Inject;

public class NextLectureTimerDelegate implements TimerProgressDrawable.TimerFinishedCallback {
    /**
     * Created eagerly when the class loads. Its constructor injects fields from the app component,
     * which must already exist by then.
     */
    public static final NextLectureTimerDelegate instance = new NextLectureTimerDelegate();
    public TimerProgressDrawable timerDrawable;
    @Inject public CourseTakingUiEvents uiEvents;

    private NextLectureTimerDelegate() {
        UdemyApplication.Companion.getAppComponent().inject(this);
    }

    /**
     * Starts the next-lecture countdown with [milliseconds] left of the 5000 ms timer; the drawable
     * reports the end back to this delegate.
     */
    public void startTimer(Activity activity, long milliseconds, LectureUniqueId lectureId) {
        cancel();
        timerDrawable = new TimerProgressDrawable(activity, milliseconds, 5000L);
        timerDrawable.finishedCallback = this;
        timerDrawable.countDownTimer.start();
    }

    /** Stops a running countdown; the drawable keeps the time it had left. */
    public void cancel() {
        if (timerDrawable != null) {
            timerDrawable.countDownTimer.cancel();
        }
    }

    /** Stops the countdown and drops its drawable. */
    public void stopTimer() {
        cancel();
        timerDrawable = null;
    }
}
