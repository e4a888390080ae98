/*
 * Tells the API that a course was accessed by posting a JSON body whose last_accessed field holds
 * the current time with a numeric zone offset. The course id is the only state kept on the job.
 * The API client is transient and comes from appComponent.inject.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.di.AppComponent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.bouncycastle.tls.r0;
import org.json.JSONObject;
import org.threeten.bp.Clock;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class CourseAccessedJob extends UdemyBaseJob {
    private long courseId;

    public transient ApiService apiClient;

    public CourseAccessedJob(long courseId) {
        super(true, Priority.SYNC);
        this.courseId = courseId;
    }

    @Override
    public void onAdded() {}

    @Override
    public void onRun() throws Throwable {
        // In this pattern the ZZZ letters print the offset without a colon, such as +0100, not the
        // ISO form that has a colon.
        DateTimeFormatter hackishISO6801 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZ");
        JSONObject bodyJson = new JSONObject();
        Clock clock = Clock.d();
        r0.k0(clock, "clock");
        bodyJson.put("last_accessed", hackishISO6801.format(ZonedDateTime.Y(clock.b(), clock.a())));
        RequestBody body = RequestBody.create(MediaType.g.b("application/json; charset=utf-8"), bodyJson.toString());

        // An exception from this call leaves onRun and is handed to shouldReRunOnThrowable. That
        // method returns the shared RetryConstraint.c constant.
        apiClient.postCourseAccessed(courseId, body);
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {}

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.c;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
