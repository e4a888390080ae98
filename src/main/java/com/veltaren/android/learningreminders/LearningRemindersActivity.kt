/*
 * Hosts the learning-reminder screens in one container, starting with LearningRemindersFragment
 * and pushing the frequency screen on request. Every fragment, the first included, goes on the
 * back stack. Back therefore pops while more than one entry exists, and otherwise finishes with
 * RESULT_OK.
 */
package com.veltaren.android.learningreminders

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity

class LearningRemindersActivity : UserBoundActivity(), OnBackPressedListener, LearningRemindersListener {

  override fun showFrequencyScreen() {
    showFragment(FrequencyFragment(), true)
  }

  override fun onBackPressed() {
    supportFragmentManager.run {
      if (backStackEntryCount > 1) {
        popBackStack()
      } else {
        setResult(Activity.RESULT_OK)
        finish()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView (R.layout.activity_learning_reminders)
    if (!Device.isTablet()) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    // On recreation the fragment manager restores the existing fragment, so the root is added only
    // on a fresh start.
    if(savedInstanceState == null) {
      showFragment(LearningRemindersFragment(), false)
    }
  }

  fun showFragment(fragment: Fragment, animate: Boolean) {
    val manager = supportFragmentManager
    manager.beginTransaction().apply {
      if (animate) {
        setCustomAnimations(
          R.anim.enter_from_right_anim,
          R.anim.exit_to_left_anim,
          android.R.anim.slide_in_left,
          android.R.anim.slide_out_right
        )
      }
      replace(R.id.fragment_container, fragment)
      addToBackStack(null)
      commit()
    }
    // Runs the transaction at once so the new fragment is in place when this returns.
    manager.executePendingTransactions()
  }

  companion object
}
