/*
 * Supplies CastManager objects from thirteen providers. On each get(), twelve of them are resolved
 * at once and passed to the constructor. The course data manager provider is instead wrapped by
 * DoubleCheck.lazy: it is read only when the cast manager first asks for it, and that value is
 * then kept for later requests. No field is set after construction, so the constructor receives
 * every dependency.
 */
package com.veltaren.android.cast;

import android.content.Context;

import com.veltaren.android.analytics.ChromecastAnalytics;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.course.CourseDataManager;
import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.data.dao.LectureModel;
import com.veltaren.android.data.util.UserSource;
import com.veltaren.android.job.ProgressUpdateManager;
import com.veltaren.android.player.LectureProgressListener;
import com.veltaren.android.user.UserLifecycle;
import com.veltaren.android.videoshared.drm.DrmLicenseUrlBuilder;
import com.veltaren.android.videoshared.subtitles.Subtitles;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastManager_Factory implements Factory {
    public final Provider<ChromecastAnalytics> chromecastAnalyticsProvider;
    public final Provider<Context> contextProvider;
    public final Provider<CourseDataManager> courseDataManagerProvider;
    public final Provider<CourseTakingContext> courseTakingContextProvider;
    public final Provider<DrmLicenseUrlBuilder> drmLicenseUrlBuilderProvider;
    public final Provider<LectureModel> lectureModelProvider;
    public final Provider<LectureProgressListener> lectureProgressListenerProvider;
    public final Provider<ProgressUpdateManager> progressUpdateManagerProvider;
    public final Provider<SecurePreferences> securePreferencesProvider;
    /**
     * Feeds the single String argument, passed tenth to the constructor. Its content comes from
     * whatever binding backs this provider, and this class does not inspect it.
     */
    public final Provider<String> stringProvider;
    public final Provider<Subtitles> subtitlesProvider;
    public final Provider<UserLifecycle> userLifecycleProvider;
    public final Provider<UserSource> userSourceProvider;

    /**
     * Fields and parameters hold the same providers in different orders. get() passes values in
     * parameter order, which has to line up with CastManager's constructor, so reordering
     * parameters here means reordering the arguments in get().
     */
    public CastManager_Factory(Provider<Context> context, Provider<LectureModel> lectureModel, Provider<CourseDataManager> courseDataManager, Provider<ChromecastAnalytics> chromecastAnalytics, Provider<Subtitles> subtitles, Provider<LectureProgressListener> lectureProgressListener, Provider<CourseTakingContext> courseTakingContext, Provider<SecurePreferences> securePreferences, Provider<DrmLicenseUrlBuilder> drmLicenseUrlBuilder, Provider<String> string, Provider<UserSource> userSource, Provider<UserLifecycle> userLifecycle, Provider<ProgressUpdateManager> progressUpdateManager) {
        this.contextProvider = context;
        this.lectureModelProvider = lectureModel;
        this.courseDataManagerProvider = courseDataManager;
        this.chromecastAnalyticsProvider = chromecastAnalytics;
        this.subtitlesProvider = subtitles;
        this.lectureProgressListenerProvider = lectureProgressListener;
        this.courseTakingContextProvider = courseTakingContext;
        this.securePreferencesProvider = securePreferences;
        this.drmLicenseUrlBuilderProvider = drmLicenseUrlBuilder;
        this.stringProvider = string;
        this.userSourceProvider = userSource;
        this.userLifecycleProvider = userLifecycle;
        this.progressUpdateManagerProvider = progressUpdateManager;
    }

    /**
     * Each call builds a fresh CastManager and a fresh Lazy wrapper. The cached course data
     * manager therefore belongs to one cast manager, but the course data manager provider is still
     * free to hand every wrapper the same object.
     */
    @Override
    public final Object get() {
        // The course data manager is handed over lazily.
        return new CastManager(this.contextProvider.get(), this.lectureModelProvider.get(), DoubleCheck.lazy(this.courseDataManagerProvider), this.chromecastAnalyticsProvider.get(), this.subtitlesProvider.get(), this.lectureProgressListenerProvider.get(), this.courseTakingContextProvider.get(), this.securePreferencesProvider.get(), this.drmLicenseUrlBuilderProvider.get(), this.stringProvider.get(), this.userSourceProvider.get(), this.userLifecycleProvider.get(), this.progressUpdateManagerProvider.get());
    }
}
