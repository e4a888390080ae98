package com.veltaren.android.commonui.core.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.veltaren.android.core.context.ApplicationContext
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AbstractViewModelTest {

    @Test
    fun aViewModelAttachedWithoutADisposableDisposesOnStopAndOnDestroy() {
        ApplicationContext.init(RuntimeEnvironment.getApplication())
        val viewModel = object : AbstractViewModel() {}
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Attached as the status screen attaches its view model: with no disposable of its own.
        viewModel.attachToLifecycle(owner)
        owner.registry.currentState = Lifecycle.State.STARTED
        val untilStop = Disposables.empty()
        val untilDestroy = Disposables.empty()
        with(viewModel) {
            untilStop.disposeOnStop()
            untilDestroy.disposeOnDestroy()
        }

        owner.registry.currentState = Lifecycle.State.DESTROYED

        assertTrue("disposeOnStop subscription disposed", untilStop.isDisposed)
        assertTrue("disposeOnDestroy subscription disposed", untilDestroy.isDisposed)
    }
}
