/*
 * Posts a cart abandonment record for one course to the API. The course id is serialized on the
 * job, and the client is injected into a transient field.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.di.AppComponent;

public class PostCartAbondanmentDataJob extends UdemyBaseJob {

    private Long courseId;

    public transient ApiService apiClient;

    public PostCartAbondanmentDataJob(Long courseId) {
        super(true, Priority.SYNC);
        this.courseId = courseId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // A null, zero or negative id is dropped without a call.
        if (courseId != null && courseId > 0) {
            apiClient.postCartAbandonment(courseId);
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // The retry delay comes from the base job's getRetryDelay for this throwable.
        return new RetryConstraint(getRetryDelay(throwable));
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
