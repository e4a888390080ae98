/*
 * Injects an EventBus when constructed and keeps this view model subscribed to it only between
 * onStart and onStop, so subclass handlers receive posts only while started.
 */
package com.veltaren.android.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.di.getAppInjector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

abstract class LegacyViewModel : AbstractViewModel() {

    @Inject
    lateinit var eventBus: EventBus

    init {
        getAppInjector().inject(this)
    }

    override fun onStart(lifecycleOwner: LifecycleOwner) {
        super.onStart(lifecycleOwner)
        // The isRegistered check stops a repeated onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onStop(lifecycleOwner: LifecycleOwner) {
        super.onStop(lifecycleOwner)
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: ViewModelEvent) {
    }
}
