/*
 * Shows a session-completion celebration as a Compose modal bottom sheet hosted in a dialog
 * fragment. Showing it commits a plain add transaction, and creating its view records an analytics
 * event before building the sheet. Both the sheet's own dismiss request and the content's close
 * button dismiss the fragment.
 */
package com.veltaren.android.studysession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.FragmentManager
import com.veltaren.android.analytics.eventtracking.eventsV2.studysession.StudySessionCelebrationModalPresented
import com.veltaren.android.commonui.compose.TopRoundedCornerShape
import com.veltaren.android.commonui.view.ExpandedBottomSheetDialogFragment
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker

class SessionCompletionBottomSheetFragment : ExpandedBottomSheetDialogFragment() {
    companion object {}

    /**
     * Adds the fragment with container id 0, so no parent view hosts it. The commit runs
     * asynchronously, so the fragment is not yet attached when this returns.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        with(manager.beginTransaction()) {
            add(0, this@SessionCompletionBottomSheetFragment, tag)
            commit()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every onCreateView, so if the view is recreated the event is recorded again.
        EventTracker.track(StudySessionCelebrationModalPresented())
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // With the partial stop skipped, the sheet opens straight to full expansion and
                // has no half-height state.
                val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ModalBottomSheet(
                    onDismissRequest = {
                        dismiss()
                    },
                    modifier = Modifier.wrapContentSize(),
                    sheetState = state,
                    shape = TopRoundedCornerShape,
                    containerColor = colorResource(R.color.daynight_white),
                ) {
                    // Passes the same dismiss used for onDismissRequest, so the close button and
                    // swiping or tapping outside end the same way.
                    SessionCompletionDialogFrame(onClose = ::dismiss)
                }
            }
        }
    }
}
