/*
 * Shared entry point that queues survey and announcement display on the PresentationManager. Each
 * show call builds a runnable, keeps it in a field and posts it. A survey runnable then hands its
 * work to an IO pool task, while the announcement runnable does its checks and starts
 * AnnouncementActivity directly on whatever thread the queue runs it.
 */
package com.instabug.survey.common;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.PresentationManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.SurveyController;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.models.Survey;
import com.instabug.survey.utils.SurveyUtils;

public class SurveyManager {
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls share
     * one instance.
     */
    public static SurveyManager instance;

    /**
     * Each field holds only the most recently posted runnable, and a later show call overwrites
     * it.
     */
    public Runnable surveyRunnable;
    public Runnable announcementRunnable;

    public synchronized static SurveyManager getInstance() {
        if (instance == null) {
            instance = new SurveyManager();
        }
        return instance;
    }

    /**
     * Posts the survey display to the {@link PresentationManager} queue.
     */
    public final void showSurvey(Survey survey) {
        surveyRunnable = new SurveyDisplayRunnable(SurveyManager.this, survey);
        PresentationManager.a().b(surveyRunnable);
    }

    /**
     * Show an Announcement using {@link PresentationManager}
     *
     * @param announcement {@link Announcement} containing information to be shown
     */
    public final void showAnnouncement(final Announcement announcement) {
        announcementRunnable = new Runnable() {
            @Override
            public void run() {
                // Unlike the survey path, shouldShow is asked of the announcement object itself
                // rather than a cached copy, and a skip is logged under the "IBG-Surveys" tag.
                if (!announcement.shouldShow()) {
                    InstabugSDKLogger.h("IBG-Surveys", "this announcement " + announcement.getId() + " is answered and outdated");
                    return;
                }

                Activity currentActivity = InstabugInternalTrackingDelegate.h.c();

                // With no current activity or no SurveyController, the announcement is dropped
                // without a log.
                if (currentActivity != null && SurveyController.getInstance() != null) {
                    SurveyController.getInstance().prepareForShowing();

                    SurveyUtils.postAfterShowingSurveyCleanup();

                    announcement.onShown();

                    Intent announcementIntent = new Intent(currentActivity, AnnouncementActivity.class);
                    announcementIntent.putExtra("announcement", announcement);

                    // No overridePendingTransition call follows, so the default activity
                    // transition plays.
                    currentActivity.startActivity(announcementIntent);
                }
            }
        };

        PresentationManager.a().b(announcementRunnable);
    }

}
