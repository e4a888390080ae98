/*
 * Shows the reminder settings through data binding, wiring in the view model, a checked-change
 * handler, the navigator and a flag derived from the system notification setting. The view model
 * loads once the view exists, and the flag is recomputed on each resume.
 */
package com.veltaren.android.learningreminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.legacy.databinding.FragmentLearningRemindersBinding
import com.veltaren.android.ufg.R
import javax.inject.Inject

class LearningRemindersFragment : RxFragment<LearningRemindersViewModel>() {

  var listener: OnBackPressedListener? = null
  @Inject
  lateinit var navigator: LearningRemindersNavigator
  lateinit var binding: FragmentLearningRemindersBinding
  val clickHandler = CheckedChangeListener(this)

  override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

  override fun onCreateView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_learning_reminders,
      parent,
      false
    )
    binding.viewModel = viewModel
    binding.checkedChangeListener = clickHandler
    binding.navigator = navigator
    // enabled is true when the system has notifications turned off for the app.
    binding.enabled = ! NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    binding.toolbar.setNavigationOnClickListener {
      // With no listener set, the toolbar's navigation button does nothing.
      listener?.onBackPressed()
      Unit
    }
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // The user may change the notification setting in system settings while away, so it is re-read
    // here and applied immediately.
    binding.enabled =  ! NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    binding.executePendingBindings()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.load()
  }

  companion object {

    const val DEFAULT_INDEX = 0
  }
}
