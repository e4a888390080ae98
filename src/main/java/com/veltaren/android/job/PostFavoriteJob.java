/*
 * Adds a course to the user's favorites or removes it through the API, choosing the call from the
 * favorite flag stored with the course id on the job. Failures that reach onCancel are logged.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.helper.ErrorReporter;

public class PostFavoriteJob extends UdemyBaseJob {

    private Long courseId;
    private boolean favorite;

    public transient ApiService apiClient;

    public PostFavoriteJob(Long courseId, boolean favorite) {
        super(true, Priority.USER_FACING);
        this.courseId = courseId;
        this.favorite = favorite;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // A null, zero or negative id sends nothing, and the job still ends normally; a null id,
        // for example, skips both calls.
        if (courseId != null && courseId > 0) {
            if (favorite) {
                apiClient.addFavorite(courseId);
            } else {
                apiClient.removeFavorite(courseId);
            }
        }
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
}
