/*
 * Lazily builds one ScreenLoadingManager, wired from ServiceLocator, SettingsManager and the
 * screen-loading factories, and hands every later caller the same instance.
 */
package com.instabug.apm.screenloading.di

import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.di.UiTraceComponents
import com.instabug.apm.screenloading.manager.ScreenLoadingManager
import com.instabug.apm.screenloading.manager.ScreenLoadingManagerImpl
import com.instabug.apm.screenloading.repo.ScreenLoadingRepositoryFactory
import com.instabug.apm.uitrace.di.UiTraceServiceLocator
import com.instabug.library.settings.SettingsManager

object ScreenLoadingDi {
    /**
     * Volatile so that a manager assigned under the lock is seen fully built by threads that read
     * it outside the lock.
     */
    @Volatile
    private var managerInstance: ScreenLoadingManagerImpl? = null

    @JvmStatic
    val manager: ScreenLoadingManager
        get() {
            var instance = managerInstance
            if (instance == null) {
                // The lock is the ServiceLocator class object. Rereading the field inside it stops
                // two threads that both saw null from building two managers.
                synchronized(ServiceLocator::class.java) {
                    instance = managerInstance
                    if (instance == null) {
                        // If construction throws, the field stays null and the next access tries
                        // again.
                        instance = createManager()
                        managerInstance = instance
                    }
                }
            }

            return instance!!
        }

    private fun createManager(): ScreenLoadingManagerImpl {
        return ScreenLoadingManagerImpl(
            ServiceLocator.getApmConfigurationProvider(),
            ServiceLocator.getScreenLoadingSingleThreadExecutor(),
            SettingsManager.getInstance(),
            ScreenLoadingParameterizedFactoryProvider(),
            ScreenLoadingHandlerFactory(),
            UiTraceServiceLocator.getActivityCallbacks(),
            ScreenLoadingRepositoryFactory(),
            ServiceLocator.getUiTraceCacheHandler(),
            ServiceLocator.getInstabugApmLogger(),
            UiTraceComponents(),
            ScreenLoadingValidatorFactory()
        )
    }
}
