/*
 * Handles taps on the certificate screen's action buttons, routing each tap by the actionId fixed
 * at construction to closing the screen, a download menu or a reload of the fragment's view model.
 */
package com.veltaren.android.coursetaking.certificate

import android.view.View
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.view.showMenuForFragmentNoPrepare
import com.veltaren.android.dynamic.experiments.NewCourseTakingExperiment
import com.veltaren.android.ufg.R

// actionId: 0 = back, 1 = download, anything else = retry
class CertificateActionClickListener(val fragment: CertificateFragment, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // With the experiment on, back is sent through the activity's back dispatcher;
                // otherwise the fragment tagged CertificateFragment is removed directly.
                if (NewCourseTakingExperiment.isEnabled()) {
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    fragment.apply {
                        val certificateFragment = activity?.supportFragmentManager?.findFragmentByTag("CertificateFragment")

                        activity?.supportFragmentManager?.let {
                            val transaction = it.beginTransaction()
                            // The lookup gives null when no fragment has that tag, and the
                            // transaction is then committed empty.
                            if (certificateFragment != null) {
                                transaction.remove(certificateFragment)
                            }
                            transaction.commit()
                            // Runs the queued commit at once, so the removal is finished before
                            // onClick returns.
                            it.executePendingTransactions()
                        }
                    }
                }
            }

            1 -> {
                // Offline taps show a long toast and never open the menu.
                if (NetworkStatus.isDisconnected()) {
                    Alerts.showLongToast(R.string.no_connection, fragment.requireContext())
                } else {
                    fragment.showMenuForFragmentNoPrepare(R.menu.certificate_download, fragment.onDownloadClick())
                }
            }

            else -> {
                fragment.viewModel.load()
            }
        }
    }
}
