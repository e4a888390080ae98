/*
 * Connects the details view to the shared TimelineRepository. The constructor reuses or creates
 * the static instance, but only when the view's fragment has a context. The fragment's IO task
 * passes this presenter as the fetchTimeline callback. onSuccess moves the comments to the main
 * thread through FeatureDetailsUpdater, and onError only prints the stack trace.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.models.FeatureComments;
import com.instabug.featuresrequest.network.service.FeatureRequestService;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.featuresrequest.network.timelinerepository.TimelineRepository;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.PoolProvider;

/**
 * Feature details presenter
 */
public class FeatureDetailsPresenter extends BasePresenter implements TimelineCallback {

    public final FeatureDetailsView view;
    public TimelineRepository timelineRepository;

    public FeatureDetailsPresenter(FeatureDetailsView view) {
        super(view);
        this.view = view;
        // The view context is cast to Fragment, so the view must be a Fragment.
        if (view.getViewContext() != null && ((Fragment) view.getViewContext()).getContext() != null) {
            TimelineRepository repository = TimelineRepository.instance;
            if (repository == null) {
                repository = new TimelineRepository();
                TimelineRepository.instance = repository;
            }
            timelineRepository = repository;
        }
    }

    public void refreshTimeline() {
        if (view == null) return;
        if (view.getViewContext() != null && ((Fragment) view.getViewContext()).getContext() != null) {
            // A refresh goes through FeatureRequestService, not through the repository field.
            FeatureRequestService.getInstance().requestTimeline();
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be a FeatureComments. The UI update is posted to the main thread
        // because this callback comes from the IO task.
        PoolProvider.postMainThreadTask(new FeatureDetailsUpdater(this, (FeatureComments) response));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
