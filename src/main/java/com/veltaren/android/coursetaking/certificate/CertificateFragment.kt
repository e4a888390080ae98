/*
 * Shows a course certificate in a fragment whose toolbar menu opens a language picker and whose
 * layout binds download and share handlers. During view creation it subscribes to the view model's
 * event stream, where each event type updates the image, snackbars, dialogs and the loaded and
 * error flags. It then asks the view model to refresh. The language picker writes the chosen
 * option into the view model, and its save button calls saveChangeLanguage.
 */
package com.veltaren.android.coursetaking.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.load
import coil.request.CachePolicy
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onPreShow
import com.afollestad.materialdialogs.customview.customView
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.extensions.runWithDelay
import com.veltaren.android.legacy.databinding.FragmentCertificateBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys

class CertificateFragment : RxFragment<CertificateViewModel>() {

    lateinit var binding: FragmentCertificateBinding

    /**
     * The fragment supplies no swipe-refresh layout; a refresh is only started from onCreateView.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCertificateBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.toolbar.inflateMenu(R.menu.certificate)
        // Returns true for every item, so each tap counts as handled even though only
        // change_language acts here.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.change_language) {
                showChangeLanguagePicker()
            }
            true
        }
        val toolbar: ViewGroup = binding.toolbar
        // Indexing child 1 below needs the toolbar to have at least two children after the menu is
        // inflated, or it throws.
        val toolbarChildren = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
        // The second child of the toolbar receives the action click handler
        toolbarChildren[1].setOnClickListener(CertificateActionClickListener(this, 0))
        disposeOnDestroy(
            viewModel.observedFlowable.subscribe { event ->
                when (event) {
                    is CertificateEvent.LoadedEvent -> {
                        binding.imageView.load(event.data.imageUrl) {
                            // Both caches are off, so every LoadedEvent fetches the image again
                            // instead of showing a stored copy.
                            memoryCachePolicy(CachePolicy.DISABLED)
                            diskCachePolicy(CachePolicy.DISABLED)
                        }
                        binding.imageView.contentDescription = event.data.contentDescription
                        // A successful load sets loaded and clears the error flag. A load failure
                        // sets the reverse pair. A failed language save sets only the error flag
                        // and leaves the loaded state as it was.
                        viewModel.isCertificateLoaded.set(true)
                        viewModel.showErrorState.set(false)
                    }
                    is CertificateEvent.FailedToLoadEvent -> {
                        Alerts.showSnackbar(
                            binding.root,
                            getString(R.string.failed_certificate_toast),
                            R.color.red_300,
                            duration = 0,
                        )
                        viewModel.isCertificateLoaded.set(false)
                        viewModel.showErrorState.set(true)
                    }
                    is CertificateEvent.FailedToSaveUpdatedLanguage -> {
                        Alerts.showSnackbar(
                            binding.root,
                            getString(R.string.failed_certificate_update_toast),
                            R.color.red_300,
                            duration = 0,
                        )
                        viewModel.showErrorState.set(true)
                    }
                    is CertificateEvent.ShowPreparingCertificateDialogEvent -> {
                        MaterialDialog(requireContext()).show {
                            title(R.string.preparing_certificate)
                            message(R.string.this_may_take)
                            positiveButton()
                        }
                    }
                    is CertificateEvent.GeneratingEvent -> {
                        // Only shows the generating overlay; no branch in this handler hides it
                        // again.
                        binding.generatingCertificate.rootLayout.visibility = View.VISIBLE
                    }
                }
            },
        )
        // The page view is tracked only on a first creation, not when the fragment is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            EventTracker.trackPage(PageKeys.Certificate)
        }
        // Runs on every view creation, rotations included, after the event subscription above is
        // in place.
        viewModel.refresh()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setDownloadClickListener(CertificateActionClickListener(this, 1))
        binding.setShareClickListener(CertificateActionClickListener(this, 2))
    }

    private fun showChangeLanguagePicker() {
        val languageOptions = viewModel.languageOptions
        // With no language options the picker is never shown.
        if (languageOptions.isEmpty()) {
            return
        }
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_certificate_language, null)
        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.change_language)
        dialog.customView(view = view)
        dialog.onPreShow {
            it.view.findViewById<NumberPicker>(R.id.language_picker)!!.apply {
                displayedValues = languageOptions.map { option -> option.title }.toTypedArray()
                minValue = 0
                // The range covers every option index, e.g. three options give values 0 to 2.
                maxValue = displayedValues.size - 1
                val locale = viewModel.uiData.get()?.locale
                // Preselects the option whose locale matches the current certificate. It falls
                // back to index 0 when the locale is null or has no match.
                var selectedIndex = 0
                if (locale != null) {
                    val index = viewModel.languageOptions.indexOfFirst { option -> option.locale == locale }
                    if (index != -1) {
                        selectedIndex = index
                    }
                }
                value = selectedIndex
                // Every scroll stores the newly shown option in the view model.
                setOnValueChangedListener { _, _, newVal ->
                    viewModel.selectedOption = languageOptions[newVal]
                }
                // Store the initially shown option once the picker has settled
                runWithDelay(500L) {
                    viewModel.selectedOption = languageOptions[value]
                }
            }
        }
        dialog.positiveButton(R.string.save) {
            viewModel.saveChangeLanguage()
        }
        dialog.negativeButton(R.string.cancel)
        dialog.show()
    }

    /**
     * Each call returns a new download menu handler tied to this fragment.
     */
    fun onDownloadClick(): (MenuItem) -> Unit = CertificateDownloadClickListener(this)

    companion object {
        fun newInstance() = CertificateFragment()
    }
}
