package com.veltaren.android.di

import com.veltaren.android.learningreminders.LearningRemindersModule
import com.veltaren.android.learningremindersredesign.LearningRemindersNewModule
import dagger.Module

/**
 * The signed-in user's graph ([B2BUserComponent]): its own bindings and the Android injectors of
 * the screens it serves.
 */
@Module(includes = [B2bUserModule::class, B2BSplashActivityModule::class, B2bLoginModule::class, B2BActivityModule::class, LearningRemindersModule::class, LearningRemindersNewModule::class, com.veltaren.android.account.AccountOptionsModule::class, AccountOptionsTextViewActivityModule::class, com.veltaren.android.coursetaking.CourseTakingModule::class,
    com.veltaren.android.assessment.myassessments.MyAssessmentsModule::class, com.veltaren.android.learningassistant.LearningAssistantModule::class, CoursePortionTakingModule::class, CoursePortionResourcesModule::class,
    com.veltaren.android.coursetakingnew.di.NewCourseTakingModule::class, com.veltaren.android.student.occupationdata.OccupationDataModule::class,
    com.veltaren.android.reportabuse.ReportAbuseModule::class])
abstract class B2bMainModule
