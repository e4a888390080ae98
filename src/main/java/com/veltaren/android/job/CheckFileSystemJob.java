/*
 * Asks the download manager to check each lecture of one course, using the course id stored on the
 * job. The course model and download manager are transient, so Java serialization of the job
 * leaves them out; injectDependencies fills them through appComponent.inject.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.data.dao.CourseModel;
import com.veltaren.android.data.extensions.DataExtensions;
import com.veltaren.android.data.model.Lecture;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.downloads.DownloadManager;

import java.util.List;

public class CheckFileSystemJob extends UdemyBaseJob {

    public transient CourseModel courseModel;
    public transient DownloadManager downloadManager;

    public long mCourseId;

    public CheckFileSystemJob(long courseId) {
        super(false, Priority.SYNC_LOW);
        this.mCourseId = courseId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        List<Lecture> lectures = DataExtensions.toLectureList(courseModel.getLecturesForCourse(mCourseId));
        for (Lecture lecture : lectures) {
            // Items that fail isLecture are skipped. A course whose items all fail that test, or
            // an empty list, makes no checkDownload call.
            if (lecture.isLecture()) {
                downloadManager.checkDownload(DataExtensions.toDownloadItem(lecture));
            }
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
