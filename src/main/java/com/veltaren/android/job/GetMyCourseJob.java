/*
 * Fetches one course's details from the API, turns them into a course, and hands an
 * ItemSelectedEvent for it to eventBus.g. Only the course id is serialized with the job. The
 * client, the event bus and the course model are transient and come from appComponent.inject.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.data.dao.CourseModel;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.data.model.course.ApiCourse;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.event.ItemSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public class GetMyCourseJob extends UdemyBaseJob {

    public transient ApiService apiClient;

    public transient EventBus eventBus;

    public transient CourseModel courseModel;

    public long courseId;

    public GetMyCourseJob(long courseId) {
        super(true, UdemyBaseJob.Priority.USER_FACING);
        this.courseId = courseId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        ApiCourse apiCourse = apiClient.getCourseDetails(courseId);
        // A null response ends the run with no event.
        if (apiCourse == null) {
            return;
        }

        // The false, null and 6 arguments go to CourseModel.toCourse as written, and the true flag
        // goes into the event.
        Course course = CourseModel.toCourse(courseModel, apiCourse, false, null, 6);
        eventBus.g(new ItemSelectedEvent(course, true));
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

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
