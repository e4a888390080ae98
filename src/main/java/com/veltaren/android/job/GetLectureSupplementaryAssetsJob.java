/*
 * Fetches the supplementary assets of one lecture from the API and puts them in place of that
 * lecture's stored assets. The lecture is looked up by its composite id when the job runs. Each
 * asset is stamped with that lecture's composite id. The replacement and a LectureUpdateEvent
 * handed to eventBus.g then run together on the main thread.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.dao.model.SupplementaryAssetRequest;
import com.veltaren.android.data.dao.AssetModel;
import com.veltaren.android.data.dao.LectureModel;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.data.model.asset.ApiAsset;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.event.LectureUpdateEvent;
import com.veltaren.android.helper.ErrorReporter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GetLectureSupplementaryAssetsJob extends UdemyBaseJob {
    public transient ApiService apiClient;

    public LectureModel lectureModel;

    public AssetModel assetModel;

    public EventBus eventBus;

    public LectureCompositeId lectureCompositeId;

    public GetLectureSupplementaryAssetsJob(LectureCompositeId lectureCompositeId) {
        super(true, Priority.USER_FACING);
        this.lectureCompositeId = lectureCompositeId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Lecture lecture = lectureModel.findLecture(lectureCompositeId);
        // Nothing is fetched for a missing item, for an item that fails isLecture, or for a
        // lecture whose asset count is zero or negative.
        if (lecture == null || !lecture.isLecture() || lecture.getNumSupplementaryAssets() <= 0) {
            return;
        }

        // Any throwable from the request or the stamping loop is logged and swallowed. onRun then
        // returns normally, so shouldReRunOnThrowable is never reached for these steps. A null
        // response or a null result list also ends the run quietly.
        try {
            SupplementaryAssetRequest response = apiClient.getSupplementaryAssets(lecture.getCourseId(), lecture.getId());
            if (response == null || response.getResults() == null) {
                return;
            }

            final List<ApiAsset> assets = response.getResults();
            for (ApiAsset asset : assets) {
                // Ties each asset to this lecture, so the replacement stores it under the
                // lecture's composite id.
                asset.setResourceLectureCompositeId(lecture.getCompositeId());
            }
            UdemyBaseJob.runOnMainThread(() -> {
                lectureModel.replaceApiAssetsForLecture(lecture, assets);
                eventBus.g(new LectureUpdateEvent(lecture));
            });
        } catch (Throwable throwable) {
            ErrorReporter.logException(throwable);
        }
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
