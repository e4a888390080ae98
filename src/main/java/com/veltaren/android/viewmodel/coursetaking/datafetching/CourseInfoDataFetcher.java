/*
 * Loads the course dashboard. loadCourse stores the target view model and course id and runs
 * GetCourseTask. Its doInBackground loads the curriculum through CourseTakingContext and starts
 * fetching the first page of notes for the course. Its onSuccess copies the course, title,
 * description and download state into CourseDashboardView and sends a dashboard-view analytics
 * event. The fetcher is passed to the event bus when built and again in onDestroy, which also acts
 * on the disposables holding the notes request. An ItemSelectedEvent for the same course repeats
 * the task.
 */
package com.veltaren.android.viewmodel.coursetaking.datafetching;

import androidx.annotation.MainThread;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.activity.SafeAsyncTask;
import com.veltaren.android.analytics.AbstractAnalytics;
import com.veltaren.android.commonui.core.model.PageRequest;
import com.veltaren.android.commonui.core.ui.AbstractViewModel;
import com.veltaren.android.core.rx.RxSchedulers;
import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.coursetaking.curriculum.CurriculumFragment;
import com.veltaren.android.dao.model.Curriculum;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.diagnostics.CourseDiagnostics;
import com.veltaren.android.event.ItemSelectedEvent;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.ErrorReporter;
import com.veltaren.android.notes.NotesManager;
import com.veltaren.android.viewmodel.coursetaking.CourseDashboardView;
import com.veltaren.android.viewmodel.DataFetcher;

import io.reactivex.internal.functions.Functions;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("NewApi")
public class CourseInfoDataFetcher implements DataFetcher {
    /**
     * Zero until loadCourse runs; observeLoadState and the event filter both read it.
     */
    public long courseId;
    public CurriculumFragment curriculumFragment;
    public CourseDashboardView viewModel;
    public NotesManager notesManager;
    @Inject
    public CourseTakingContext courseTakingContext;
    @Inject
    public EventBus eventBus;

    public io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    public CourseInfoDataFetcher(CurriculumFragment curriculumFragment, NotesManager notesManager) {
        UdemyApplication.instance.getAppComponent().inject(this);
        this.curriculumFragment = curriculumFragment;
        this.notesManager = notesManager;
        eventBus.k(this);
    }

    @Override
    public void onDestroy() {
        eventBus.m(this);
        disposables.d();
    }

    @Override
    @MainThread
    public void loadCourse(AbstractViewModel abstractViewModel, long courseId) {
        // Any view model that is not a CourseDashboardView makes this cast throw
        // ClassCastException.
        this.viewModel = (CourseDashboardView) abstractViewModel;
        this.courseId = courseId;
        new GetCourseTask(this.viewModel, courseId).execute();
    }

    public final void observeLoadState(PageRequest pageRequest) {
        // Requests notes for courseId sorted by "-id", chained with the io and ui schedulers and a
        // NotesLoadedConsumer built from this fetcher and the page request; the resulting handle
        // is added to disposables so onDestroy reaches it.
        disposables.b(notesManager.fetchNotes(pageRequest, false, courseId, null, "-id").q(RxSchedulers.io()).l(RxSchedulers.ui()).o(new NotesLoadedConsumer(this, pageRequest), Functions.e, Functions.EMPTY_ACTION));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemSelectedEvent itemSelectedEvent) {
        // Only an ItemSelectedEvent for the loaded course reloads this dashboard.
        if (this.viewModel == null || itemSelectedEvent.courseId != this.courseId) {
            return;
        }
        new GetCourseTask(this.viewModel, itemSelectedEvent.courseId).execute();
    }

    public class GetCourseTask extends SafeAsyncTask {
        public CourseDashboardView viewModel;

        public GetCourseTask(CourseDashboardView courseDashboardView, long courseId) {
            // Only the view model and its taskOwner are kept; doInBackground loads whatever
            // curriculum courseTakingContext provides.
            super(courseDashboardView.taskOwner);
            this.viewModel = courseDashboardView;
        }

        @Override
        public void onSuccess(Object o) {
            Curriculum curriculum = (Curriculum) o;
            // A null curriculum leaves every dashboard field unchanged.
            if (curriculum != null) {
                CourseDashboardView dashboard = viewModel;
                // The title is set before its change is announced, and the description is set and
                // announced after it, each notifyPropertyChanged following the field it reports.
                dashboard.course = curriculum.getCourse();
                dashboard.title = dashboard.course.getTitle();
                dashboard.notifyPropertyChanged(44);
                dashboard.courseDescription = CourseDiagnostics.describeCourse(dashboard.course, dashboard.context);
                dashboard.notifyPropertyChanged(10);
                AbstractAnalytics analytics = dashboard.analytics;
                Course course = dashboard.course;
                // The event carries the course id as its only parameter.
                analytics.trackEvent("View course dashboard", Constants.analyticsEventCategory, analytics.buildParams("Course Id", course.getId()));
                dashboard.downloaded.set(curriculum.isDownloaded());
            }
        }

        @Override
        public void onError(Throwable th) {
            ErrorReporter.report(th);
        }

        @Override
        public Object doInBackground() throws Throwable {
            Curriculum curriculum = courseTakingContext.loadCurriculum(curriculumFragment.getContext());
            // The notes request starts only after the curriculum load returns, and it uses the
            // courseId stored on the fetcher.
            observeLoadState(PageRequest.Companion.initial(false));
            return curriculum;
        }
    }
}
