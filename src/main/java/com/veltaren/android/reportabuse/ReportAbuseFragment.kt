/*
 * Presents the report form bound to ReportAbuseViewModel and turns the view model's event stream
 * into UI feedback. The subscription lives from onAttach to onDetach. A sending event opens a
 * progress dialog that cannot be cancelled and hides the keyboard. An error closes the dialog and
 * shows a toast. A sent event closes it and calls reportSentListener, which the host must assign
 * first. onCreateView copies the related object's id and type from the arguments into the view
 * model and fills the issue spinner.
 */
package com.veltaren.android.reportabuse

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.Keyboard
import com.veltaren.android.report_abuse.databinding.FragmentReportAbuseBinding
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

const val KEY_RELATED_OBJECT_ID = "related_object_id"
const val KEY_RELATED_OBJECT_TYPE = "related_object_type"
/**
 * Row 0 of report_abuse_issues is a placeholder: the adapter hides it in the dropdown, and
 * onIssueSelected ignores it.
 */
const val ISSUE_SPINNER_INVISIBLE_ITEM_POSITION = 0

class ReportAbuseFragment :
    AbstractViewModelFragment<ReportAbuseViewModel>() {

    private var progressDialog: ProgressDialog? = null
    private var eventsDisposable: Disposable? = null
    private lateinit var binding: FragmentReportAbuseBinding
    /**
     * lateinit: if the host never assigned it, handling a sent event throws.
     */
    lateinit var reportSentListener: Consumer<ReportAbuseEvent?>
    private lateinit var spinner: Spinner

    override fun onAttach(context: Context) {
        super.onAttach(context)
        eventsDisposable = viewModel.observedFlowable
            .subscribe(
                Consumer { event ->
                    when (event) {
                        ReportSentEvent -> {
                            progressDialog?.cancel()
                            progressDialog = null
                            reportSentListener.accept(event)
                        }

                        ReportSendingEvent -> {
                            // The isShowing check makes repeated sending events reuse an open
                            // dialog instead of stacking a new one.
                            if (progressDialog == null || progressDialog?.isShowing == false) {
                                progressDialog = ProgressDialog.show(
                                    this.context,
                                    null,
                                    getString(R.string.submitting_report),
                                    true,
                                    false
                                )
                                activity?.let { Keyboard.hideKeyboard(it) }
                            }
                        }

                        ReportErrorEvent -> {
                            progressDialog?.cancel()
                            progressDialog = null
                            Alerts.showShortToast(R.string.error_sending_report, context)
                        }
                    }
                }
            )
    }

    override fun onDetach() {
        // Disposing here stops events from reaching the fragment once it has left its activity.
        eventsDisposable?.dispose()
        eventsDisposable = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReportAbuseBinding.inflate(inflater, container, false)

        // A null arguments bundle falls back to 0, and so does a missing key, since Bundle getters
        // default to 0.
        viewModel.relatedObjectId = arguments?.getLong(KEY_RELATED_OBJECT_ID) ?: 0
        viewModel.reportObjectType = arguments?.getInt(KEY_RELATED_OBJECT_TYPE) ?: 0
        binding.descriptionInput.requestFocus()
        binding.viewModel = viewModel

        spinner = binding.issueSpinner
        context?.let {
            spinner.adapter = InvisibleFirstItemSpinnerAdapter(
                it,
                R.layout.spinner_row_item,
                resources.getStringArray(R.array.report_abuse_issues)
            )
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        EventTracker.trackPage(PageKeys.ReportAbuse)
    }

    companion object

    private inner class InvisibleFirstItemSpinnerAdapter(context: Context, textViewResourceId: Int, items: Array<String>) :
        ArrayAdapter<String>(context, textViewResourceId, items) {

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Position 0 gets a fresh GONE TextView, so the placeholder takes no space in the open
            // dropdown.
            return if (position == ISSUE_SPINNER_INVISIBLE_ITEM_POSITION) {
                val tv = TextView(context)
                tv.visibility = View.GONE
                tv
            } else {
                // Passing null instead of convertView keeps a recycled GONE placeholder from being
                // reused for a real row.
                super.getDropDownView(position, null, parent)
            }
        }
    }
}
