/*
 * Loads course categories through the injected category callback on the io scheduler and
 * subscribes to the result. The subscription is kept in the disposable field. The success consumer
 * and the finally action receive this job, so they can reach its injected fields, while errors go
 * to one shared consumer instance. Both constructors pass the same single id string and the
 * user-facing priority, and the int constructor also forwards its argument.
 */
package com.veltaren.android.job;

import com.birbit.android.jobqueue.RetryConstraint;
import com.veltaren.android.client.ApiService;
import com.veltaren.android.core.rx.RxSchedulers;
import com.veltaren.android.data.dao.CourseCategoryModel;
import com.veltaren.android.di.AppComponent;
import com.veltaren.android.interfaces.CategoryApi;
import com.veltaren.android.util.ResourceMaps;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleDoFinally;

public class GetCourseCategoriesJob extends UdemyBaseJob {

    public transient ApiService apiClient;

    public transient CourseCategoryModel courseCategoryModel;

    public transient CategoryApi callback;
    public transient Disposable disposable;

    public GetCourseCategoriesJob() {
        super(true, "c", UdemyBaseJob.Priority.USER_FACING);
    }

    public GetCourseCategoriesJob(int singleLineParam) {
        super(true, "c", UdemyBaseJob.Priority.USER_FACING, singleLineParam);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        ResourceMaps.init();
        Single categories = callback.getCategories().k(RxSchedulers.io());
        // onRun returns as soon as the subscription is made, so the job ends before the categories
        // arrive. A failed request reaches the error consumer, not shouldReRunOnThrowable.
        disposable = new SingleDoFinally<>(categories, new CourseCategoriesFinallyAction(this))
                .subscribe(new CourseCategoriesSuccessConsumer(this), CourseCategoriesErrorConsumer.INSTANCE);
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {}

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return new RetryConstraint(getRetryDelay(throwable));
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
