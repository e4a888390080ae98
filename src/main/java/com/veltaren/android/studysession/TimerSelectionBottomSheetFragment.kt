/*
 * A bottom sheet lets the user pick a study session timer length from the fixed minute options in
 * StudySessionDataManager and saves the chosen index into the shared session data. Dagger fills
 * the injected fields in onAttach, and onCreateView then builds a Compose modal sheet whose local
 * state holds the pending choice. Only the confirm action saves that index, tracks an analytics
 * event with the old and new minutes, notifies the featured update listener and dismisses. Closing
 * or dismissing the sheet drops the pending choice.
 */
package com.veltaren.android.studysession

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import com.veltaren.android.commonui.compose.TopRoundedCornerShape
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.view.ExpandedBottomSheetDialogFragment
import com.veltaren.android.analytics.eventtracking.eventsV2.studysession.StudySessionDurationEdited
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TimerSelectionBottomSheetFragment : ExpandedBottomSheetDialogFragment(),
    HasAndroidInjector {

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var studySessionDataManager: StudySessionDataManager

    @Inject
    internal lateinit var featuredUpdateListener: FeaturedUpdateListener

    companion object {}

    /**
     * Hands out the injected dispatcher so fragments hosted inside this one can be injected
     * through it.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the lateinit fields are set before any later lifecycle
        // code reads them; reading one unset throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from the saved index, but onSetDuration changes only this local state.
                // For example, with index 2 (20 minutes) saved, tapping index 4 and then closing
                // leaves timerSelection at 2.
                var durationSelected by remember() { mutableStateOf(studySessionDataManager.sessionData.timerSelection) }
                // Labels share their order with durationOptions, so a chosen index maps to the
                // same minutes in the event below.
                val durationSelections = remember { studySessionDataManager.getDurationLabels() }

                // Opens the sheet fully, without a half-height stop.
                val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                AppTheme {
                    // On confirm, the event is tracked before timerSelection is assigned, because
                    // getSelectedDurationMinutes reads that field. In the other order the new
                    // value would also be logged as the previous one. Going from 20 to 40 minutes
                    // logs previous 20, edited 40.
                    ModalBottomSheet(
                        onDismissRequest = {
                            dismiss()
                        },
                        modifier = Modifier.wrapContentHeight(),
                        sheetState = modalBottomSheetState,
                        shape = TopRoundedCornerShape,
                        containerColor = colorResource(R.color.daynight_white),
                        dragHandle = null,
                        content = {
                            TimerSelectionDialogFrame(
                                durationSelections = durationSelections,
                                durationSelected = durationSelected,
                                onClose = {
                                    dismiss()
                                },
                                onSetDuration = { index ->
                                    durationSelected = index
                                },
                                onSetDurationClose = {
                                    EventTracker.track(
                                        StudySessionDurationEdited(
                                            previousDuration = studySessionDataManager.getSelectedDurationMinutes(),
                                            editedDuration = StudySessionDataManager.durationOptions[durationSelected]
                                        )
                                    )
                                    studySessionDataManager.sessionData.timerSelection = durationSelected
                                    featuredUpdateListener.onPermissionResolved()
                                    dismiss()
                                }
                            )
                        },
                    )
                }
            }
        }
    }
}
