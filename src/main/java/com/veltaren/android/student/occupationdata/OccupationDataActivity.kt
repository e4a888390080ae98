/*
 * Binds activity_occupation_data to the injected SharedOccupationDataViewModel and sets up the
 * toolbar on create. On destroy it cancels that view model's own coroutine scope, which ends any
 * fetch or save still running.
 */
package com.veltaren.android.student.occupationdata

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.veltaren.android.player.PlaysVideo
import com.veltaren.android.student.databinding.ActivityOccupationDataBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import javax.inject.Inject
import kotlinx.coroutines.cancel

class OccupationDataActivity : UserBoundActivity(), PlaysVideo {

    @Inject
    lateinit var sharedOccupationDataViewModel: SharedOccupationDataViewModel

    /**
     * Always returns false, so PlaysVideo callers treat this screen as not playing.
     */
    override fun isPlaying(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeOccupationDataActivity(savedInstanceState)
    }

    private fun initializeOccupationDataActivity(savedInstanceState: Bundle?) {
        val occupationDataActivityBinding =
            DataBindingUtil.setContentView<ActivityOccupationDataBinding>(
                this,
                R.layout.activity_occupation_data
            )
        // The lateinit field must already be injected by this point, or reading it throws
        // UninitializedPropertyAccessException.
        occupationDataActivityBinding.viewModel = sharedOccupationDataViewModel
        // The toolbar is the action bar: the occupation search shows its field there.
        setupToolbar(true, false, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared view model is injected, so its coroutines are cancelled here
        sharedOccupationDataViewModel.viewModelScope.cancel()
    }

    companion object
}
