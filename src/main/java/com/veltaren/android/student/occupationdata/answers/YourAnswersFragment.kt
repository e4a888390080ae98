/*
 * Inflates the your-answers layout and returns its root as the fragment's view, with the shared
 * occupation-data view model injected as a field.
 */
package com.veltaren.android.student.occupationdata.answers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.student.databinding.FragmentYourAnswersBinding
import com.veltaren.android.student.occupationdata.SharedOccupationDataViewModel
import javax.inject.Inject

class YourAnswersFragment : RxFragment<YourAnswersViewModel>() {

    @Inject
    lateinit var sharedOccupationDataViewModel: SharedOccupationDataViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentYourAnswersBinding.inflate(inflater, container, false)

        sharedOccupationDataViewModel

        return binding.root
    }

    /**
     * No swipe-to-refresh layout is supplied for this screen.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null
}
