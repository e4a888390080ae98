/*
 * Shows one download's state as an icon, a progress bar or a stop icon, chosen by assigning
 * downloadState. An aggregating indicator turns queued and downloading states into the
 * not-downloaded look; that flag is read from a styled attribute at construction. The child views
 * are looked up in init after inflation. The initial NONE value is stored without running the
 * setter, so the layout's own visibility holds until a state is first assigned.
 */
package com.veltaren.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.legacy.R.styleable
import com.veltaren.android.ufg.R

class DownloadIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon: View
    private val stopIcon: View
    private val progressBar: ProgressBar

    var aggregating = false
    var progress: Int? = null
        set(value) {
            field = value
            // A null progress is drawn as 0 on the bar.
            progressBar.progress = value ?: 0
        }
    var downloadState = DownloadState.NONE
        set(value) {
            var dlState = value
            // An aggregating indicator does not show queued or in-progress states.
            if (aggregating && (dlState == DownloadState.QUEUED || dlState == DownloadState.DOWNLOADING)) {
                dlState = DownloadState.NONE
            }
            field = dlState
            // Any state other than these four leaves every view as it was.
            when (dlState) {
                DownloadState.NONE -> {
                    icon.isVisible = true
                    icon.setBackgroundResource(R.drawable.download_indicator_none)
                    icon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.clp_text_icon)
                    progressBar.isVisible = false
                    stopIcon.isVisible = false
                }

                DownloadState.DOWNLOADING -> {
                    icon.isVisible = false
                    progressBar.isVisible = true
                    // Clearing the background and resetting progress to 0 start each download from
                    // an empty bar with an indigo stop icon.
                    progressBar.setBackgroundResource(0)
                    stopIcon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.indigo_300)
                    stopIcon.isVisible = true
                    progress = 0
                }

                DownloadState.QUEUED -> {
                    // Queued only swaps the icon for the bar; progress and the stop icon keep
                    // whatever the previous state left.
                    icon.isVisible = false
                    progressBar.isVisible = true
                }

                DownloadState.DOWNLOADED -> {
                    icon.isVisible = true
                    icon.setBackgroundResource(R.drawable.ic_download_completed)
                    icon.backgroundTintList = null
                    progressBar.isVisible = false
                    stopIcon.isVisible = false
                }

                else -> {}
            }
        }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, styleable.attrIdsFour, defStyleAttr, 0)
            // Attribute index 0 gives the aggregating flag, default false.
            aggregating = typedArray.getBoolean(0, false)
            typedArray.recycle()
        }
        inflate(context, R.layout.download_indicator, this)
        icon = findViewById<View>(com.instabug.all.R.id.icon)!!
        stopIcon = findViewById<View>(R.id.stop_icon)!!
        progressBar = findViewById<ProgressBar>(R.id.progress)!!
    }
}
