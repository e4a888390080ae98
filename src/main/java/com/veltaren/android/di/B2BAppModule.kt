/*
 * Application-wide bindings for the business app: the price processor, analytics, payment
 * controllers, the IO dispatcher and the learning path data managers. Both payment qualifiers
 * yield a B2BPaymentController. Each is also placed in a string-keyed map, so whichever billing
 * variant is chosen gets the same kind of controller. The module also includes the feature flag
 * module.
 */
package com.veltaren.android.di

import com.veltaren.android.analytics.B2BAnalytics
import com.veltaren.android.analytics.dispatcher.AmplitudeDispatcher
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LearningPathFolderModel
import com.veltaren.android.data.dao.LearningPathModel
import com.veltaren.android.data.dao.LearningPathSectionItemModel
import com.veltaren.android.data.dao.LearningPathSectionModel
import com.veltaren.android.learningpath.LearningPathTakingContext
import com.veltaren.android.learningpath.courseportion.CoursePortionDataManager
import com.veltaren.android.learningpath.details.data.LearningPathDetailsDataManager
import com.veltaren.android.learningpath.group.data.LearningPathGroupsDataManager
import com.veltaren.android.payment.B2BPaymentController
import com.veltaren.android.payment.B2bPriceProcessor
import com.veltaren.android.payment.PaymentController
import com.veltaren.android.user.UserManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module(includes = [B2BFeatureFlagModule::class])
abstract class B2BAppModule {

    /**
     * CourseModel price processing is served by the business price processor.
     */
    @Binds
    abstract fun bindCourseProcessor(service: B2bPriceProcessor): CourseModel.PriceProcessor

    @Module
    companion object {

        @Provides
        fun provideB2bAnalytics(securePreferences: SecurePreferences, dispatcher: AmplitudeDispatcher): B2BAnalytics {
            return B2BAnalytics(securePreferences, dispatcher)
        }

        /**
         * This provider is unscoped, so every injection of either qualifier gets a new
         * B2BPaymentController.
         */
        @PaymentControllerIAB
        @Provides
        fun provideB2bIabPaymentController(): PaymentController {
            return B2BPaymentController()
        }

        @PaymentControllerBC
        @Provides
        fun provideB2bBillingClientPaymentController(): PaymentController {
            return B2BPaymentController()
        }

        /** BillingExperimentPaymentController picks from these by the billing experiment's variant name. */
        @Provides
        @IntoMap
        @StringKey("billingClient")
        fun billingClientPaymentController(@PaymentControllerBC controller: PaymentController): PaymentController = controller

        /**
         * The keys "billingClient" and "iabHelper" must match the experiment's variant names, or
         * the lookup finds no entry.
         */
        @Provides
        @IntoMap
        @StringKey("iabHelper")
        fun iabHelperPaymentController(@PaymentControllerIAB controller: PaymentController): PaymentController = controller

        /**
         * Code that asks for a BackgroundThread dispatcher runs on the IO pool.
         */
        @BackgroundThread
        @Provides
        fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

        /**
         * Built by hand from its seven dependencies. It is unscoped, so each injection gets a new
         * data manager.
         */
        @Provides
        fun provideLearningPathDetailsDataManager(
            apiClient: B2BApiClient,
            learningPathModel: LearningPathModel,
            learningPathSectionModel: LearningPathSectionModel,
            learningPathSectionItemModel: LearningPathSectionItemModel,
            learningPathTakingContext: LearningPathTakingContext,
            userManager: UserManager,
            coursePortionDataManager: CoursePortionDataManager,
        ): LearningPathDetailsDataManager {
            return LearningPathDetailsDataManager(
                apiClient,
                learningPathModel,
                learningPathSectionModel,
                learningPathSectionItemModel,
                learningPathTakingContext,
                userManager,
                coursePortionDataManager
            )
        }

        /**
         * Likewise builds a new groups data manager for each injection, from the API client and
         * the folder model.
         */
        @Provides
        fun provideLearningPathGroupsDataManager(
            apiClient: B2BApiClient,
            model: LearningPathFolderModel,
        ): LearningPathGroupsDataManager {
            return LearningPathGroupsDataManager(
                apiClient,
                model
            )
        }
    }
}
