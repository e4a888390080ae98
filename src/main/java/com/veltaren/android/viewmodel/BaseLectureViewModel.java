/*
 * Shared click handling for lecture screens: each handler returns early while the subclass's
 * getLecture() is null, logs an analytics event keyed by the lecture title, then hands the action
 * to lectureView, completionController or downloadCoordinator. Subclasses supply the lecture and
 * its ids. They must also set lectureView before a handler runs with a loaded lecture, since it is
 * not injected and is called without a check. The offline button switches on the download state of
 * the lecture's asset: it cancels while downloading, asks to confirm deletion once downloaded, and
 * otherwise starts a download and posts a SaveOfflineEvent.
 */
package com.veltaren.android.viewmodel;

import androidx.annotation.NonNull;

import com.veltaren.android.IntentFactory;
import com.veltaren.android.analytics.AmplitudeAnalytics;
import com.veltaren.android.analytics.AnalyticsLogger;
import com.veltaren.android.analytics.BrazeAnalytics;
import com.veltaren.android.analytics.Location;
import com.veltaren.android.data.extensions.DataExtensions;
import com.veltaren.android.data.model.Asset;
import com.veltaren.android.data.model.DownloadState;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.downloads.DownloadManagerCoordinator;
import com.veltaren.android.downloads.DownloadTracker;
import com.veltaren.android.view.coursetaking.LectureFragmentCallbacks;
import com.veltaren.android.viewmodel.coursetaking.datafetching.DataFetchUpdateRequestHelper;
import com.veltaren.android.viewmodel.event.SaveOfflineEvent;

import javax.inject.Inject;

/**
 * A {@link LegacyViewModel} for lecture data.
 *
 * Defines a number of actions that are to be taken on a lecture regardless of type.
 */
public abstract class BaseLectureViewModel extends LegacyViewModel {

    @Inject
    public DownloadManagerCoordinator downloadCoordinator;

    @Inject
    public AnalyticsLogger analytics;

    @Inject
    public DownloadTracker downloadTracker;

    @Inject
    public IntentFactory intentFactory;

    /**
     * Not injected; VideoLectureViewModel assigns it in attachFragment, and every handler here
     * that passes the lecture check dereferences it directly.
     */
    public LectureFragmentCallbacks lectureView;

    @NonNull
    public CompletionController completionController = new DataFetchUpdateRequestHelper();

    public void onDescriptionMenuClick() {
        if (getLecture() == null) {
            return;
        }

        analytics.logEvent("Description menu item click", getLecture().getTitle());
        lectureView.postDescriptionVisibilityEvent();
    }

    public void onResourcesMenuClick() {
        if (getLecture() == null) {
            return;
        }

        analytics.logEvent("Resources menu item click", getLecture().getTitle());
        lectureView.showResources();
    }

    public void onMarkCompleteClick(boolean forceComplete) {
        if (getLecture() == null) {
            return;
        }
        // A forced completion also records a separate static completion event before the regular
        // log entry.
        if(forceComplete){
            AmplitudeAnalytics.trackVideoLectureComplete();
        }
        analytics.logEvent("Mark as Complete clicked", getLecture().getTitle());
        completionController.markComplete(getLecture(), forceComplete);
    }

    public void onAboutMenuClick() {
        if (getLecture() == null) {
            return;
        }

        analytics.logEvent("About menu item click", getLecture().getTitle());
        lectureView.openLectureAbout();
    }

    public abstract LectureCompositeId getLectureCompositeId();

    public abstract long getCourseId();

    public abstract long getLectureId2();

    public abstract Lecture getLecture();

    public void onSaveForOfflineClick() {
        if (getLecture() == null) {
            return;
        }
        analytics.logEvent("Save For Offline clicked (bottom sheet)", getLecture().getTitle());
        BrazeAnalytics.trackSaveForOffline();
        Lecture lecture = getLecture();
        if (lecture == null) {
            return;
        }

        // Without an asset nothing further happens, but the analytics events above have already
        // been sent by this point.
        Asset asset = DataExtensions.getAsset(lecture);
        if (asset == null) {
            return;
        }

        // The constants sit on the left of equals, so a null download state matches neither branch
        // and falls through to starting a download.
        if (DownloadState.DOWNLOADING.equals(asset.getDownloadState())) {
            downloadCoordinator.cancelDownload(lecture.getCompositeId(), Location.SAVE_OFFLINE_TAB);
            lectureView.showCancelDownloadMessage();
        } else if (DownloadState.DOWNLOADED.equals(asset.getDownloadState())) {
            // Nothing is deleted here; the view is asked to confirm the deletion first.
            lectureView.confirmDeleteDownload();
        } else {
            downloadCoordinator.startDownload(getLecture(), Location.SAVE_OFFLINE_TAB);
            SaveOfflineEvent eventData = new SaveOfflineEvent(getCourseId(), 3, 1);
            eventBus.g(eventData);
        }
    }
}
