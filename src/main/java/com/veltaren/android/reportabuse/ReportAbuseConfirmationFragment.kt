/*
 * Shows the thank-you layout that replaces the report form, and routes its OK button to the
 * activity's back-press dispatcher, the same path as the system Back key.
 */
package com.veltaren.android.reportabuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltaren.android.commonui.core.fragment.AbstractFragment
import com.veltaren.android.ufg.R

class ReportAbuseConfirmationFragment : AbstractFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            R.layout.fragment_report_abuse_confirmation,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe calls skip the wiring if the layout has no ok view, and do nothing on a click
        // after the fragment has left its activity.
        view.findViewById<View>(R.id.ok)?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }
}
