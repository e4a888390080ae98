/*
 * Records that a lecture was viewed. onAdded sets the local status to STARTED for a lecture that
 * has a course, is not a free preview and is not complete; it saves the lecture on the main thread
 * and posts a LectureViewedEvent. onRun posts the view to the API for subscribed users and then
 * clears the local status. getLecture loads the lecture by composite id and caches it in a
 * transient field, which both phases and onCancel share.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.commonui.util.UdemyHttpException;
import com.veltaren.android.coursetaking.CourseTakingDataManager;
import com.veltaren.android.data.dao.LectureModel;
import com.veltaren.android.data.extensions.DataExtensions;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.data.model.lecture.ProgressStatus;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.event.LectureViewedEvent;
import com.veltaren.android.helper.ErrorReporter;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class LectureViewedJob extends UdemyBaseJob {

    private LectureCompositeId lectureCompositeId;

    @Inject
    public transient ApiService apiClient;

    @Inject
    public transient LectureModel lectureModel;

    @Inject
    public transient EventBus eventBus;

    @Inject
    public transient CourseTakingDataManager courseTakingDataManager;

    public transient Lecture lecture;

    public LectureViewedJob(LectureCompositeId lectureCompositeId) {
        super(true, true, JobGroups.forLecture(lectureCompositeId.getLectureId().getLectureId()), UdemyBaseJob.Priority.SYNC);
        this.lectureCompositeId = lectureCompositeId;
    }

    @Override
    public void onAdded() {
        Lecture lecture = getLecture();
        if (lecture == null || DataExtensions.getCourseSync(lecture) == null || DataExtensions.isFreePreview(lecture) || lecture.isComplete()) {
            return;
        }

        lecture.setProgressStatusLocal(ProgressStatus.STARTED);
        UdemyBaseJob.runOnMainThread(() -> lectureModel.updateLecture(lecture));
        // getLecture returns the cached lecture here, the same object that was just changed.
        eventBus.post(new LectureViewedEvent(getLecture().getId()));
    }

    @Override
    public void onRun() throws Throwable {
        Lecture lecture = getLecture();
        if (lecture == null) {
            ErrorReporter.logMessage("cannot find the lecture for viewed job :/");
            return;
        } else if (DataExtensions.getCourseSync(lecture) == null || !DataExtensions.getCourseSync(lecture).isUserSubscribed() || DataExtensions.isFreePreview(lecture)) {
            return;
        }

        apiClient.postLectureViewed(lecture.getCourseId(), lecture.getId());

        lecture.setProgressStatusLocal(null);

        // A complete lecture keeps its server status, so a view never moves it back to STARTED.
        if (!lecture.isComplete()) {
            lecture.setProgressStatusServer(ProgressStatus.STARTED);
        }

        UdemyBaseJob.runOnMainThread(() -> lectureModel.updateLecture(lecture));
        eventBus.post(new LectureViewedEvent(lecture.getId()));
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        // Only an HTTP 404 leads to a progress refresh for the course, and only for a subscribed
        // user. Any other failure is ignored.
        if (throwable instanceof UdemyHttpException) {
            if (((UdemyHttpException) throwable).getCode() == 404) {
                Lecture lecture = getLecture();
                if (lecture != null && DataExtensions.getCourseSync(lecture).isUserSubscribed()) {
                    courseTakingDataManager.refreshProgress(lecture.getCourseId());
                }
            }
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return new RetryConstraint(getRetryDelay(throwable));
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public final Lecture getLecture() {
        // A null result is not cached, so the next call tries the lookup again.
        if (lecture == null) {
            lecture = lectureModel.loadByCompositeIdSync(lectureCompositeId);
        }
        return lecture;
    }

}
