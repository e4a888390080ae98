/*
 * Backs the download options screen, where local storage use is drawn into storage layouts.
 * onCreateView binds the view model and a check listener, then starts main-thread coroutines that
 * await the view model's phone and, if present, SD card storage figures. Each result is passed
 * through updateStorageViews. onDestroyView cancels those coroutines. Between onStart and onStop,
 * each NextFragmentEvent from the view model asks accountOptionsListener to show a
 * DownloadQualityFragment.
 */
package com.veltaren.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.account.view.AccountOptionsListener
import com.veltaren.android.account.view.DetailedStorageLayout
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.legacy.databinding.FragmentDownloadOptionsBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.DownloadOptionsViewModel
import com.veltaren.android.viewmodel.DownloadOptionsViewModel.StorageModel
import com.veltaren.android.viewmodel.NextFragmentEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadOptionFragment : RxFragment<DownloadOptionsViewModel>() {
    /**
     * Bound into the layout as checkedChangeListener; it is built with 0, while the SD card switch
     * gets its own instance built with 1.
     */
    private val clickListener = DownloadOptionCheckListener(this, 0)

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var deviceSpaceUtil: DeviceStorageUtil

    @Inject
    lateinit var accountOptionsListener: AccountOptionsListener

    /**
     * Public so the dialog actions can reach sdCardSwitch; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDownloadOptionsBinding

    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    /**
     * GlobalScope coroutines are not tied to this fragment, so they are kept here for
     * onDestroyView to cancel.
     */
    private val storageJobs = mutableListOf<Job>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_options, container, false)

        binding.viewModel = viewModel
        binding.checkedChangeListener = clickListener

        // Dispatchers.Main posts the body instead of running it inline, so it starts after
        // onCreateView returns and binding is set; await suspends without blocking the main
        // thread.
        storageJobs += GlobalScope.launch(Dispatchers.Main) { loadInternalStorage() }

        binding.sdCardStorageLayout.setGone(deviceSpaceUtil.hasExternalStorage())
        binding.sdCardSwitch.setGone(deviceSpaceUtil.hasExternalStorage())

        // The SD card figures are requested only when external storage exists, so no job is
        // started for a missing card.
        if (deviceSpaceUtil.hasExternalStorage()) {
            storageJobs += GlobalScope.launch(Dispatchers.Main) { loadSdStorage() }
        }

        binding.sdCardSwitch.primaryOnCheckedChangeListener = DownloadOptionCheckListener(this, 1)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A new subscription is made on each start and passed to disposeOnStop, which ties it to
        // this start and stop cycle.
        viewModel.observedFlowable.subscribe { _: NextFragmentEvent ->
            accountOptionsListener.setFragmentVisible(DownloadQualityFragment(), true)
        }.disposeOnStop()
    }

    override fun onDestroyView() {
        // Cancelling makes a pending await throw CancellationException, so no storage update
        // reaches a destroyed view; clearing lets the next onCreateView start an empty list.
        storageJobs.forEach { it.cancel() }
        storageJobs.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountOptionsListener.onOptionSelected(R.string.account_download_options)
    }

    private fun DetailedStorageLayout.updateStorageViews(storageModel: StorageModel) {
        // Used space other than the model's udemyStorage figure, e.g. 40 GB used minus 10 GB gives
        // 30 GB.
        val otherSpace = storageModel.totalUsedStorage - storageModel.udemyStorage

        // The !! throws if the layout lacks this id, as do the three lookups below.
        findViewById<View>(R.id.progress)!!.setGone(false)
        findViewById<TextView>(R.id.used_storage)!!.text = context.getString(R.string.other_space, DeviceStorageUtil.formatBytes(otherSpace))
        findViewById<TextView>(R.id.udemy_storage)!!.text = context.getString(R.string.udemy_space, DeviceStorageUtil.formatBytes(storageModel.udemyStorage))
        findViewById<TextView>(R.id.free_storage)!!.text = context.getString(R.string.free_space, DeviceStorageUtil.formatBytes(storageModel.availableStorage))
        // With the example above and 64 GB total, the bar gets primary 30, secondary 10 and total
        // 64, all as floats.
        deviceStorageView.apply {
            primaryUsage = otherSpace.toFloat()
            secondaryUsage = storageModel.udemyStorage.toFloat()
            totalStorage = storageModel.totalStorage.toFloat()
            // Redraws the view, since only its fields were changed.
            invalidate()
        }
    }

    private suspend fun loadInternalStorage() {
        binding.phoneStorageLayout.setTitle(R.string.phone)
        // The title is set before the figures arrive, so it shows while the Deferred is still
        // pending.
        binding.phoneStorageLayout.updateStorageViews(viewModel.loadInternalStorageAsync().await())
    }

    private suspend fun loadSdStorage() {
        binding.sdCardStorageLayout.setTitle(R.string.sd_card)
        binding.sdCardStorageLayout.updateStorageViews(viewModel.loadSdStorageAsync().await())
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
