/*
 * Sets one lecture to complete or not complete in two phases. onAdded writes the wanted status as
 * the lecture's local status, saves the lecture and starts the course progress update on the main
 * thread. onRun then posts the change to the API, and only when the local status still equals the
 * wanted one and differs from the server status. After that it moves the wanted status into the
 * server status and clears the local one. The base gets a JobGroups.forLecture key built from the
 * lecture id, and both phases share the lecture cached in a transient field.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.course.CourseDataManager;
import com.veltaren.android.course.CourseDataManager$updateLocalCourseProgressSync$1;
import com.veltaren.android.data.dao.LectureModel;
import com.veltaren.android.data.extensions.DataExtensions;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.data.model.lecture.ProgressStatus;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.event.DownloadStateEvent;
import com.veltaren.android.event.LectureUpdateEvent;
import com.veltaren.android.helper.ErrorReporter;

import org.greenrobot.eventbus.EventBus;

public class LectureMarkCompleteJob extends UdemyBaseJob {

    /**
     * Kept as the status's int value so the serialized job holds a number; ProgressStatus.valueOf
     * turns it back in both phases.
     */
    private int progressStatusValue;
    private LectureCompositeId lectureCompositeId;
    private boolean isMarkedAsCompleted;

    public transient ApiService apiClient;

    public transient LectureModel lectureModel;

    public transient EventBus eventBus;

    public transient CourseDataManager courseDataManager;

    public transient Lecture lecture;

    public LectureMarkCompleteJob(Lecture lecture, boolean isMarkedAsCompleted) {
        this(lecture.getCompositeId(), isMarkedAsCompleted);
    }

    public LectureMarkCompleteJob(LectureCompositeId lectureCompositeId, boolean isMarkedAsCompleted) {
        super(true, true, JobGroups.forLecture(lectureCompositeId.getLectureId().getLectureId()), UdemyBaseJob.Priority.USER_FACING);

        this.lectureCompositeId = lectureCompositeId;
        this.isMarkedAsCompleted = isMarkedAsCompleted;
        // true maps to COMPLETED and false to STARTED. onRun uses the same flag to choose between
        // the complete and the incomplete API call.
        if (isMarkedAsCompleted) {
            progressStatusValue = ProgressStatus.COMPLETED.getValue();
        } else {
            progressStatusValue = ProgressStatus.STARTED.getValue();
        }
    }

    @Override
    public void onAdded() {
        // A lecture already placed in the public field is used as it is; otherwise the lecture is
        // loaded by composite id.
        if (lecture == null) {
            lecture = lectureModel.findLecture(lectureCompositeId);
        }

        // A missing lecture or a preview lecture gets no local change and no progress update.
        if (lecture == null || DataExtensions.isPreview(lecture)) return;

        ProgressStatus progressStatus = ProgressStatus.valueOf(progressStatusValue);
        lecture.setProgressStatusLocal(progressStatus);
        final Lecture finalLecture = lecture;
        UdemyBaseJob.runOnMainThread(() -> {
            lectureModel.updateLecture(finalLecture);
            eventBus.g(new DownloadStateEvent(finalLecture));
            if (lecture != null) {
                // Recomputes the course progress synchronously in a blocking coroutine
                kotlin.reflect.jvm.internal.impl.types.typeUtil.a.U1(null,
                        new CourseDataManager$updateLocalCourseProgressSync$1(courseDataManager, lecture.getCourseId(), null), 1, null);
            }
        });
    }

    @Override
    public void onRun() throws Throwable {
        if (lecture == null) {
            lecture = lectureModel.findLecture(lectureCompositeId);
        }

        if (lecture == null) {
            ErrorReporter.logMessage("cannot find the lecture for mark completed job :/");
            return;
        } else if (DataExtensions.isPreview(lecture) || lecture.isQuiz()) {
            ErrorReporter.logMessage("this is either a preview or a quiz/practice test lecture");
            return;
        }

        final ProgressStatus progressStatus = ProgressStatus.valueOf(progressStatusValue);
        // If the local status is null or no longer the wanted one, nothing is sent. For example, a
        // job marking complete that finds STARTED stored locally returns here.
        if (lecture.getProgressStatusLocal() == null ||
                lecture.getProgressStatusLocal() != progressStatus) {
            return;
        }

        // The API is called only when the server status is unknown or differs from the local one.
        // If they already match, nothing is sent and the local status stays set.
        if (lecture.getProgressStatusServer() == null ||
                lecture.getProgressStatusServer() != lecture.getProgressStatusLocal()) {
            if (isMarkedAsCompleted) {
                apiClient.postLectureComplete(lecture.getCourseId(), lecture.getId());
            } else {
                apiClient.postLectureIncomplete(lecture.getCourseId(), lecture.getId());
            }
            // The server status is set and the local status cleared only after the API call
            // returns without throwing. A failed call therefore leaves the local status in place
            // for a retry.
            UdemyBaseJob.runOnMainThread(() -> {
                lecture.setProgressStatusServer(progressStatus);
                lecture.setProgressStatusLocal(null);
                lectureModel.updateLecture(lecture);
                eventBus.g(new LectureUpdateEvent(lecture));
            });
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        ErrorReporter.logException(throwable);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return new RetryConstraint(getRetryDelay(throwable));
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
