/*
 * Drives one video lecture screen. It holds the lecture and its composite id, binds to a
 * VideoLectureFragment through attachFragment, and chooses between local playback through
 * LectureMediaManager and cast playback through CastManager. Lecture data arrives from the data
 * fetcher or from event bus handlers and passes through onLectureLoaded, which starts playback and
 * queues a viewed job only on the first load. Cast callbacks, picture-in-picture, play/pause and
 * seek events, and the next-lecture countdown work on the fragment's views directly, so they rely
 * on videoFragment being set. Only a few fields go into a Parcel, and the Parcel constructor reads
 * them back in the same order.
 */
package com.veltaren.android.viewmodel.coursetaking.lecture;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Rational;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.analytics.AnalyticsLogger;
import com.veltaren.android.cast.CastManager;
import com.veltaren.android.commonui.util.CourseUtils;
import com.veltaren.android.core.rx.RxSchedulers;
import com.veltaren.android.core.util.ActivityUtils;
import com.veltaren.android.core.util.Clock;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.dao.model.Curriculum;
import com.veltaren.android.dao.model.CurriculumItem;
import com.veltaren.android.data.extensions.DataExtensions;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.data.model.LectureCompositeId;
import com.veltaren.android.data.model.asset.VideoQuality;
import com.veltaren.android.di.Injector;
import com.veltaren.android.diagnostics.CourseDiagnostics;
import com.veltaren.android.downloads.DownloadTracker;
import com.veltaren.android.dynamic.variables.Variables;
import com.veltaren.android.event.ItemSelectedEvent;
import com.veltaren.android.event.LectureChangedEvent;
import com.veltaren.android.event.LectureIdEvent;
import com.veltaren.android.event.LectureUpdateEvent;
import com.veltaren.android.event.PipBackPressEvent;
import com.veltaren.android.event.PlaybackChangedEvent;
import com.veltaren.android.event.PlayerControlEvent;
import com.veltaren.android.helper.ErrorReporter;
import com.veltaren.android.helper.PlayerSettings;
import com.veltaren.android.helper.UiThreadPoster;
import com.veltaren.android.job.LectureViewedJob;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.player.NextLectureController;
import com.veltaren.android.player.exoplayer.ControllerHideAction;
import com.veltaren.android.player.exoplayer.PlayPauseEvent;
import com.veltaren.android.player.exoplayer.VideoControllerView;
import com.veltaren.android.subview.AutoplayCountdown;
import com.veltaren.android.ufg.R;
import com.veltaren.android.util.coursetaking.CourseTakingToolbar;
import com.veltaren.android.video.LectureMediaManager;
import com.veltaren.android.video.VideoTrack;
import com.veltaren.android.view.coursetaking.lecture.video.VideoLectureFragment;
import com.veltaren.android.view.coursetaking.lecture.video.VideoFragmentContract;
import com.veltaren.android.view.coursetaking.lecture.video.ShowControlsAction;
import com.veltaren.android.viewmodel.BaseLectureViewModel;
import com.veltaren.android.viewmodel.DataFetcher;
import com.veltaren.android.viewmodel.coursetaking.datafetching.CourseDataFetcher;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * As a CastListener it is added to castManager by both constructors and removed only in
 * releasePlayer.
 */
public class VideoLectureViewModel extends BaseLectureViewModel implements Parcelable, CastManager.CastListener {

    /**
     * Rebuilds instances through the Parcel constructor, so only what writeToParcel stores comes
     * back.
     */
    public static final Creator<VideoLectureViewModel> CREATOR = new Creator<VideoLectureViewModel>() {
        @Override
        public VideoLectureViewModel createFromParcel(Parcel in) {
            return new VideoLectureViewModel(in);
        }

        @Override
        public VideoLectureViewModel[] newArray(int size) {
            return new VideoLectureViewModel[size];
        }
    };

    @Inject
    public NextLectureController playerController;

    @Inject
    public LectureMediaManager mediaManager;

    /**
     * Created in both constructors from the course id; attachFragment and the ItemSelectedEvent
     * handler call it with this view model.
     */
    public DataFetcher<BaseLectureViewModel> dataFetcher;

    @Inject
    public JobExecuter jobQueue;

    @Inject
    public CastManager castManager;

    @Inject
    public PlayerSettings playerSettings;

    @Inject
    public DownloadTracker downloadTracker2;

    @Inject
    public AnalyticsLogger analytics2;

    @Inject
    public CourseTakingContext courseTakingContext;

    /**
     * The fragment that holds the video player.
     */
    public VideoFragmentContract videoFragment;

    public LectureCompositeId compositeId;
    /**
     * Bound to the view; set true while attachFragment waits for a fetch, cleared in
     * onLectureLoaded, and after onStart mirrored from the media manager's buffering state.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean controlsVisible = new ObservableBoolean(false);
    /**
     * True from startCasting until onCastDisconnected or onCastEnded.
     */
    public final ObservableBoolean casting = new ObservableBoolean(false);

    public Lecture lecture;

    /**
     * Set when setupVideoController runs before a fragment exists; onLectureLoaded checks it and
     * retries the setup.
     */
    public boolean pendingVideoSetup = false;
    public boolean needsRefresh = false;

    public String title;

    /**
     * Comes from copyStateFrom or a parcel; when true, attachFragment resumes the next-lecture
     * countdown. PlaybackChangedEvent and the PiP back press clear it.
     */
    public boolean autoPlayPending;
    public boolean inPipMode;
    /**
     * Set by the first attachFragment; later attaches return early if the loaded lecture has no
     * video asset.
     */
    public boolean initialized;
    public boolean startPaused;

    public boolean autoPlayDisabled;
    /**
     * startPaused and autoPlayDisabled are set only here; the Parcel constructor leaves both
     * false.
     */
    public VideoLectureViewModel(@NonNull LectureCompositeId compositeId,
                                 boolean autoPlayDisabled,
                                 boolean startPaused) {

        // Injection must come before the castManager call below, which is null until then.
        Injector.getAppInjector().inject(this);
        this.startPaused = startPaused;
        this.autoPlayDisabled = autoPlayDisabled;
        this.compositeId = compositeId;
        dataFetcher = new CourseDataFetcher(compositeId.getCourseId());
        castManager.addListener(this);
    }

    @Override
    public void onAboutMenuClick() {
        mediaManager.setPlaying(false);
        super.onAboutMenuClick();
    }

    @Override
    public void onDescriptionMenuClick() {
        mediaManager.setPlaying(false);
        super.onDescriptionMenuClick();
    }

    @Override
    public LectureCompositeId getLectureCompositeId() {
        return compositeId;
    }

    @Override
    public long getCourseId() {
        // Returns -1 when compositeId is null; getLectureId2 follows the same rule.
        return compositeId == null ? -1 : compositeId.getCourseId();
    }

    @Override
    public long getLectureId2() {
        return compositeId == null ? -1 : compositeId.getLectureId().getLectureId();
    }

    @Override
    public Lecture getLecture() {
        return lecture;
    }

    @Override
    public void onCastDisconnected() {
        casting.set(false);
    }

    @Override
    public void onResourcesMenuClick() {
        analytics2.logEvent("Resources menu item click", title);
        mediaManager.setPlaying(false);
        super.onResourcesMenuClick();
    }

    /**
     * The lectureView check comes before the assignment, so with no attached view the lecture is
     * dropped, though loading is still cleared.
     */
    public void onLectureLoaded(Lecture lecture) {
        loading.set(false);
        if (lectureView == null) {
            return;
        }

        // Decided before this.lecture is overwritten, so later updates for the same lecture
        // refresh the title and bindings without restarting playback or queueing another
        // LectureViewedJob.
        boolean firstLoadOfLecture = this.lecture == null;

        this.lecture = lecture;

        // Completes a setup that setupVideoController deferred because no fragment was attached
        // yet.
        if (pendingVideoSetup) {
            setupVideoController();
        }

        title = lecture.getTitle();
        notifyPropertyChanged(142);

        if (firstLoadOfLecture) {
            if (DataExtensions.isVideo(this.lecture)) {
                startPlayback();
            }
            jobQueue.addJob(new LectureViewedJob(lecture.getCompositeId()));
        }

        notifyPropertyChanged(93);
        notifyPropertyChanged(135);
    }

    /**
     * Copies only the title, composite id, loading flag and autoplay-pending flag; the lecture is
     * not copied, so the next attachFragment fetches it again.
     */
    public void copyStateFrom(VideoLectureViewModel backstackLectureViewModel) {
        title = backstackLectureViewModel.title;
        compositeId = backstackLectureViewModel.compositeId;
        loading.set(backstackLectureViewModel.loading.get());
        autoPlayPending = backstackLectureViewModel.autoPlayPending;
    }

    /**
     * With no preferred quality the label is the localized auto string. With a preferred quality
     * and a current track, the track's quality is shown. If there is no track, or the track has no
     * quality, the preferred quality is shown.
     */
    public String getQualityLabel() {
        VideoTrack videoTrack = mediaManager.getCurrentTrack();
        VideoQuality preferredQuality = mediaManager.getPreferredQuality();
        if (preferredQuality == null) return context.getString(R.string.auto);

        VideoQuality videoQuality = null;
        if (videoTrack != null) {
            videoQuality = videoTrack.quality;
        }

        return CourseDiagnostics.formatQuality(videoQuality != null ? videoQuality : preferredQuality, context);
    }

    @Override
    public void startCasting() {
        // Only lectures of a course the user is subscribed to are cast; otherwise nothing happens
        // and casting stays false.
        if (lecture != null && DataExtensions.getCourse(lecture) != null && DataExtensions.getCourse(lecture).isUserSubscribed()) {
            casting.set(true);
            // The local position and the time it was read are stored on the lecture before the
            // local player stops.
            lecture.setStartPositionLocal(mediaManager.getCurrentPosition());
            lecture.setStartPositionLocalTimestamp(Clock.now());
            mediaManager.stop();
            startCastPlayback();
            ((VideoLectureFragment) videoFragment).videoPlayer.onCastStarted();
            ((VideoLectureFragment) videoFragment).showCastView("", lecture.getTitle(), castManager.getDeviceName());
        }
    }

    public final Lecture findNextLecture() {
        if (lecture == null) {
            return null;
        }
        // Reads the curriculum held by CourseTakingContext; when none is loaded, no next lecture
        // is offered.
        Curriculum curriculum = courseTakingContext.curriculum.getValue();
        CurriculumItem nextCurriculumItem;
        if(curriculum != null){
            nextCurriculumItem = curriculum.findNextItem(
                                    lecture.getId(),
                                    CourseUtils.getItemFilter());
            return nextCurriculumItem == null ? null : nextCurriculumItem.getLecture();
        }

        return null;
    }

    public boolean isPictureInPictureSupported() {
        // All three must hold: the dynamic PiP flag, API level 26 (O) or newer, and the device
        // feature. They short-circuit in that order, so the package manager is asked only when the
        // first two pass.
        boolean pipEnabled = Variables.getInstance().getPictureInPictureEnabled()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        return pipEnabled;
    }

    @Override
    public void onCastEnded(LectureCompositeId lectureCompositeId) {
        // The local view comes back for a lecture of a subscribed course, or when no lecture is
        // loaded; a loaded lecture without a subscribed course keeps the cast view. Both cases
        // need an attached fragment.
        if (lecture != null && DataExtensions.getCourse(lecture) != null && DataExtensions.getCourse(lecture).isUserSubscribed() && videoFragment != null) {
            restoreVideoView();
        } else if (lecture == null && videoFragment != null) {
            restoreVideoView();
        }
        if (needsRefresh) {
            ((VideoLectureFragment) videoFragment).videoPlayer.reload(null, true);
        }
        casting.set(false);
    }

    public void onNotesMenuClick() {
        mediaManager.setPlaying(false);
        if (getLecture() != null) {
            analytics.logEvent("Notes menu item click", getLecture().getTitle());
            lectureView.postLectureVisibilityEvent();
        }
    }

    /**
     * Release the player for our current lecture.
     */
    public void releasePlayer() {
        // With no fragment only the cast listener is removed.
        if (videoFragment != null) {
            ((VideoLectureFragment) videoFragment).playerView.getExoPlayerView().setPlayer(null);
        }
        castManager.removeListener(this);
    }

    public void enterPictureInPicture() {
        Timber.d.a("PiP clicked", new Object[0]);
        // Treats videoFragment as a VideoLectureFragment; nothing happens when the fragment has no
        // activity.
        VideoLectureFragment fragment = (VideoLectureFragment) videoFragment;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            fragment.pipParamsBuilder = new PictureInPictureParams.Builder();
            fragment.videoController.setVisibility(View.GONE);
            fragment.subtitleLayout.setVisibility(View.GONE);
            CourseTakingToolbar toolbar = fragment.courseTakingToolbar;
            toolbar.hide();
            toolbar.menuItem.setVisible(false);
            toolbar.toolbarView.setVisibility(View.GONE);
            // Aspect ratio and source hint come from the player view's current size and bounds;
            // for example, a 1920 by 1080 view gives a 1920/1080 ratio (16:9) and a rect at its
            // left, top, right and bottom edges.
            fragment.pipParamsBuilder.setAspectRatio(new Rational(fragment.playerView.getWidth(), fragment.playerView.getHeight()));
            fragment.pipParamsBuilder.setSourceRectHint(new Rect(fragment.playerView.getLeft(), fragment.playerView.getTop(),
                    fragment.playerView.getRight(), fragment.playerView.getBottom()));
            // The PiP actions reflect whether the player is playing at the moment of entry.
            fragment.updatePipActions(activity, fragment.videoPlayer.isPlaying());
            fragment.videoPlayer.setInPictureInPicture(true);
            activity.enterPictureInPictureMode(fragment.pipParamsBuilder.build());
        }
    }

    public void attachFragment(VideoFragmentContract videoFragment) {
        // A re-attach is skipped only when a lecture is already loaded and lacks a video asset; in
        // every other case the views are bound again.
        if (initialized) {
            if (lecture != null && !DataExtensions.hasVideoAsset(lecture)) {
                return;
            }
        }

        initialized = true;
        this.lectureView = videoFragment;
        this.videoFragment = videoFragment;

        // A fresh view model shows loading and fetches. An already loaded lecture is replayed
        // through onLectureLoaded, where firstLoadOfLecture is false, so playback is not
        // restarted.
        if (lecture == null) {
            loading.set(true);
            dataFetcher.loadCourse(this, compositeId.getLectureId().getLectureId());
        } else {
            onLectureLoaded(lecture);
        }

        if (lecture != null && DataExtensions.hasVideoAsset(lecture)) {
            mediaManager.setAutoStart(false);
        }
        if (autoPlayPending) {
            // Resumes with the remaining milliseconds of the controller's existing countdown, or 0
            // when there is none.
            AutoplayCountdown timer = playerController.countdown;
            showNextLectureTimer(timer == null ? 0 : timer.remainingMillis);
        }
    }

    /**
     * Starts playback of the lecture on the cast device.
     */
    public final void startCastPlayback() {
        // Expects a non-null lecture; its callers check for one first.
        castManager.castLecture(lecture);
        ((VideoLectureFragment) videoFragment).showCastView("", lecture.getTitle(), castManager.getDeviceName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaybackChangedEvent event) {
        // Events for other lectures are ignored.
        if (event.lectureId != getLectureId2()) {
            return;
        }

        // Cleared even when no lecture is loaded yet.
        autoPlayPending = false;

        if (lecture == null) {
            return;
        }

        eventBus.g(new LectureChangedEvent(lecture));

        // A completed playback cancels the autoplay countdown; any other change closes the
        // bottom-sheet menu if it is showing.
        if (event.completed) {
            playerController.cancelCountdown();
        } else {
            VideoLectureFragment fragment = (VideoLectureFragment) videoFragment;
            Dialog bottomSheet = fragment.bottomSheetMenu;
            if (bottomSheet != null && bottomSheet.isShowing()) {
                fragment.bottomSheetMenu.dismiss();
            }
        }
    }

    public final void restoreVideoView() {
        // Playback is loaded and then paused, so after casting the local player is set up but not
        // playing.
        startPlayback();

        mediaManager.setPlaying(false);

        VideoLectureFragment fragment = (VideoLectureFragment) videoFragment;
        // The view changes are made only while the fragment is added; the playback setup above
        // runs either way.
        if (fragment.isAdded()) {
            fragment.castContainer.setVisibility(View.GONE);
            fragment.videoController.setVisibility(View.VISIBLE);
            UiThreadPoster.post(new ControllerHideAction(fragment.videoController));
            fragment.subtitleLayout.setVisibility(View.VISIBLE);

            fragment.courseTakingToolbar.setup(fragment, fragment.viewModel.autoPlayDisabled, fragment.videoPlayer.isFullscreen());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemSelectedEvent event) {
        if (getCourseId() != event.courseId) {
            return;
        }
        // Reloads through the data fetcher whenever this view model's course is selected, passing
        // the lecture id.
        dataFetcher.loadCourse(this, getLectureId2());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LectureUpdateEvent update) {
        // Updates for other lectures are ignored; a matching one goes through onLectureLoaded as a
        // refresh.
        if (getLectureId2() != update.lecture.getId()) {
            return;
        }
        Lecture l = update.lecture;
        if (l != null) {
            onLectureLoaded(l);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LectureIdEvent lectureIdEvent) {
        // Any LectureIdEvent, whatever it holds, posts a PlaybackChangedEvent for this view
        // model's lecture id.
        eventBus.g(new PlaybackChangedEvent(true, getLectureId2()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PlayPauseEvent playPauseEvent) {
        int viewId = playPauseEvent.viewId;
        VideoLectureFragment fragment = (VideoLectureFragment) videoFragment;
        // On pause, system UI is hidden while the media manager reports playing; otherwise the
        // toolbar is shown. Seek buttons and the progress bar always show the toolbar and post an
        // action that shows the controls.
        if (viewId == R.id.pause) {
            if (fragment.viewModel.mediaManager.isPlaying()) {
                fragment.hideSystemUi();
            } else {
                fragment.courseTakingToolbar.show();
            }
        } else if (viewId == R.id.ffwd || viewId == R.id.rew || viewId == R.id.mediacontroller_progress) {
            fragment.courseTakingToolbar.show();
            UiThreadPoster.post(new ShowControlsAction(fragment));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PipBackPressEvent pipBackPressEvent) {
        inPipMode = true;
        autoPlayPending = false;
        playerController.cancelCountdown();
        VideoLectureFragment fragment = (VideoLectureFragment) videoFragment;
        Timber.d.a("pip mode onBackPress(), removeTaskInPIPMode flag %s", fragment.removeTaskInPipMode);
        Activity activity = fragment.getActivity();
        // Removing the task needs API 26 or newer and the fragment's removeTaskInPipMode flag.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fragment.removeTaskInPipMode) {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // The task list is read before this task is removed, so a size of 1 means it was the
            // app's only task, and the main screen is started in its place.
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            activity.finishAndRemoveTask();
            if (tasks.size() == 1) {
                fragment.startActivity(fragment.intentFactory.createMainIntent(activity));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PlayerControlEvent event) {
        long position = event.positionMs;
        VideoControllerView videoController = ((VideoLectureFragment) videoFragment).videoController;
        // Locks on the controller and skips the update while the user drags the seek bar, so the
        // position is not moved under the user's finger.
        synchronized (videoController) {
            if (!videoController.isDragging()) {
                videoController.timeBar.updatePosition(position);
            }
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);

        // Both observers are tied to the owner. The player events subscription is added with
        // addDisposable, with an empty per-event handler and ErrorReporter::report for errors.
        mediaManager.getBufferingState().observe(owner, loading -> this.loading.set(loading));

        addDisposable(mediaManager.getPlayerEvents().p(RxSchedulers.ui()).v(status -> {
        }, ErrorReporter::report, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    public VideoLectureViewModel(Parcel in) {
        // Like the other constructor, this one creates dataFetcher and registers with
        // castManager. startPaused and autoPlayDisabled stay false.
        UdemyApplication.instance.getAppComponent().inject(this);

        // Reads in the same order writeToParcel writes: the title, the composite id, then the
        // loading, autoplay-pending and PiP bytes. Changing either side requires the same change
        // in the other.
        title = in.readString();
        compositeId = in.readParcelable(LectureCompositeId.class.getClassLoader());
        loading.set(in.readByte() != 0);
        autoPlayPending = in.readByte() != 0;
        inPipMode = in.readByte() != 0;
        // compositeId must already be read here, since getCourseId depends on it and returns -1
        // when it is null.
        dataFetcher = new CourseDataFetcher(getCourseId());
        castManager.addListener(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeParcelable(compositeId, i);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        parcel.writeByte((byte) (loading.get() ? 1 : 0));
        parcel.writeByte((byte) (autoPlayPending ? 1 : 0));
        parcel.writeByte((byte) (inPipMode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void startPlayback() {
        Lecture l = this.lecture;
        if (l == null) {
            return;
        }

        Course course = DataExtensions.getCourse(l);
        // Cast playback is used only for a subscribed course with a connected cast device;
        // otherwise the player and subtitle views are attached and the lecture is loaded locally.
        if (course != null && course.isUserSubscribed() && castManager.isConnected()) {
            startCastPlayback();
        } else {
            mediaManager.attachViews(((VideoLectureFragment) videoFragment).playerView.getExoPlayerView(),
                    ((VideoLectureFragment) videoFragment).subtitleLayout);
            mediaManager.loadLecture(lecture, true);
        }
    }

    public final void showNextLectureTimer(final long position) {
        Lecture nextLecture = findNextLecture(); // can be null at end of course
        boolean defaultValueAutoPlay = SecurePreferences.getInstance()
                .getBoolean(context.getString(R.string.preference_auto_play_next_lecture), true);
        // With no next lecture only a LectureChangedEvent is posted, and only when a lecture is
        // loaded.
        if (nextLecture == null) {
            if (lecture != null) {
                eventBus.g(new LectureChangedEvent(lecture));
            }
            return;
        }
        // The countdown runs only when autoplay is not disabled for this view model, the user's
        // preference (default on) allows it, and the media is not looping.
        if (!autoPlayDisabled && defaultValueAutoPlay && !mediaManager.isLooping()) {
            VideoLectureFragment fragment = (VideoLectureFragment) videoFragment;
            String nextTitle = nextLecture.getTitle();
            NextLectureController controller = fragment.nextLectureController;
            FragmentActivity activity = fragment.getActivity();
            long lectureId = fragment.viewModel.getLectureId2();
            AutoplayCountdown previous = controller.countdown;
            // The new countdown inherits the paused flag of the one it replaces, so a paused
            // countdown stays paused.
            boolean wasPaused = previous != null ? previous.paused : false;
            // Without an activity the previous countdown, which may be null, is kept and started
            // again.
            if (activity != null) {
                controller.countdown = new AutoplayCountdown(activity, position, lectureId);
            }
            AutoplayCountdown countdown = controller.countdown;
            if (countdown != null) {
                countdown.paused = wasPaused;
                countdown.listener = controller;
                countdown.timer.start();
            }
            fragment.videoController.setLectureTimer(controller.countdown);
            fragment.videoController.setNextLectureTitle(nextTitle);
            fragment.videoController.setTimerMode(true);
        }
    }

    public final void setupVideoController() {
        if (videoFragment != null) {
            // Clears the pending flag before configuring, so onLectureLoaded does not repeat the
            // setup.
            pendingVideoSetup = false;
            VideoLectureFragment fragment = (VideoLectureFragment) videoFragment;
            fragment.videoController.setVideoLectureViewModel(fragment.viewModel);
            // System UI is hidden only while the activity exists and is not finishing.
            if(fragment.getActivity() != null && !ActivityUtils.isFinishing(fragment.getActivity())){
                fragment.hideSystemUi();
            }
        } else { // wait for attachFragment to get called
            pendingVideoSetup = true;
        }
    }

    @Override
    public void onCompositeIdChanged(LectureCompositeId id) {
    }

}
