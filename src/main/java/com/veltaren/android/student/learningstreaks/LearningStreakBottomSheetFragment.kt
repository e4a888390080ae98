/*
 * Shows a bottom sheet with a jump-back-in button and reports how the user leaves it as a learning
 * celebration modal event. Tapping the button records JumpBackIn and then dismisses the sheet,
 * while cancelling the sheet records WelcomeBackDismiss. The fragment also returns its injected
 * DispatchingAndroidInjector, so dagger.android can inject child objects through it.
 */
package com.veltaren.android.student.learningstreaks

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal.LearningCelebrationModalOptionSelected
import com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal.WelcomeBackOption
import com.veltaren.android.commonui.view.ExpandedBottomSheetDialogFragment
import com.veltaren.android.student.databinding.FragmentLearningStreakBottomSheetBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class LearningStreakBottomSheetFragment : ExpandedBottomSheetDialogFragment(),
    HasAndroidInjector {

    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLearningStreakBottomSheetBinding
    @Inject
    protected lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Runs on a back press or a tap outside the sheet, but not on the button's dismiss() call, so
     * each way out is tracked once.
     */
    override fun onCancel(dialog: DialogInterface) {
        LearningCelebrationModalOptionSelected.trackOptionSelected(WelcomeBackOption.WelcomeBackDismiss)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentLearningStreakBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).apply {
            // Clearing the parent container's background tint and colour leaves only the inflated
            // layout's own drawing visible.
            setBackgroundTintMode(PorterDuff.Mode.CLEAR)
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.jumpBackInButton.setOnClickListener {
            LearningCelebrationModalOptionSelected.trackOptionSelected(WelcomeBackOption.JumpBackIn)
            this@LearningStreakBottomSheetFragment.dismiss()
        }
    }

    companion object
}
