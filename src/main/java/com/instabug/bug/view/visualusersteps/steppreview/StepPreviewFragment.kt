/*
 * Shows the screenshot of one recorded user step. onAttach keeps the host activity as a callback
 * when it implements the callback interface. onCreate reads the title, screen name and uri
 * arguments, makes the presenter, saves the toolbar title and puts the step title in its place.
 * initViews hides the image and asks the presenter to load the screenshot. The presenter then
 * drives setLoading and showScreenshot. onDestroy disposes the pending load and puts the saved
 * title back.
 */
package com.instabug.bug.view.visualusersteps.steppreview

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.instabug.bug.R
import com.instabug.bug.view.BugReportingActivityCallBack
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.core.ui.InstabugBaseFragment

open class StepPreviewFragment :
    InstabugBaseFragment<StepPreviewPresenter>(),
    View.OnClickListener,
    StepPreviewView {
    private var reportingCallback: BugReportingActivityCallBack? = null
    private var previewArgs: StepPreviewArgs? = null
    private var imageView: ImageView? = null
    /**
     * This is assigned in initViews, and because it is lateinit, calling setLoading before then
     * throws.
     */
    private lateinit var progressBar: ProgressBar

    /**
     * Despite its name, this holds the toolbar title from before this screen opened, not the
     * step's screen name.
     */
    private var screenName: String? = null

    override val layoutRes: Int
        get() = R.layout.ibg_bug_fragment_repro_step_preview

    override fun initViews(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val reportingActivity = activity
        if (reportingActivity is ReportingContainerActivity) {
            reportingActivity.toolbar?.setNavigationContentDescription(R.string.feature_request_go_back)
        }
        view.setOnClickListener(this)
        imageView = findViewById(R.id.step_preview)
        progressBar = findViewById(R.id.step_preview_prgressbar)
        // The image stays invisible until showScreenshot has a bitmap, so nothing empty is shown
        // while loading.
        imageView?.let { image ->
            image.visibility = View.INVISIBLE

            previewArgs?.let { args ->
                // remove the `Image` word from the content description
                val screenName = args.screenName
                // The replace is case-sensitive and removes every match, so "Home Image" becomes
                // "Home " and keeps its trailing space.
                image.contentDescription = screenName.replace("Image", "")
            }
        }
        // When the fragment had no arguments, nothing is loaded and the image stays invisible.
        previewArgs?.let { args -> presenter?.loadScreenshot(args) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement the callback, reportingCallback stays null and the
        // title changes in onCreate and onDestroy are skipped.
        if (activity is BugReportingActivityCallBack) {
            try {
                reportingCallback = activity as BugReportingActivityCallBack
            } catch (ex: Exception) {
                throw RuntimeException("Must implement BugReportingActivityCallBack")
            }
        }
    }

    override fun showScreenshot(bitmap: Bitmap?) {
        imageView?.visibility = View.VISIBLE
        imageView?.setImageBitmap(bitmap)
        imageView?.requestFocusFromTouch()
    }

    override fun setLoading(isLoading: Boolean) {
        // INVISIBLE keeps the bar's space in the layout, so the image does not shift when loading
        // ends.
        progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        imageView?.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The presenter is set here, before initViews asks it to load the screenshot.
        presenter = StepPreviewPresenter(this)

        @Suppress("DEPRECATION")
        val arguments = arguments
        if (arguments != null) {
            previewArgs =
                StepPreviewArgs(
                    title = arguments.getString("title", ""),
                    screenName = arguments.getString("screen_name", ""),
                    uri = arguments.getString("uri", ""),
                )
        }

        // onAttach runs before onCreate, so the callback is already known here.
        reportingCallback?.let {
            // remember the current title so it can be restored in onDestroy
            screenName = it.getTitle()
            previewArgs?.let { args ->
                it.setTitle(args.title)
            }
            it.setupToolbar()
        }
    }

    override fun close() {
        activity?.onBackPressed()
    }

    override fun onDestroy() {
        reportingCallback?.let {
            // Disposing the load keeps its result from reaching views that are being destroyed.
            presenter?.disposable?.let { disposable ->
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
            }

            screenName?.let { name ->
                it.setTitle(name)
            }
        }

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home && activity != null) {
            activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
