/*
 * Shows a full-height Compose bottom sheet that asks for Do Not Disturb access before a study
 * session starts. Opening the system settings dismisses the sheet without starting anything here.
 * Every other exit, including a swipe or an outside tap, runs onPermissionGranted, which logs the
 * current access state, notifies the listener, clears the session's awaiting flag and starts the
 * session service. Remind-me-later and don't-ask-again first record the choice in secure
 * preferences. Dagger injects the fields in onAttach, so they exist before onCreateView reads
 * them.
 */
package com.veltaren.android.studysession

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import com.veltaren.android.analytics.eventtracking.eventsV2.studysession.StudySessionDNDGranted
import com.veltaren.android.analytics.eventtracking.eventsV2.studysession.StudySessionDnDState
import com.veltaren.android.commonui.compose.TopRoundedCornerShape
import com.veltaren.android.commonui.view.ExpandedBottomSheetDialogFragment
import com.veltaren.android.core.util.Clock
import com.veltaren.eventtracking.EventTracker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Sent with the current time to putLong when the user chooses remind-me-later, and nothing in this
 * class reads it back.
 */
private const val INTERVAL_ID = "dnd_permission_24_hour_interval"

class DnDPermissionBottomSheetFragment :
    ExpandedBottomSheetDialogFragment(), HasAndroidInjector {
    @Inject
    internal lateinit var studySessionHelper: StudySessionHelper

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var featuredUpdateListener: FeaturedUpdateListener

    /**
     * Allow passes request code 1024 to the host activity, so the settings result arrives in that
     * activity, not in this fragment.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Skipping the partially expanded state opens the sheet fully in one step.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ModalBottomSheet(
                    onDismissRequest = { onPermissionGranted() },
                    modifier = Modifier.wrapContentHeight(),
                    sheetState = sheetState,
                    shape = TopRoundedCornerShape,
                    containerColor = colorResource(id = com.veltaren.android.ufg.R.color.daynight_white),
                    dragHandle = null,
                    content = {
                        DnDPermissionDialogFrame(
                            onPermissionAllow = {
                                val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                                activity?.startActivityForResult(intent, 1024)
                                dismiss()
                            },
                            onRemindMeLater = {
                                // Callback to manually show again in 24 hours
                                studySessionHelper.securePreferences.putLong(Clock.now(), INTERVAL_ID)

                                onPermissionGranted()
                            },
                            onDontAskAgain = {
                                studySessionHelper.securePreferences.putBoolean("dnd_permission_pref_rejection", true)
                                onPermissionGranted()
                            },
                        )
                    }
                )
            }
        }
    }

    /**
     * Despite its name, this runs whether or not access was granted, so isEnabled reports the real
     * state at that moment rather than assuming true.
     */
    fun onPermissionGranted() {
        EventTracker.track(
            StudySessionDNDGranted(
                isEnabled = studySessionHelper.isDndAccessGranted(),
                dndState = StudySessionDnDState.Modal.value,
                eventDate = null,
            )
        )

        featuredUpdateListener.onPermissionResolved()
        // The prompt no longer holds the session back: the session the user asked for starts now.
        studySessionHelper.sessionDataManager.awaitingDndPermission = false
        studySessionHelper.startStudySessionService()
        dismiss()
    }

    /**
     * Returns the injected dispatcher so fragments under this one can be injected through it.
     */
    override fun androidInjector() = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so the fields are set before the fragment's
        // own attach steps run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object
}
