/*
 * Shows a course's full curriculum. onCreate stores the course id, closes at once when it is
 * missing, locks phones to portrait, binds the layout to the injected view model and starts its
 * load. Preview taps on cards come back through onPreview. It needs a connection, logs an
 * analytics event and opens a lecture preview for the view model's course and the tapped lecture.
 */
package com.veltaren.android.activity.clp

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.veltaren.android.activity.BaseViewModelActivity
import com.veltaren.android.activity.LecturePreviewActivity
import com.veltaren.android.analytics.DiscoverAnalytics
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.helper.Constants
import com.veltaren.android.legacy.databinding.ActivityClpCurriculumBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.card.BaseClpCardView
import com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel
import javax.inject.Inject

class ClpCurriculumActivity : BaseViewModelActivity<ClpCurriculumViewModel>(),
  BaseClpCardView.ClpPreviewCallback {

  @Inject
  lateinit var discoverAnalytics: DiscoverAnalytics

  /**
   * Stays -1 until onCreate reads the extra. ClpCurriculumActivitySubmodule provides this field as
   * the course id, so it is assigned before super.onCreate.
   */
  var courseId = -1L

  override fun onPreview(clpCardId: LectureUniqueId, type: AssetType) {

    // Any state other than CONNECTED only shows the no-internet alert, and no preview opens.
    if (NetworkStatus.currentState() !is NetworkState.CONNECTED) {
      Alerts.showNoInternetAlert(this)
    } else {
      discoverAnalytics.trackEvent(
        "View course card watch preview",
        Constants.discoverEventCategory,
        "Course Id" to viewModel.courseId
      )

      // The lecture is addressed by the pair of course and card, so the preview opens inside the
      // course shown here.
      val courseCompositeId = LectureCompositeId(viewModel.courseId, clpCardId)
      startActivity(LecturePreviewActivity.createIntent(this, courseCompositeId, type = type))
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    // -1 marks a missing extra; the activity closes right after super.onCreate, so no layout or loading
    // is set up.
    courseId = intent.getLongExtra("COURSE_ID", -1L)
    if (courseId == -1L) {
      super.onCreate(savedInstanceState)
      finish()
      return
    }
    super.onCreate(savedInstanceState)

    // Tablets keep their free orientation.
    if (!Device.isTablet()) {
      requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    val binding = DataBindingUtil.setContentView<ActivityClpCurriculumBinding>(
      this,
      R.layout.activity_clp_curriculum
    )
    // The curriculum's own load (a bare load() is the base view model's, which loads nothing here).
    viewModel.load(course = null)
    binding.setCurriculumViewModel(viewModel)
    // Applies the bound values now rather than on the next frame, so the first draw already shows
    // the view model.
    binding.executePendingBindings()

    setupToolbar(true, false, true)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Home triggers back navigation, and super still gets the item afterwards because its result
    // is returned for every item.
    when (item.itemId) {
      android.R.id.home -> {
        // user pressed the back button
        onBackPressed()
      }
    }
    return super.onOptionsItemSelected(item)
  }

  companion object
}
