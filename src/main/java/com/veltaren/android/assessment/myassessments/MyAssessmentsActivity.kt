/*
 * Shows the user's assessment attempts on a Compose screen. onCreate injects dependencies and then
 * draws a top bar, a prompt card the user can dismiss, and a body picked from the view model's UI
 * state: a list, a spinner or an error layout. Dismissing the prompt stores a boolean in
 * SecurePreferences, so the card stays hidden on later launches. The sort dialog in the top bar
 * writes the chosen option into the view model's preferences and asks the view model to reload,
 * and the refreshed list comes back through uiState.
 */
package com.veltaren.android.assessment.myassessments

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.veltaren.android.assessment.AssessmentNavigator
import com.veltaren.android.assessment.AssessmentUtil
import com.veltaren.android.assessment.myassessments.MyAssessmentsViewModel.MyAssessmentsUiState
import com.veltaren.android.commonui.core.ui.UdemyTheme
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.di.AssessmentViewModelFactory
import com.veltaren.android.student.learninggoal.di.BaseSavedStateViewModelFactory
import com.veltaren.android.graphql.data.AssessmentAttempt
import com.veltaren.android.player.PlaysVideo
import com.veltaren.android.ufg.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class MyAssessmentsActivity : AppCompatActivity(), HasAndroidInjector, PlaysVideo {
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var assessmentViewModelFactory: AssessmentViewModelFactory

    @Inject
    lateinit var securePreferences: SecurePreferences

    @Inject
    lateinit var assessmentUtil: AssessmentUtil

    @Inject
    lateinit var assessmentNavigator: AssessmentNavigator

    /**
     * The factory lambda reads the lateinit assessmentViewModelFactory, so the view model must not
     * be touched before AndroidInjection.inject runs in onCreate. The activity itself is passed as
     * the saved-state owner.
     */
    private val myAssessmentsViewModel by viewModels<MyAssessmentsViewModel> { BaseSavedStateViewModelFactory(assessmentViewModelFactory, this) }

    /**
     * Reports that video is playing no matter what the activity is showing.
     */
    override fun isPlaying() = true

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields, including the injector
        // returned by androidInjector, are set before anything restored by the superclass can ask
        // for them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The screen follows the sensor between the two portrait orientations and honours the
        // user's rotation lock, but it never turns to landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT

        setContent {
            UdemyTheme {
                // collectAsState is given no initial value, so uiState is read directly as a
                // StateFlow, and every emission recomposes this block.
                val uiState by myAssessmentsViewModel.uiState.collectAsState()
                // The preference is read once, when this is first composed, and remember keeps the
                // value across recompositions. With the false default, the prompt is shown until
                // the user dismisses it.
                var userClosedEvaluateYourSkills by remember { mutableStateOf(securePreferences.getBoolean("pref_closed_evaluate_your_skills", false)) }

                Column {
                    buildTopAppBar()
                    if (!userClosedEvaluateYourSkills) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            // The first callback saves the dismissal and flips the local state so
                            // the card disappears at once. The second callback opens the skills
                            // assessment and leaves the card in place.
                            NoPreviousAssessmentsCard({
                                securePreferences.putBoolean("pref_closed_evaluate_your_skills", true)
                                userClosedEvaluateYourSkills = true
                            }, {
                                assessmentNavigator.openSkillsAssessment()
                            })
                        }
                    }
                    // Any state other than these three draws nothing below the prompt card.
                    when (uiState) {
                        is MyAssessmentsUiState.Success -> {
                            // The explicit cast is needed because Kotlin cannot smart-cast a
                            // property read through a delegate.
                            buildAssessmentList((uiState as MyAssessmentsUiState.Success).assessments)
                        }
                        is MyAssessmentsUiState.Loading -> {
                            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                                CircularProgressIndicator()
                            }
                        }
                        is MyAssessmentsUiState.Error -> {
                            ErrorLoadingLayout()
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    @Composable
    private fun buildAssessmentList(assessments: List<AssessmentAttempt>) {
        // The Column is scrollable but not lazy, so every card is composed at once, even for a
        // long list.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())) {
            // Each attempt becomes exactly one card, and a missing group title shows as an empty
            // string.
            assessments.forEach { assessment ->
                val title = assessment.group?.title ?: ""
                // Only attempts with results (completed ones) get a level label, and a missing label
                // shows as an empty string.
                if (assessment.testletAttempt?.results != null) {
                    val date = assessmentUtil.formatAttemptDate(assessment)
                    val level = assessmentUtil.getLevelLabel(assessment) ?: ""
                    CompletedCard(title, date, level, ctaOnClick = {
                        assessmentNavigator.openAssessment(assessment)
                    })
                } else {
                    // An attempt without results gets the in-progress card, which has a date but
                    // no level. Its tap action is the same openAssessment call used for completed
                    // attempts.
                    InProgressAssessmentsCard(title, assessmentUtil.formatAttemptDate(assessment), ctaOnClick = {
                        assessmentNavigator.openAssessment(assessment)
                    })
                }
            }
        }
    }

    @Composable
    private fun buildTopAppBar() {
        // The back icon closes the activity with finish() instead of going through a separate
        // navigation call.
        TopAppBar(title = {
            Text(text = stringResource(R.string.my_assessments), style = MaterialTheme.typography.h1)
        }, navigationIcon = {
            IconButton(onClick = {
                finish()
            }) {
                Icon(painterResource(R.drawable.ic_arrow_back_gray_24_dp), stringResource(R.string.back), modifier = Modifier.size(24.dp))
            }
        }, actions = {
            IconButton(onClick = { }, modifier = Modifier.alpha(0f)) {
                Icon(painterResource(R.drawable.ic_search_white_24dp), stringResource(R.string.filter), modifier = Modifier.size(24.dp))
            }
            IconButton(onClick = {
                MaterialDialog(this@MyAssessmentsActivity).show {
                    // The dialog labels come from assessmentListSortOptions in the same order, so
                    // a list index maps straight back to a sort option.
                    val allOptions = assessmentListSortOptions
                    val items = allOptions.map { getString(it.labelRes) }
                    // The stored value is an option name, and "NEWEST" is used when nothing has
                    // been saved yet.
                    val selectedOption = AssessmentListSortOption.fromName(
                            myAssessmentsViewModel.preferences.getStringOrDefault("key_assessments_selected_sort", "NEWEST")
                    )
                    // With waitForPositiveButton set, the selection callback runs only when the
                    // user confirms, not on each tap. The callback saves the option's sortName and
                    // then calls updateAssessments so the list reloads in the new order.
                    listItemsSingleChoice(items = items,
                            initialSelection = allOptions.indexOfFirst {
                                it == selectedOption
                            },
                            waitForPositiveButton = true,
                            selection = { _, index, _ ->
                                val sortOption = allOptions[index]
                                myAssessmentsViewModel.preferences.putString("key_assessments_selected_sort", sortOption.sortName.name)
                                myAssessmentsViewModel.updateAssessments()
                            })
                }
            }) {
                Icon(painterResource(R.drawable.ic_filter_list_24px), stringResource(R.string.filter), modifier = Modifier.size(24.dp))
            }
        })
    }

    @Composable
    fun ErrorLoadingLayout() {
        // The error message string serves both as the image's content description and as the
        // visible text under it.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(R.drawable.error_loading),
                contentDescription = stringResource(id = R.string.trouble_loading),
                modifier = Modifier.size(dimensionResource(R.dimen.error_image_width), dimensionResource(R.dimen.error_image_height)))
            Text(
                text = stringResource(id = R.string.trouble_loading), style = MaterialTheme.typography.body1
            )
        }
    }

    companion object
}
