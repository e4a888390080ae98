/*
 * Shows the language preference screen. onCreateView hands the injected view model to the
 * data-bound layout, which drives the screen's contents. Once the view is created, the screen's
 * title string goes to accountOptionsListener as the selected option.
 */
package com.veltaren.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.account.view.AccountOptionsListener
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.legacy.databinding.FragmentLanguagePreferenceBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.LanguagePreferenceViewModel
import javax.inject.Inject

class LanguagePreferenceFragment : RxFragment<LanguagePreferenceViewModel>() {
    /**
     * This screen supplies no SwipeRefreshLayout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null
    private lateinit var binding: FragmentLanguagePreferenceBinding

    @Inject
    lateinit var accountOptionsListener: AccountOptionsListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_preference, container, false)
        // Must happen before the view is returned, so binding expressions see the view model from
        // the first frame.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountOptionsListener.onOptionSelected(R.string.account_language_preference_title)
    }
}
