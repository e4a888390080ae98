/*
 * Tells the API that a lecture preview was watched by posting a JSON body with the course id, the
 * lecture id and the type lecture-preview. The composite id is the only state serialized with the
 * job, and failures that reach onCancel are logged.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.helper.ErrorReporter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SendPreviewWatchedJob extends UdemyBaseJob {

    public transient ApiService apiClient;

    public LectureCompositeId lectureCompositeId;

    public SendPreviewWatchedJob(LectureCompositeId lectureCompositeId) {
        super(true, Priority.SYNC_LOW);
        this.lectureCompositeId = lectureCompositeId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        JSONObject bodyJson = new JSONObject();

        // These three keys are the whole body. The ids come from the stored composite id, not from
        // a database lookup.
        bodyJson.put("course_id", lectureCompositeId.getCourseId());
        bodyJson.put("lecture_id", lectureCompositeId.getLectureId());
        bodyJson.put("type", "lecture-preview");

        RequestBody body = RequestBody.create(MediaType.g.b("application/json; charset=utf-8"), bodyJson.toString());

        apiClient.postPreviewWatched(body);
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        ErrorReporter.logException(throwable);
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
