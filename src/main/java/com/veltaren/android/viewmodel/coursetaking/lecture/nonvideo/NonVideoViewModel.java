/*
 * Abstract base view model for lectures whose content type a subclass supplies. It keeps the
 * composite id given at construction and answers course and lecture id queries from it.
 * loadLecture feeds a LectureLoader built around this instance into an RxJava chain given the io
 * and ui schedulers, passes the result to a LectureResultHandler also built around this instance,
 * and registers the subscription through addDisposable. A full-screen event only triggers a
 * bound-property change notification.
 */
package com.veltaren.android.viewmodel.coursetaking.lecture.nonvideo;

import com.veltaren.android.analytics.AnalyticsLogger;
import com.veltaren.android.analytics.AnalyticsTracker;
import com.veltaren.android.core.rx.RxSchedulers;
import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.coursetaking.curriculum.CurriculumFragment;
import com.veltaren.android.data.dao.CourseModel;
import com.veltaren.android.data.dao.LectureModel;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.event.FullScreenEvent;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.view.coursetaking.lecture.nonvideo.NonVideoLectureCallbacks;
import com.veltaren.android.viewmodel.BaseLectureViewModel;

import io.reactivex.internal.functions.Functions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class NonVideoViewModel extends BaseLectureViewModel {

    public boolean isLoaded;
    public Lecture lecture;
    public String contentUrl;
    public LectureCompositeId lectureCompositeId;
    public LectureModel lectureModel;
    public CourseModel courseModel;
    public JobExecuter jobScheduler;
    public CourseTakingContext courseTakingContext;
    public CurriculumFragment curriculumNavigator;
    public AnalyticsTracker analyticsTracker;
    public AnalyticsLogger analyticsLogger;

    /**
     * lectureView is the inherited field; the composite id set here is read by every id getter
     * below.
     */
    public NonVideoViewModel(LectureCompositeId lectureCompositeId, NonVideoLectureCallbacks lectureView) {
        this.lectureView = lectureView;
        this.lectureCompositeId = lectureCompositeId;
    }

    @Override
    public LectureCompositeId getLectureCompositeId() {
        return lectureCompositeId;
    }

    @Override
    public long getCourseId() {
        return lectureCompositeId.getCourseId();
    }

    /**
     * The lecture field is never set in this class, so this returns null until something assigns
     * it.
     */
    @Override
    public Lecture getLecture() {
        return lecture;
    }

    @Override
    public long getLectureId() {
        // The composite id wraps a separate lecture id object, so the numeric id is read one level
        // deeper.
        return lectureCompositeId.getLectureId().getLectureId();
    }

    public void loadLecture() {
        LectureLoader lectureLoader = new LectureLoader(this);
        // addDisposable keeps the subscription with this view model's other disposables; no error
        // callback is supplied here, so errors go to RxJava's default missing-handler behavior.
        addDisposable(new io.reactivex.internal.operators.maybe.e<>(lectureLoader).q(RxSchedulers.io()).l(RxSchedulers.ui())
                .subscribe(new LectureResultHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
    }

    public abstract String getContentType();

    /**
     * ThreadMode.MAIN delivers the event on the Android main thread, where the property
     * notification is issued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FullScreenEvent request) {
        // 158 is a generated data-binding property id
        notifyPropertyChanged(158);
    }
}
