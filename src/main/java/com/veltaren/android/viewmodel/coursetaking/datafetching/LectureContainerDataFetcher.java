/*
 * Loads a Course by id for a LectureContainerView. loadCourse records the view model and id and
 * runs GetCourseTask, which reads the course from CourseModel and hands a non-null result to
 * onCourseLoaded. An ItemSelectedEvent matching the stored course id reruns the same task. The
 * fetcher is passed to the event bus on construction and again in onDestroy.
 */
package com.veltaren.android.viewmodel.coursetaking.datafetching;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.activity.SafeAsyncTask;
import com.veltaren.android.commonui.core.ui.AbstractViewModel;
import com.veltaren.android.data.dao.CourseModel;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.event.ItemSelectedEvent;
import com.veltaren.android.viewmodel.coursetaking.LectureContainerView;
import com.veltaren.android.viewmodel.DataFetcher;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LectureContainerDataFetcher implements DataFetcher {
    public long courseId;
    public LectureContainerView viewModel;
    @Inject
    public CourseModel courseModel;
    @Inject
    public EventBus eventBus;

    public LectureContainerDataFetcher() {
        UdemyApplication.instance.getAppComponent().inject(this);
        eventBus.k(this);
    }

    @Override
    public void onDestroy() {
        eventBus.m(this);
    }

    @Override
    public void loadCourse(AbstractViewModel abstractViewModel, long courseId) {
        // Only a LectureContainerView can be used here; any other view model makes the cast throw
        // ClassCastException.
        viewModel = (LectureContainerView) abstractViewModel;
        this.courseId = courseId;
        new GetCourseTask(viewModel, courseId).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemSelectedEvent itemSelectedEvent) {
        // Before loadCourse the view model is null, so events that arrive early are ignored.
        if (viewModel != null && courseId == itemSelectedEvent.courseId) {
            new GetCourseTask(viewModel, courseId).execute();
        }
    }

    public class GetCourseTask extends SafeAsyncTask {
        public long courseId;
        public LectureContainerView viewModel;

        public GetCourseTask(LectureContainerView lectureContainerView, long courseId) {
            super(lectureContainerView.taskOwner);
            this.viewModel = lectureContainerView;
            this.courseId = courseId;
        }

        @Override
        public void onSuccess(Object o) {
            Course course = (Course) o;
            if (course != null) {
                viewModel.onCourseLoaded(course);
            }
        }

        @Override
        public void onError(Throwable th) {
        }

        @Override
        public Object doInBackground() throws Throwable {
            // Uses the course id captured when the task was created, not the fetcher's current
            // field.
            return LectureContainerDataFetcher.this.courseModel.getById(courseId);
        }
    }
}
