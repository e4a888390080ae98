/*
 * Hosts the reminder-frequency screen. It inflates the data binding and hands it the hour-label
 * util, a 24-hour flag and the view model, then starts the model's load once the view exists.
 */
package com.veltaren.android.learningreminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.legacy.databinding.FragmentFrequencyBinding
import java.util.Calendar
import javax.inject.Inject

class FrequencyFragment : RxFragment<FrequencyViewModel>() {
    /**
     * Null here means the screen offers no pull-to-refresh.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    @Inject
    lateinit var onBackPressedListener: OnBackPressedListener

    @Inject
    lateinit var getHourStringUtil: GetHourStringUtil

    lateinit var binding: FragmentFrequencyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFrequencyBinding.inflate(inflater, container, false)
        // The injected fields must be set before onCreateView runs, since they are read here.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedListener.onBackPressed()
        }
        binding.setHourStringUtil(getHourStringUtil)
        val days = Calendar.getInstance().firstDayOfWeek
        binding.setIs24Hour(days == Calendar.SUNDAY)
        binding.setModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Loading after the binding already holds the model lets the values set in runLoad reach
        // the bound views.
        viewModel.load()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
