/*
 * Builds the course-taking screen's navigation graph as a Compose NavHost that starts at "main",
 * with three full-screen destinations and every other route shown as a Material bottom sheet. The
 * constructor arguments are held only to be passed into per-route content factory functions, while
 * three sheets are composed inline. Navigation goes through the route navigator's controller, so
 * any route string used elsewhere must match one declared here exactly. Sheets that cover the
 * lecture pause playback and resume it when they leave composition.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.veltaren.android.coursetakingnew.notes.AddNote
import com.veltaren.android.coursetakingnew.notes.NotesViewModel
import com.veltaren.android.coursetakingnew.resources.ResourceViewer
import com.veltaren.android.coursetakingnew.resources.pager.ResourcesPager
import com.veltaren.android.data.model.Lecture

/**
 * Calling an instance as a function through invoke composes the whole graph, so it must be called
 * from inside a composable.
 */
class AnimatedNavHostContent(
    private val lectureViewState: BottomSheetScaffoldState,
    private val scaffoldState: ScaffoldState,
    private val routeNavigator: CourseTakingRouteNavigator,
    private val activity: NewCourseTakingActivity,
    private val openLectureViewer: () -> Unit,
    private val showSnackbar: (message: String) -> Unit,
) {
    /**
     * The opt-ins are needed because bottomSheet destinations and the animation APIs are marked
     * experimental.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke() {
        // The host takes its controller from routeNavigator, so closeBottomSheet and other
        // navigator calls act on the back stack declared here.
        NavHost(
            navController = routeNavigator.navController,
            startDestination = "main",
        ) {
            // The main route is the only one that receives both scaffold states, because it hosts
            // the lecture view and the snackbar.
            composable(
                route = "main",
                content = mainContent(
                    lectureViewState,
                    scaffoldState,
                    routeNavigator,
                    activity,
                    openLectureViewer,
                    showSnackbar,
                ),
            )

            composable(
                route = "cert_due_date",
                content = certDueDateContent(
                    activity,
                    routeNavigator,
                    showSnackbar,
                ),
            )

            composable(
                route = "cert_due_date_exam_ready",
                content = certDueDateExamReadyContent(
                    activity,
                    routeNavigator,
                ),
            )

            // Curriculum can open the lecture viewer and show snackbars, so it takes both
            // callbacks along with the navigator.
            bottomSheet(
                route = "curriculum",
                content = curriculumContent(
                    activity,
                    openLectureViewer,
                    routeNavigator,
                    showSnackbar,
                ),
            )

            bottomSheet(
                route = "downloads",
                content = downloadsContent(
                    activity,
                    routeNavigator,
                    showSnackbar,
                ),
            )

            bottomSheet(
                route = "certificate",
                content = certificateContent(
                    activity,
                ),
            )

            // The pager shares the activity's resources view model with the single-resource sheet
            // below, so both sheets see the same resource state.
            bottomSheet(
                route = "resources_pager",
            ) {
                ResourcesPager(
                    resourcesViewModel = activity.resourcesViewModel,
                    courseTakingViewModel = activity.courseTakingViewModel,
                    routeNavigator = routeNavigator,
                    navigator = activity.lectureExtrasNavigator,
                )
            }

            bottomSheet(
                route = "resouce",
            ) {
                // Keyed on Unit, the effect runs once when the sheet enters composition: it pauses
                // with userInitiated false and resumes in onDispose, when the sheet is removed.
                DisposableEffect(key1 = Unit) {
                    activity.courseTakingViewModel.pauseLecture(userInitiated = false)
                    onDispose {
                        activity.courseTakingViewModel.resumeLecture()
                    }
                }
                ResourceViewer(
                    resourcesViewModel = activity.resourcesViewModel,
                    routeNavigator = routeNavigator,
                )
            }

            bottomSheet(
                route = "add_note",
            ) {
                // This call sits in the composition body rather than in an effect, so it runs
                // again on each recomposition of the sheet, with userInitiated true.
                activity.courseTakingViewModel.pauseLecture(userInitiated = true)
                val lectureLiveData: LiveData<Lecture?> =
                    activity.courseTakingViewModel.downloadLiveData
                // The value is read once per composition and is not observed, so a later lecture
                // change does not recompose this sheet; a null lecture is passed as id -1.
                val lecture = lectureLiveData.value
                // Keyed on routeNavigator, the closing lambda keeps the same instance across
                // recompositions unless the navigator changes.
                val navigateBack = remember(routeNavigator) {
                    {
                        routeNavigator.closeBottomSheet()
                    }
                }
                // The position is passed as a lambda, so the media manager is queried only when
                // AddNote asks, not when the sheet is composed.
                AddNote(
                    lectureId = lecture?.id ?: -1L,
                    currentLecturePosition = {
                        activity.courseTakingViewModel.lectureMediaManager.getCurrentPosition()
                    },
                    viewModel = activity.notesViewModel,
                    sort = NotesViewModel.DEFAULT_SORT,
                    lectureNotes = false,
                    closeBottomSheet = navigateBack,
                )
                // Only the resume is tied to this effect, and it runs when the add-note sheet
                // leaves composition; the pause happens above.
                DisposableEffect(key1 = Unit) {
                    onDispose {
                        activity.courseTakingViewModel.resumeLecture()
                    }
                }
            }

            bottomSheet(
                route = "edit_note",
                content = editNoteContent(
                    activity,
                    routeNavigator,
                ),
            )

            bottomSheet(
                route = "notes",
                content = notesContent(
                    activity,
                    openLectureViewer,
                    routeNavigator,
                ),
            )

            // The discussion routes pass only the activity and navigator, and the content
            // factories read their view models from there.
            bottomSheet(
                route = "discussions",
                content = discussionsContent(
                    activity,
                    routeNavigator,
                ),
            )

            bottomSheet(
                route = "discussion_details",
                content = discussionDetailsContent(
                    activity,
                    routeNavigator,
                ),
            )

            bottomSheet(
                route = "add_discussion",
                content = addDiscussionContent(
                    activity,
                    routeNavigator,
                ),
            )

            bottomSheet(
                route = "edit_discussion",
                content = editDiscussionContent(
                    activity,
                    routeNavigator,
                ),
            )
        }
    }
}
