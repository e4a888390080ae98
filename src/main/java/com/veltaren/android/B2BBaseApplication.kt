/*
 * Application base for the organisation build. onCreate starts app-start tracing, runs the parent
 * setup, then schedules a one-time build of the course category model from the student database.
 * initInjector sets up the dependency graph only while appComponent is null: subclass components
 * first, then the parent setup, injection of this application, module initializers, and a
 * scheduled session-id connection. Android injection is handed to the injected user manager.
 */
package com.veltaren.android

import android.content.Context
import com.veltaren.android.analytics.performance.AppStartTracer
import com.veltaren.android.data.dao.CourseCategoryModel
import com.veltaren.android.di.B2BInjector
import com.veltaren.android.helper.ThreadHelper
import com.veltaren.android.user.B2BUserManager
import com.veltaren.android.user.UserManager
import com.veltaren.eventtracking.EventTracker
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class B2BBaseApplication : UdemyApplication(), HasAndroidInjector {
    var courseCategoryModel: CourseCategoryModel? = null

    override fun configureAnalytics() {
        // The organisation id stored in secure preferences becomes the event tracker's
        // organisation.
        EventTracker.context.organizationId = securePreferences.getInt("ufb_organization_id")
    }

    @Inject
    override lateinit var userManager: B2BUserManager

    /**
     * userManager is lateinit, so calling this before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> = userManager.androidInjector()

    override fun initInjector() {
        // Once appComponent is set, repeated calls do nothing.
        if (appComponent == null) {
            // initComponents runs ahead of the parent setup and the injection that fills
            // userManager.
            initComponents()
            super.initInjector()
            B2BInjector.getAppInjector().inject(this)
            // Module initializers run only after injection has completed.
            for (moduleInitializer in moduleInitializers) {
                moduleInitializer.initialize()
            }

            // Connecting the session id is scheduled on the thread helper rather than done inline.
            ThreadHelper.runScheduled(object : ContextTask(this) {
                override fun safeStart(context: Context) {
                    EventTracker.connectSessionId()
                }
            })
        }
    }

    protected abstract fun initComponents()

    override fun onCreate() {
        // Tracing begins before the parent onCreate so its startup work is counted.
        AppStartTracer.beginAppStart()
        super.onCreate()

        ThreadHelper.runScheduled(object : ContextTask(this) {
            override fun safeStart(context: Context) {
                // The null check keeps the model to a single instance built from the database and
                // its course category DAO.
                if (courseCategoryModel == null) {
                    courseCategoryModel = B2BInjector.getAppInjector().studentDatabase()
                        .let { CourseCategoryModel(it, it.courseCategoryDao) }
                }
            }
        })
    }

    companion object {
        val defaultFlag = 0
    }

}
