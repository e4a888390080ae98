package com.veltaren.android.diagnostics.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.veltaren.android.account.view.AccountOptionsListener
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.diagnostics.NetworkDiagnostics
import com.veltaren.android.diagnostics.databinding.FragmentDiagnosticsInfoBinding
import com.veltaren.android.diagnostics.databinding.FragmentDiagnosticsInfoBindingImpl
import com.veltaren.android.ufg.R
import javax.inject.Inject

/**
 * Shows the state of the device's connection and of the site, read from the recent requests.
 * The copy button puts the report on the clipboard; the other button takes a new reading.
 */
class DiagnosticsInfoFragment : AbstractInjectedFragment() {

    @Inject
    lateinit var networkDiagnostics: NetworkDiagnostics

    lateinit var binding: FragmentDiagnosticsInfoBinding

    lateinit var viewModel: DiagnosticsInfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_diagnostics_info, container, false)
        binding = FragmentDiagnosticsInfoBindingImpl(null, root)
        binding.setPrimaryClickListener(DiagnosticsInfoClickListener(this, 0))
        binding.setSecondaryClickListener(DiagnosticsInfoClickListener(this, 1))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In the account options screen the page's title goes to its toolbar, as its other pages' do.
        (activity as? AccountOptionsListener)?.onOptionSelected(R.string.status)
        takeReading()
    }

    /**
     * A new view model reads the recorded requests when it is attached: to the fragment's own
     * lifecycle, which is created by now (the view's is not yet in onViewCreated), so the reading
     * is there when it is bound.
     */
    private fun takeReading() {
        viewModel = DiagnosticsInfoViewModel(networkDiagnostics)
        viewModel.attachToLifecycle(this)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }

    private fun report(): String = listOf(
        viewModel.statusTitle,
        viewModel.statusDetails,
        viewModel.statusNotedAt,
        viewModel.siteTitle,
        viewModel.siteDetails,
        viewModel.siteNotedAt,
    ).filter { !it.isNullOrEmpty() }.joinToString("\n")

    companion object {
        @JvmStatic
        fun onPrimaryActionClick(fragment: DiagnosticsInfoFragment, view: View) {
            val context = fragment.requireContext()
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.status), fragment.report()))
            Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onSecondaryActionClick(fragment: DiagnosticsInfoFragment, view: View) {
            fragment.takeReading()
        }
    }
}
