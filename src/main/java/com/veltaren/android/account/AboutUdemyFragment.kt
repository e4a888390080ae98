/*
 * Shows an about screen whose layout is bound to the injected view model. It builds the play-store
 * line from string resources and, once the view exists, reports the about title to the injected
 * options listener.
 */
package com.veltaren.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veltaren.android.account.view.AccountOptionsListener
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.legacy.databinding.FragmentAboutUdemyBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.AboutUdemyViewModel
import javax.inject.Inject

class AboutUdemyFragment : RxFragment<AboutUdemyViewModel>() {

    /**
     * Returning null means this screen supplies no pull-to-refresh layout to the base fragment.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null
    lateinit var binding: FragmentAboutUdemyBinding

    @Inject lateinit var accountOptionsListener: AccountOptionsListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutUdemyBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The app-name string is the format argument of the play-store string, so this text is
        // assembled at runtime rather than taken from the layout.
        val playStoreText: String = getString(R.string.udemy_play_store, getString(R.string.app_name_with_for))
        binding.playStore.text = playStoreText
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time a view is created; AccountOptionsActivity's implementation of the
        // listener uses it to set the action bar title.
        accountOptionsListener.onOptionSelected(R.string.account_about_title)
    }
}
