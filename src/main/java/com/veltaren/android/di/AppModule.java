/*
 * Declares app-wide bindings. Interfaces are mapped to implementations with @Binds, framework
 * objects and singletons come from static @Provides methods, and one broadcast receiver gets
 * member injection. Resources and NotificationManager are both derived from the Context that this
 * module supplies from the application's static instance, so they depend on that field being set
 * before the graph first needs a Context. The SD-card flag carries a name qualifier so it is kept
 * apart from other booleans in the graph.
 */
package com.veltaren.android.di;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import com.veltaren.android.BrazeBroadcastReceiver;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.account.DeviceStorageUtil;
import com.veltaren.android.core.util.Clock;
import com.veltaren.android.course.CourseToInstructorTitlesConverter;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.courserating.CourseRatingFragmentHelper;
import com.veltaren.android.discover.DiscoveryItemImpressionTracker;
import com.veltaren.android.discover.OnDiscoveryItemViewedListener;
import com.veltaren.android.download.IDownloadManager;
import com.veltaren.android.downloads.DownloadManager;
import com.veltaren.android.downloads.DownloadStatus;
import com.veltaren.android.extensions.SecurePreferencesExtensionsKt;
import com.veltaren.android.helper.AppRatingHelper;
import com.veltaren.android.player.NextLectureTimerDelegate;
import com.veltaren.android.studysession.StudySessionDataManager;

import org.greenrobot.eventbus.EventBus;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import javax.inject.Named;

@Module
public abstract class AppModule {

    @ContributesAndroidInjector
    public abstract BrazeBroadcastReceiver provideBrazeBroadcastReceiver();

    /**
     * DownloadStatus and IDownloadManager are both satisfied by the same implementation class, so
     * a request for either resolves to DownloadManager.
     */
    @Binds
    public abstract DownloadStatus bindDownloadStatus(DownloadManager manager);

    @Binds
    public abstract IDownloadManager bindDownloadManagerInterface(DownloadManager manager);

    /**
     * Two converter types share a simple name. The fully qualified return type is the
     * enrollment-package one, and the imported course-package class implements it.
     */
    @Binds
    public abstract com.veltaren.android.shoppingcart.enrollment.CourseToInstructorTitlesConverter bindCourseToInstructorTitlesConverter(CourseToInstructorTitlesConverter converter);

    @Binds
    public abstract OnDiscoveryItemViewedListener bindDiscoveryItemViewedListener(DiscoveryItemImpressionTracker tracker);

    @Provides
    public static Context provideApplicationContext() {
        return UdemyApplication.instance;
    }

    @Provides
    public static UdemyApplication provideUdemyApplication() {
        return UdemyApplication.instance;
    }

    /**
     * Has no scope annotation, so each injection point gets a newly constructed helper.
     */
    @Provides
    public static AppRatingHelper provideAppRatingHelper() {
        return new AppRatingHelper();
    }

    @Provides
    public static CourseRatingFragmentHelper provideCourseRatingFragmentHelper() {
        return new CourseRatingFragmentHelper();
    }

    @Provides
    public static StudySessionDataManager provideStudySessionDataManager(Context context) {
        return new StudySessionDataManager(context);
    }

    /**
     * Hands out the process-wide default bus, so every class injected with it posts to and
     * subscribes on the same instance.
     */
    @Provides
    public static EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides
    public static Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides
    public static Clock provideClock() {
        return Clock.INSTANCE;
    }

    @Provides
    public static NextLectureTimerDelegate provideNextLectureTimerDelegate() {
        return NextLectureTimerDelegate.instance;
    }

    @Provides
    public static NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Whether video downloads use the SD-card cache: the device has a second storage volume and the
     * user chose the SD card for downloads.
     */
    @Provides
    @Named("useSdCache")
    public static boolean provideUseSdCache(DeviceStorageUtil deviceStorageUtil, SecurePreferences securePreferences) {
        // The && short-circuits, so the preference is read only when a second storage volume
        // exists.
        return deviceStorageUtil.hasExternalStorage() && SecurePreferencesExtensionsKt.isSdCardDownloadEnabled(securePreferences);
    }
}
