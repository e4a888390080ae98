/*
 * Hosts the learning-goal flow. It reads two Intent extras lazily, whether the user started the
 * flow and a redirect path, and passes the first into the view model's state on every onCreate.
 * The view model is built by a factory that has to be set before viewModel is first read. The
 * "flow started" analytics event fires only on a fresh start.
 */
package com.veltaren.android.student.learninggoal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.veltaren.android.analytics.eventtracking.eventsV2.learninggoal.GoalCollectionStarted
import com.veltaren.android.commonui.activity.BaseActivity
import dagger.android.AndroidInjection

class LearningGoalActivity : BaseActivity() {

    /**
     * Has to be assigned before viewModel is first accessed, because the factoryProducer below
     * reads it, and reading an unassigned lateinit throws.
     */
    lateinit var learningGoalViewModelFactory: ViewModelProvider.Factory

    private val viewModelLazy: ViewModelLazy<LearningGoalViewModel> =
        ViewModelLazy(LearningGoalViewModel::class, { viewModelStore }, factoryProducer = { learningGoalViewModelFactory },
            { defaultViewModelCreationExtras })

    val viewModel: LearningGoalViewModel get() = viewModelLazy.value

    private val isFlowLaunchedByUserLazy: Lazy<Boolean> = lazy {
        // Defaults to true when the Intent has no such extra.
        intent.getBooleanExtra("isFlowLaunchedByUserKey", true)
    }
    /**
     * Null when no path was passed, which leads to the OccupationGroup branch in onCreate.
     */
    private val redirectPath: Lazy<String?> = lazy { intent.getStringExtra("extraPath") }

    sealed class Routes(val route: String) {
        object Occupation : Routes(route = "occupation")

        object OccupationGroup : Routes(route = "occupationGroup")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before viewModel is touched on the next line, so the factory exists when
        // the view model is created.
        AndroidInjection.inject(this)
        viewModel.apply {
            state = state.copy(isFlowStartedByUser = isFlowLaunchedByUser)
            when (redirectPath.value) {
                "personalize/occupation" -> Routes.Occupation
                else -> Routes.OccupationGroup
            }
        }
        // onCreate also runs on each recreation, such as a configuration change, so this event is
        // tracked only when there is no saved state.
        if (savedInstanceState == null) {
            GoalCollectionStarted(isLearningGoalFlowLaunchedByUser = isFlowLaunchedByUser).track()
        }
    }

    val isFlowLaunchedByUser: Boolean
        get() = isFlowLaunchedByUserLazy.value

    companion object {
        /**
         * These extra keys have to match the ones the lazy properties read, or the activity sees
         * the defaults (true and null).
         */
        fun createIntent(context: Context, redirectUrl: String?, isLearningGoalFlowLaunchedByUser: Boolean): Intent {
            val intent = Intent(context, LearningGoalActivity::class.java)
            intent.putExtra("isFlowLaunchedByUserKey", isLearningGoalFlowLaunchedByUser)
            intent.putExtra("extraPath", redirectUrl)
            return intent
        }
    }
}
