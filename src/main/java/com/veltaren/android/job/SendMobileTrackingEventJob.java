/*
 * Sends one tracking event to the API. The stored properties JSON text is parsed, gets the event
 * type as event_id, and is posted as a JSON body. For event type 7007 with an extras key, a second
 * body with source and course fields goes to the extras endpoint. Both strings are serialized with
 * the job.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.helper.ErrorReporter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SendMobileTrackingEventJob extends UdemyBaseJob {
    private String eventType, propertiesStr;

    public transient ApiService apiClient;

    public SendMobileTrackingEventJob(String eventType, String propertiesStr) {
        super(true, true, Priority.TRACKING);
        this.eventType = eventType;
        this.propertiesStr = propertiesStr;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // If propertiesStr is not a JSON object, this constructor throws and nothing is posted.
        JSONObject bodyJson = new JSONObject(propertiesStr);
        bodyJson.put("event_id", eventType);

        RequestBody body = RequestBody.create(MediaType.g.b("application/json; charset=utf-8"), bodyJson.toString());

        apiClient.postMobileTrackingEvent(body);

        // The extras post runs only after the main post returns. A missing system_name or
        // course_id key makes get throw, after the main event was already sent.
        if ("7007".equals(eventType) && bodyJson.has("extras")) {
            JSONObject extras = (JSONObject) bodyJson.get("extras");
            JSONObject bodyExtras = new JSONObject();
            bodyExtras.put("source", bodyJson.get("system_name"));
            bodyExtras.put("course", extras.get("course_id"));

            RequestBody trackingBody = RequestBody.create(MediaType.g.b("application/json; charset=utf-8"), bodyExtras.toString());
            apiClient.postMobileTrackingExtras(trackingBody);
        }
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
