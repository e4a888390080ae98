/*
 * Dagger wiring for the two non-video activities. Each activity gets a subcomponent through
 * ContributesAndroidInjector, and its submodule adds fragment injectors and view-model providers.
 * In the container activity, the lecture id is read from the activity's lateinit field. That field
 * must therefore be set before any fragment or view model needs it. The quiz fragment gets a
 * further nested submodule, so its view model's provider can also receive the fragment itself.
 */
package com.veltaren.android.coursetaking.nonvideo

import android.content.Context
import android.net.Uri
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.interfaces.NetworkConfiguration
import com.veltaren.android.course.CourseDataManager
import com.veltaren.android.coursetaking.nonvideo.article.ArticleFragment
import com.veltaren.android.coursetaking.nonvideo.article.ArticleViewModel
import com.veltaren.android.coursetaking.nonvideo.ebook.AbstractEbookViewModel
import com.veltaren.android.coursetaking.nonvideo.ebook.DropboxPdfFragment
import com.veltaren.android.coursetaking.nonvideo.ebook.EbookDataManager
import com.veltaren.android.coursetaking.nonvideo.ebook.EbookFragment
import com.veltaren.android.coursetaking.nonvideo.ebook.EbookViewModel
import com.veltaren.android.coursetaking.nonvideo.ebook.dropbox.DropboxPdfActivity
import com.veltaren.android.coursetaking.nonvideo.ebook.dropbox.DropboxPdfViewModel
import com.veltaren.android.coursetaking.nonvideo.quiz.QuizFragment
import com.veltaren.android.coursetaking.nonvideo.quiz.QuizViewModel
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.di.ActivityScope
import com.veltaren.android.job.JobExecuter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * The screens a non-video lecture opens in (article, quiz, e-book) and the PDF screen of a linked
 * file, each fragment with the view model it shows.
 */
@Module
abstract class NonVideoCourseTakingModule {

    /**
     * ActivityScope bindings live as long as one container activity instance; its subcomponent
     * installs the submodule below.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [NonVideoLectureContainerActivitySubmodule::class])
    abstract fun nonVideoLectureContainerActivity(): NonVideoLectureContainerActivity

    /**
     * The PDF activity gets a separate subcomponent, so its AbstractEbookViewModel binding does
     * not clash with the container's.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [DropboxPdfActivitySubmodule::class])
    abstract fun dropboxPdfActivity(): DropboxPdfActivity

    @Module
    abstract class NonVideoLectureContainerActivitySubmodule {
        /**
         * No extra modules: the article fragment's dependencies come from this submodule's
         * companion providers.
         */
        @ContributesAndroidInjector
        abstract fun articleFragment(): ArticleFragment

        /**
         * The quiz fragment's injector also installs QuizFragmentSubmodule, so its providers can
         * take the QuizFragment instance.
         */
        @ContributesAndroidInjector(modules = [QuizFragmentSubmodule::class])
        abstract fun quizFragment(): QuizFragment

        /**
         * The e-book fragment's dependencies, including AbstractEbookViewModel, resolve from this
         * submodule.
         */
        @ContributesAndroidInjector
        abstract fun ebookFragment(): EbookFragment

        companion object {
            /** The lecture the activity was opened for. */
            @Provides
            fun lectureCompositeId(activity: NonVideoLectureContainerActivity): LectureCompositeId = activity.lectureCompositeId

            /**
             * Unscoped, so each request builds a new ArticleViewModel for the activity's lecture.
             */
            @Provides
            fun articleViewModel(
                context: Context,
                compositeId: LectureCompositeId,
                courseDataManager: CourseDataManager,
                client: UdemyAPI20.UdemyAPI20Client,
                assetModel: AssetModel,
                lectureModel: LectureModel,
            ) = ArticleViewModel(context, compositeId, courseDataManager, client, assetModel, lectureModel)

            /**
             * Bound as the abstract type; inside this subcomponent that type resolves to
             * EbookViewModel, and inside the PDF activity's subcomponent to DropboxPdfViewModel.
             */
            @Provides
            fun ebookViewModel(
                lectureModel: LectureModel,
                compositeId: LectureCompositeId,
                dataManager: EbookDataManager,
                dispatcher: FirebaseDispatcher,
            ): AbstractEbookViewModel = EbookViewModel(lectureModel, compositeId, dataManager, dispatcher)
        }
    }

    @Module
    abstract class QuizFragmentSubmodule {
        /**
         * Providers are in a companion object because the module itself is abstract.
         */
        companion object {
            /** The quiz screen reads its lecture from its own field as well. */
            @Provides
            fun quizViewModel(
                fragment: QuizFragment,
                networkConfiguration: NetworkConfiguration,
                lectureModel: LectureModel,
                compositeId: LectureCompositeId,
                jobExecuter: JobExecuter,
            ): QuizViewModel {
                // Side effect: each time this provider runs, it writes the lecture id onto the
                // fragment before the view model is returned.
                fragment.lectureCompositeId = compositeId
                return QuizViewModel(networkConfiguration, lectureModel, compositeId, jobExecuter)
            }
        }
    }

    @Module
    abstract class DropboxPdfActivitySubmodule {
        /**
         * The PDF fragment is injected inside the PDF activity's subcomponent, where
         * AbstractEbookViewModel means DropboxPdfViewModel.
         */
        @ContributesAndroidInjector
        abstract fun dropboxPdfFragment(): DropboxPdfFragment

        companion object {
            /** The PDF behind the link the activity was opened with. */
            @Provides
            fun dropboxPdfViewModel(activity: DropboxPdfActivity, dataManager: EbookDataManager): AbstractEbookViewModel =
                DropboxPdfViewModel(activity, dataManager, activity.intent.getParcelableExtra<Uri>(DropboxPdfActivity.EXTERNAL_URL).toString())
        }
    }
}
