package com.veltaren.android.player;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.coursetaking.CourseTakingUiEvents;
import com.veltaren.android.subview.TimerProgressDrawable;

public class NextLectureTimerDelegate implements TimerProgressDrawable.TimerFinishedCallback {
    /**
     * Created eagerly when the class loads. Its constructor injects fields from the app component,
     * which must already exist by then.
     */
    public static final NextLectureTimerDelegate instance = new NextLectureTimerDelegate();
    public TimerProgressDrawable timerDrawable;
    public CourseTakingUiEvents uiEvents;

    private NextLectureTimerDelegate() {
        UdemyApplication.Companion.getAppComponent().inject(this);
    }
}
