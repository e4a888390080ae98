/*
 * Ties an injected view model to the activity lifecycle. onCreate registers a LifecycleDisposable
 * as a lifecycle observer and hands it to the view model, and onDestroy unregisters it.
 */
package com.veltaren.android.activity

import android.os.Bundle
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.commonui.core.ui.LifecycleDisposable
import com.veltaren.android.user.core.activity.UserBoundActivity
import javax.inject.Inject

@Deprecated("Scheduled for removal after fragments are refactored into Kotlin")
abstract class BaseViewModelActivity<T : AbstractViewModel> : UserBoundActivity() {

    /**
     * Injected in super.onCreate (BaseActivity), before the lifecycle attach below reads it.
     */
    @Inject
    lateinit var viewModel: T
    private val lifecycleDisposable = LifecycleDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is added before attachToLifecycle, so the disposable already follows this
        // activity's lifecycle when the view model receives it.
        lifecycle.addObserver(lifecycleDisposable)
        viewModel.attachToLifecycle(this, lifecycleDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleDisposable)
    }
}
