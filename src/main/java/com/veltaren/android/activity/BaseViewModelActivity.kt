package com.veltaren.android.activity

import android.os.Bundle
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.commonui.core.ui.LifecycleDisposable
import com.veltaren.android.user.core.activity.UserBoundActivity

@Deprecated("Scheduled for removal after fragments are refactored into Kotlin")
abstract class BaseViewModelActivity<T : AbstractViewModel> : UserBoundActivity() {

    /**
     * Subclasses must assign viewModel before calling super.onCreate, or the lateinit access in
     * onCreate throws.
     */
    lateinit var viewModel: T
    /**
     * One instance per activity, shared with the view model in onCreate.
     */
    private val lifecycleDisposable = LifecycleDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleDisposable)
        viewModel.attachToLifecycle(this, lifecycleDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleDisposable)
    }
}
