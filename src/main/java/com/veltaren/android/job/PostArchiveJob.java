/*
 * Archives or unarchives one course through the API, depending on the archive flag. The work runs
 * through execute from the lifecycle-bound base. The course id and the flag are both serialized
 * with the job, and a cancel logs the throwable.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.helper.ErrorReporter;

public class PostArchiveJob extends LifecycleBoundJob {

    private Long courseId;
    private boolean archive;

    public transient ApiService apiClient;

    public PostArchiveJob(Long courseId, boolean archive) {
        // Each course has its own single id "Archive" plus the course id, whatever the direction.
        super(true, "Archive" + courseId, Priority.USER_FACING);
        this.courseId = courseId;
        this.archive = archive;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        ErrorReporter.logException(throwable);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.c;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void execute() throws Exception {
        // A null, zero or negative course id makes the job finish without any call, so a job for
        // course 0 completes as a no-op.
        if (courseId != null && courseId > 0) {
            if (archive) {
                apiClient.archiveCourse(courseId);
            } else {
                apiClient.unarchiveCourse(courseId);
            }
        }
    }
}
