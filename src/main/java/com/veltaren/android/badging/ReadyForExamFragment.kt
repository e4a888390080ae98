/*
 * Bottom sheet that shows a badge's title, issuer and image, filled from four string arguments in
 * onCreateView. onViewCreated then tracks a ready-for-exam event with the numeric badge id, forces
 * the sheet fully expanded and wires two click targets to ReadyForExamClickListener. onCreateView
 * must run first, since onViewCreated reads the lateinit fields it sets.
 */
package com.veltaren.android.badging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateSelectedReadyForExam
import com.veltaren.android.commonui.view.ExpandedBottomSheetDialogFragment
import com.veltaren.android.legacy.databinding.FragmentReadyForExamBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

public class ReadyForExamFragment : ExpandedBottomSheetDialogFragment(), HasAndroidInjector {

    public companion object {
        private const val keyReadyForExamTitleArgument = "title"

        private const val keyReadyForExamIssuerArgument = "issuer"

        private const val keyReadyForExamImageUrlArgument = "image_url"

        private const val keyReadyForExamBadgeIdArgument = "badge_id"

        private const val emptyString = ""
    }

    private lateinit var binding: FragmentReadyForExamBinding
    private lateinit var title: String
    private lateinit var imageUrl: String
    private lateinit var issuer: String
    internal lateinit var badgeId: String

    /**
     * Must be assigned before androidInjector() is called, or reading the lateinit property
     * throws.
     */
    lateinit var fragmentInjector: AndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ready_for_exam, container, false)
        // A missing bundle and a missing key both yield an empty string, so every lateinit field
        // is set here.
        title = arguments?.getString(keyReadyForExamTitleArgument, emptyString) ?: emptyString
        issuer = arguments?.getString(keyReadyForExamIssuerArgument, emptyString) ?: emptyString
        imageUrl = arguments?.getString(keyReadyForExamImageUrlArgument, emptyString) ?: emptyString
        badgeId = arguments?.getString(keyReadyForExamBadgeIdArgument, emptyString) ?: emptyString
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // badgeId must hold a decimal integer; an empty or non-numeric argument makes toInt throw
        // NumberFormatException.
        val parsedBadgeId = badgeId.toInt()
        EventTracker.track(BadgeDueDateSelectedReadyForExam(badgeId = parsedBadgeId))

        // The behavior belongs to the sheet container, which is the inflated view's parent.
        with(BottomSheetBehavior.from(view.parent as View)) {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        binding.textTwo.text = title
        binding.textOne.text = issuer
        binding.setTitle(imageUrl)
        // The second argument tells the shared listener which control was tapped: 0 for the action
        // button, 1 for the icon.
        binding.actionButton.setOnClickListener(ReadyForExamClickListener(this, 0))
        binding.iconOne.setOnClickListener(ReadyForExamClickListener(this, 1))
    }
}
