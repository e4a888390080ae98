/*
 * Hosts a three-screen quiz flow (splash, questions, completion) in Compose navigation, and every
 * screen shares one QuizTakingViewModel held by the activity. Dagger injection must run before the
 * view model is first read, because the view model's factory is an injected field. The activity
 * watches the attempt state to show the course rating, and it loads the quiz from the intent's ids
 * only on first creation.
 */
package com.veltaren.android.coursetaking.quiztaking.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.veltaren.android.commonui.core.ui.UdemyTheme
import com.veltaren.android.coursetaking.quiztaking.presentation.quizcompletion.showQuizCompletionScreen
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.Complete
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizInfo
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizTakingViewModel
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class QuizActivity : AppCompatActivity(), HasAndroidInjector {
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    /**
     * Built lazily on first access, so the factory below only needs to be injected before that
     * first call.
     */
    private val viewModel : QuizTakingViewModel by viewModels{ quizTakingViewModelFactory }

    fun getQuizTakingViewModel(): QuizTakingViewModel = viewModel

    @Inject
    lateinit var quizTakingViewModelFactory: ViewModelProvider.Factory

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the view model is first read, or the lateinit factory is still
        // uninitialized.
        AndroidInjection.inject(this)
        // A missing extra yields -1, which is passed on to the view model unchanged.
        val courseId = intent.getLongExtra("course_id", -1)
        val quizId = intent.getLongExtra("quiz_id", -1)

        // Only a Complete attempt state acts here, by asking for a course rating; all other states
        // are ignored.
        getQuizTakingViewModel().attemptLiveData.observe(this) {
            when(it){
                is Complete ->{
                    getQuizTakingViewModel().displayCourseRating(this, courseId, null)
                }
                else -> {
                    //Do Nothing
                }
            }
        }
        setContent {
            val navController = rememberNavController()

            UdemyTheme {

                // The route strings here must match the ones passed to navigate, or navigation
                // fails at runtime.
                NavHost(
                    navController = navController,
                    startDestination = "QuizSplash"
                ) {
                    composable(route = "QuizSplash"){
                       QuizInfo(
                           onQuizStart = { navController.navigate("QuizQuestion") },
                           onViewResults = { navController.navigate("QuizCompletion") },
                           getQuizTakingViewModel()
                       )
                    }
                    composable(route = "QuizQuestion"){
                        QuizQuestionScreen(
                            onQuizCompletionNav = {
                               navController.navigate("QuizCompletion")
                            },
                            quizViewModel = getQuizTakingViewModel()
                        )
                    }
                    composable(route = "QuizCompletion"){
                    showQuizCompletionScreen(retakeQuizButtonPressed = { navController.navigate("QuizQuestion") },getQuizTakingViewModel())

                    }
                }

            }

        }
        // After recreation the retained view model keeps its loaded state, so the quiz is not
        // fetched again.
        if (savedInstanceState == null) {
            getQuizTakingViewModel().loadQuizInfoAndAttempt(courseId, quizId)
        }
    }

}
