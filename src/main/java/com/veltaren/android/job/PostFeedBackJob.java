/*
 * Sends a user's feedback for one course, either as a new post or as an update of an existing
 * feedback id. The serialized isInitial flag picks between the two. onCancel clears that flag when
 * the server answers 400 with a status message. The lifecycle-bound base runs execute, and the
 * single id comes from JobGroups.forCourse.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.commonui.util.UdemyHttpException;
import com.veltaren.android.dao.model.Feedback;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.helper.ErrorReporter;

public class PostFeedBackJob extends LifecycleBoundJob {

    public transient ApiService apiClient;

    public Feedback feedback;
    public boolean isInitial;
    public Long courseId;

    public PostFeedBackJob(Long courseId, Feedback feedback, boolean isInitial) {
        super(true, JobGroups.forCourse(courseId), Priority.SYNC);
        this.feedback = feedback;
        // Feedback counts as initial when the caller says so, when it is null, or when its id is
        // 0. For example, feedback with id 0 and isInitial false is still posted, not updated.
        this.isInitial = isInitial || feedback == null || feedback.getId() == 0;
        this.courseId = courseId;
    }

    @Override
    public void onAdded() { }

    @Override
    public void execute() {
        Long score = feedback == null ? null : feedback.getScore();
        // Without feedback, or when the check on its comment fails, an empty comment is sent.
        // Without feedback the score is also null.
        String comment = feedback != null && kotlin.reflect.jvm.internal.impl.types.typeUtil.a.p1(feedback.getComment()) ? feedback.getComment() : "";
        if (!isInitial && feedback != null && feedback.getId() != 0) {
            apiClient.updateFeedback(feedback.getId(), score, comment, courseId);
            return;
        }
        apiClient.postFeedback(score, comment, courseId);

    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        if (throwable != null && throwable instanceof UdemyHttpException) {
            UdemyHttpException uhe = (UdemyHttpException) throwable;
            // a 400 with a status message means the feedback was already posted,
            // so it is no longer treated as the initial one
            if (uhe.getStatusMessage() != null && uhe.getCode() == 400) {
                ErrorReporter.logMessage("already posted");
                isInitial = false;
            }
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.b;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
